package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Router.Fail;

/**
 * Self-evaluation (inputinfo.md §5). No code of the first commit names these URLs; the stand-in
 * serves them at (host http://evaluation.example:9002):
 *
 *   S1  GET  /czzp/evaluation/first-list        studentId?                     → [{id,title,tempId,itemList:[{id,tempItemId,title,status}]}]
 *   S2  GET  /czzp/evaluation/item-info         evaFirstItemId, evaId?, studentId? → [tab{id,title,content,evaId,evaFirstItemId,evaItemId,studentId,itemDataList:[{method,itemMethodData}]}]
 *   S3  POST /czzp/evaluation/item-save         JSON {evaFirstItemId,evaId,studentId,itemInfoDataList} → {}   (status Drafts)
 *   S4  POST /czzp/evaluation/item-submit       JSON {evaFirstItemId,reason,studentId,userId}          → {}   (status Submited)
 *   S5  POST /czzp/evaluation/item-reject-state evaFirstItemId, studentId?      → {}   (Reject → Drafts)
 *   S6  GET  /czzp/evaluation/item-reject-reasons evaFirstItemId, studentId?    → [{id,reason,reviewer,createTime}]
 *   S7  GET  /czzp/evaluation/commit-enabled    evaId                          → Boolean (filling open)
 *   S8  GET  /czzp/evaluation/award-types                                      → [{code,name,parentCode}]
 *   S9  GET  /czzp/evaluation/award-levels                                     → [{code,name,parentCode}]
 *   S10 GET  /czzp/evaluation/certification-bodies                             → [{dictVo{code,name,parentCode},prizeLevelListVos:[...]}]
 *   S11 POST /service/middle_school//manager/file/upload (multipart "file")   → see FileEndpoints
 *
 * evaFirstItemId may be an item's id or its tempItemId. studentId (student id or userId) defaults
 * to the logged-in student. Item statuses: unCommitted, Drafts, Reject, Pass, Submited.
 * Seed: inputInfo.evaluation, inputInfo.tabs[tempItemId] = [{id,title,content,methods:[...]}],
 * inputInfo.progress[studentId][tempItemId] = {status, tabs?, reasons?}, and the three dictionaries.
 */
final class InputInfoEndpoints {
    static final String P = "/czzp/evaluation";

    private InputInfoEndpoints() {
    }

    static void register(Router r) {
        r.get(P + "/first-list", InputInfoEndpoints::firstList);
        r.get(P + "/item-info", InputInfoEndpoints::itemInfo);
        r.post(P + "/item-save", InputInfoEndpoints::save);
        r.post(P + "/item-submit", InputInfoEndpoints::submit);
        r.post(P + "/item-reject-state", InputInfoEndpoints::rejectToDrafts);
        r.get(P + "/item-reject-reasons", InputInfoEndpoints::rejectReasons);
        r.get(P + "/commit-enabled", InputInfoEndpoints::commitEnabled);
        r.get(P + "/award-types", (q, s) -> Json.a(s.inputInfo, "awardTypes"));
        r.get(P + "/award-levels", (q, s) -> Json.a(s.inputInfo, "awardLevels"));
        r.get(P + "/certification-bodies", (q, s) -> Json.a(s.inputInfo, "certificationBodies"));
    }

    private static JsonObject evaluation(State s) {
        return Json.o(s.inputInfo, "evaluation");
    }

    private static JsonObject item(State s, String key) throws Fail {
        for (JsonObject it : Json.list(evaluation(s), "itemList")) {
            if (key.equals(Json.s(it, "id")) || key.equals(Json.s(it, "tempItemId"))) return it;
        }
        throw new Fail("10053", "评价项不存在: " + key);
    }

    /** The stored progress of a student on an item ({status, tabs, reasons}), created on demand. */
    private static JsonObject progress(State s, JsonObject st, JsonObject item) {
        JsonObject all = Json.o(s.inputInfo, "progress");
        if (all == null) {
            all = new JsonObject();
            s.inputInfo.add("progress", all);
        }
        JsonObject mine = Json.o(all, Json.s(st, "id"));
        if (mine == null) {
            mine = new JsonObject();
            all.add(Json.s(st, "id"), mine);
        }
        JsonObject p = Json.o(mine, Json.s(item, "tempItemId"));
        if (p == null) {
            p = Json.obj("status", "unCommitted");
            mine.add(Json.s(item, "tempItemId"), p);
        }
        return p;
    }

    private static JsonObject student(Req q, State s, String key) throws Fail {
        return q.user(s, key == null || key.isEmpty() ? q.get("studentId") : key);
    }

    static Object firstList(Req q, State s) throws Fail {
        JsonObject st = student(q, s, null);
        JsonObject eva = Json.copy(evaluation(s), "itemList");
        JsonArray items = new JsonArray();
        for (JsonObject it : Json.list(evaluation(s), "itemList")) {
            JsonObject o = it.deepCopy();
            o.addProperty("status", Json.s(progress(s, st, it), "status"));
            items.add(o);
        }
        eva.add("itemList", items);
        JsonArray list = new JsonArray();
        list.add(eva);
        return list;
    }

    /** The item's tabs: the saved rows per method, or one empty row for a method with none saved. */
    static Object itemInfo(Req q, State s) throws Fail {
        JsonObject st = student(q, s, null);
        JsonObject item = item(s, q.need("evaFirstItemId"));
        String evaId = Json.s(evaluation(s), "id");
        if (q.get("evaId") != null && !q.get("evaId").isEmpty() && !q.get("evaId").equals(evaId)) {
            throw new Fail("10053", "评价不存在: " + q.get("evaId"));
        }
        String tempItemId = Json.s(item, "tempItemId");
        JsonArray saved = Json.a(progress(s, st, item), "tabs");
        JsonArray out = new JsonArray();
        for (JsonObject tab : Json.list(Json.o(s.inputInfo, "tabs"), tempItemId)) {
            JsonObject savedTab = null;
            for (JsonElement e : saved) {
                if (Json.s(e.getAsJsonObject(), "id").equals(Json.s(tab, "id"))) savedTab = e.getAsJsonObject();
            }
            JsonArray rows = new JsonArray();
            for (JsonElement m : Json.a(tab, "methods")) {
                boolean any = false;
                for (JsonObject row : Json.list(savedTab, "itemDataList")) {
                    JsonObject data = Json.o(row, "itemMethodData");
                    if (m.getAsString().equals(Json.s(row, "method")) && data != null && data.size() > 0) {
                        rows.add(Json.obj("method", m.getAsString(), "itemMethodData", data.deepCopy()));
                        any = true;
                    }
                }
                if (!any) rows.add(Json.obj("method", m.getAsString()));
            }
            out.add(Json.obj("id", Json.s(tab, "id"), "title", Json.s(tab, "title"), "content", Json.s(tab, "content"),
                    "evaId", evaId, "evaFirstItemId", tempItemId, "evaItemId", Json.s(tab, "id"),
                    "studentId", Json.s(st, "id"), "itemDataList", rows));
        }
        return out;
    }

    private static void checkWritable(State s, JsonObject p) throws Fail {
        String status = Json.s(p, "status");
        if (status.equals("Pass") || status.equals("Submited")) throw new Fail("10050", "该项已提交，不能修改");
        if (!s.fillingOpen()) throw new Fail("10020", "当前不在填报期");
    }

    static Object save(Req q, State s) throws Fail {
        JsonObject body = q.body();
        JsonObject st = student(q, s, Json.s(body, "studentId"));
        JsonObject item = item(s, Json.s(body, "evaFirstItemId"));
        if (!body.has("itemInfoDataList") || !body.get("itemInfoDataList").isJsonArray()) {
            throw new Fail("10000", "缺少参数: itemInfoDataList");
        }
        JsonObject p = progress(s, st, item);
        checkWritable(s, p);
        JsonArray tabs = new JsonArray();
        for (JsonObject tab : Json.list(body, "itemInfoDataList")) {
            tabs.add(Json.obj("id", Json.s(tab, "id"), "itemDataList", Json.a(tab, "itemDataList").deepCopy()));
        }
        p.add("tabs", tabs);
        p.addProperty("status", "Drafts");
        p.addProperty("updateTime", State.now());
        return new JsonObject();
    }

    static Object submit(Req q, State s) throws Fail {
        JsonObject body = q.body();
        String key = Json.s(body, "studentId").isEmpty() ? Json.s(body, "userId") : Json.s(body, "studentId");
        JsonObject st = student(q, s, key);
        JsonObject p = progress(s, st, item(s, Json.s(body, "evaFirstItemId")));
        checkWritable(s, p);
        if (!p.has("tabs")) throw new Fail("10051", "请先保存填写内容");
        p.addProperty("status", "Submited");
        p.addProperty("updateTime", State.now());
        return new JsonObject();
    }

    static Object rejectToDrafts(Req q, State s) throws Fail {
        JsonObject st = student(q, s, null);
        JsonObject p = progress(s, st, item(s, q.need("evaFirstItemId")));
        if (!"Reject".equals(Json.s(p, "status"))) throw new Fail("10052", "该项不是不合格状态");
        p.addProperty("status", "Drafts");
        return new JsonObject();
    }

    static Object rejectReasons(Req q, State s) throws Fail {
        JsonObject st = student(q, s, null);
        return Json.a(progress(s, st, item(s, q.need("evaFirstItemId"))), "reasons");
    }

    static Object commitEnabled(Req q, State s) throws Fail {
        if (!q.need("evaId").equals(Json.s(evaluation(s), "id"))) throw new Fail("10053", "评价不存在: " + q.get("evaId"));
        return s.fillingOpen();
    }
}

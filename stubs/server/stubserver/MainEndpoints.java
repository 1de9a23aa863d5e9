package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Router.Fail;

/**
 * Stage, version, tq, templates, components, report records (fill-in, edit, remove, list) and the
 * two progress lists. Both progress lists are counted from the stored records and use the top
 * template node's id (CheckoutProgressBean.id == NodeProgressBean.nodeId == rootID).
 * Records are the current student's; a new or edited record is "Submitted" for review.
 */
final class MainEndpoints {
    static final String MANAGE = "/czzp/manage";
    /** Field types the app itself requires when isnotnull == 1. */
    private static final List<String> REQUIRED_TYPES = Arrays.asList("Input", "Select", "Text", "DateTimePicker");

    private MainEndpoints() {
    }

    static void register(Router r) {
        r.get(MANAGE + "/stage/get-current-stage", (q, s) -> s.stage);
        r.get("/czzp/version/check-version", MainEndpoints::version);
        r.get(MANAGE + "/tq/checkUser", (q, s) -> s.tq);
        r.get(MANAGE + "/template/getTemplate", MainEndpoints::template);
        r.get(MANAGE + "/component/getComponent", MainEndpoints::component);
        r.get(MANAGE + "/fillin/getProgress", MainEndpoints::fillProgress);
        r.get(MANAGE + "/review/getProgress", MainEndpoints::reviewProgress);
        r.get(MANAGE + "/fillin/getEva4FirstLevel", MainEndpoints::firstLevel);
        r.post(MANAGE + "/fillin/fillIn", (q, s) -> save(q, s, false));
        r.post(MANAGE + "/fillin/edit", (q, s) -> save(q, s, true));
        r.post(MANAGE + "/fillin/remove", MainEndpoints::remove);
    }

    static Object version(Req q, State s) throws Fail {
        if (!"student".equals(q.need("versionType"))) throw new Fail("10040", "不支持的版本类型: " + q.get("versionType"));
        if (!"android".equals(q.need("appType"))) throw new Fail("10040", "不支持的应用类型: " + q.get("appType"));
        return s.version;
    }

    /** tempOrgId = the student's school id → {items:[top nodes with childs]}. */
    static Object template(Req q, State s) throws Fail {
        if (q.needInt("tempOrgId") != Json.i(s.template, "tempOrgId")) throw new Fail("10030", "该学校没有评价模板");
        JsonArray items = new JsonArray();
        for (JsonObject top : s.tops()) items.add(node(s, top, 1, 0));
        return Json.obj("items", items);
    }

    private static JsonObject node(State s, JsonObject n, int level, int parent) {
        JsonObject o = Json.copy(n, "childs");
        o.addProperty("level", level);
        o.addProperty("parentid", parent);
        o.addProperty("nodeId", Json.i(n, "id"));
        o.addProperty("tempid", Json.i(s.template, "id"));
        o.addProperty("isleaf", Json.i(n, "isleaf"));
        List<JsonObject> kids = State.kids(n);
        if (!kids.isEmpty()) {
            JsonArray a = new JsonArray();
            for (JsonObject k : kids) a.add(node(s, k, level + 1, Json.i(n, "id")));
            o.add("childs", a);
        }
        return o;
    }

    /** componentId → {items:[{id,name,datatype,content,isnotnull,remark,showOrder,defaultValue}]}. */
    static Object component(Req q, State s) throws Fail {
        JsonArray comps = s.componentsOf(q.needInt("componentId"));
        if (comps == null) throw new Fail("10032", "组件不存在");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : comps) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = Json.copy(c, "options");
            if (c.has("options")) o.addProperty("content", Json.GSON.toJson(Json.obj("datas", c.get("options"))));
            else if (!o.has("content")) o.addProperty("content", "");
            items.add(o);
        }
        items.sort((a, b) -> Json.i(a, "showOrder") - Json.i(b, "showOrder"));
        return Json.obj("items", Json.arr(items));
    }

    /** Home: per top node, leaves (nodeCount) and leaves with at least one record (finishedCount). */
    static Object fillProgress(Req q, State s) throws Fail {
        JsonObject st = q.loggedIn(s);
        JsonArray list = new JsonArray();
        for (JsonObject top : s.tops()) {
            List<JsonObject> leaves = s.leaves(top);
            int done = 0;
            for (JsonObject l : leaves) {
                if (!s.recordsOf(st, Json.i(l, "id")).isEmpty()) done++;
            }
            list.add(Json.obj("nodeId", Json.i(top, "id"), "nodeName", Json.s(top, "nodename"),
                    "nodeCount", leaves.size(), "finishedCount", done, "seq", Json.i(top, "seq")));
        }
        return Json.obj("currentYear", Json.s(s.stage, "currentYear"), "progressList", list);
    }

    /** Review tab: per top node, the current student's records counted by status. */
    static Object reviewProgress(Req q, State s) throws Fail {
        JsonObject st = q.loggedIn(s);
        JsonArray list = new JsonArray();
        for (JsonObject top : s.tops()) {
            int pass = 0, submitted = 0, drafts = 0, reject = 0;
            for (JsonObject l : s.leaves(top)) {
                for (JsonObject r : s.recordsOf(st, Json.i(l, "id"))) {
                    String status = Json.s(r, "status");
                    if (status.equals("Pass")) pass++;
                    else if (status.equals("Reject")) reject++;
                    else if (status.equals("Drafts")) drafts++;
                    else submitted++;
                }
            }
            JsonObject o = Json.copy(top, "childs");
            o.addProperty("nodeId", Json.i(top, "id"));
            o.addProperty("level", 1);
            o.addProperty("parentid", 0);
            o.addProperty("isleaf", 0);
            o.addProperty("tempid", Json.i(s.template, "id"));
            o.addProperty("passCount", pass);
            o.addProperty("submitedCount", submitted);
            o.addProperty("draftsCount", drafts);
            o.addProperty("rejectCount", reject);
            list.add(o);
        }
        return list;
    }

    /** rootID (top node id) → its leaves, each with the current student's records (newest first). */
    static Object firstLevel(Req q, State s) throws Fail {
        JsonObject top = s.top(q.needInt("rootID"));
        if (top == null) throw new Fail("10021", "评价指标不存在");
        JsonObject st = q.loggedIn(s);
        JsonArray list = new JsonArray();
        for (JsonObject leaf : s.leaves(top)) {
            JsonArray items = new JsonArray();
            for (JsonObject r : s.recordsOf(st, Json.i(leaf, "id"))) items.add(item(r, leaf));
            JsonObject o = Json.obj("id", Json.i(leaf, "id"), "nodename", Json.s(leaf, "nodename"),
                    "description", Json.s(leaf, "description"), "componentId", Json.i(leaf, "componentId"),
                    "templateDetailId", Json.i(leaf, "id"), "seq", Json.i(leaf, "seq"));
            o.add("items", items);
            list.add(o);
        }
        return list;
    }

    private static JsonObject item(JsonObject r, JsonObject leaf) {
        String id = Json.s(r, "id");
        JsonArray rows = new JsonArray();
        for (JsonObject c : Json.list(r, "childs")) {
            rows.add(Json.obj("id", Json.s(c, "id"), "itemId", id, "datatype", Json.s(c, "datatype"),
                    "name", Json.s(c, "name"), "content", Json.s(c, "content"), "showOrder", Json.i(c, "showorder"),
                    "componentDetailId", Json.i(c, "componentDetailId"), "evaStudentComponentId", id,
                    "evaStudentItemId", Json.i(c, "id"), "cValue", Json.i(c, "cValue"), "optType", 1,
                    "updateTime", Json.s(r, "updateTime"), "status", Json.s(r, "status"),
                    "templateDetailId", Json.s(r, "templateDetailId"), "componentId", Json.i(leaf, "componentId")));
        }
        JsonObject o = Json.obj("id", id, "status", Json.s(r, "status"), "reason", Json.s(r, "reason"),
                "updateTime", Json.s(r, "updateTime"), "templateDetailId", Json.s(r, "templateDetailId"));
        o.add("childs", rows);
        return o;
    }

    /** Writing is allowed while filling is open, and for a rejected record outside the publicity stages. */
    private static void checkOpen(State s, JsonObject record) throws Fail {
        if (s.fillingOpen()) return;
        String stage = Json.s(s.stage, "evaStage");
        boolean publicity = stage.equals("Data_Open") || stage.equals("Result_Open");
        if (record != null && "Reject".equals(Json.s(record, "status")) && !publicity) return;
        throw new Fail("10020", "当前不在填报期");
    }

    /**
     * fillIn: {templateDetailId, childs:[{componentDetailId, content, cValue, ...}]} → a new record.
     * edit: the same plus id (record id) → the record's fields replaced, back to "Submitted".
     */
    static Object save(Req q, State s, boolean edit) throws Fail {
        JsonObject st = q.loggedIn(s);
        JsonObject body = q.body();
        int leafId = Json.i(body, "templateDetailId");
        JsonObject record = null;
        if (edit) {
            String id = Json.s(body, "id");
            if (id.isEmpty()) throw new Fail("10000", "缺少参数: id");
            record = s.record(id, st);
            if (record == null || (leafId != 0 && leafId != Json.i(record, "templateDetailId"))) {
                throw new Fail("10023", "记录不存在");
            }
            leafId = Json.i(record, "templateDetailId");
            if ("Pass".equals(Json.s(record, "status"))) throw new Fail("10024", "已审核通过的记录不能修改");
        }
        JsonObject leaf = s.leaf(leafId);
        if (leaf == null) throw new Fail("10021", "评价项不存在: " + leafId);
        checkOpen(s, record);
        JsonArray comps = s.componentsOf(Json.i(leaf, "componentId"));
        JsonArray childs = new JsonArray();
        for (JsonObject c : Json.list(body, "childs")) {
            JsonObject comp = find(comps, Json.i(c, "componentDetailId"));
            if (comp == null) throw new Fail("10022", "未知的填报项: " + Json.i(c, "componentDetailId"));
            String content = Json.s(c, "content").trim();
            if ("Upload".equals(Json.s(comp, "datatype")) && !content.isEmpty()) {
                for (String name : content.split(",")) {
                    if (s.file(name.trim()) == null) throw new Fail("10061", "图片不存在: " + name.trim());
                }
            }
            childs.add(Json.obj("id", s.nextId(), "componentDetailId", Json.i(comp, "id"),
                    "name", Json.s(comp, "name"), "datatype", Json.s(comp, "datatype"),
                    "showorder", Json.i(comp, "showOrder"), "content", content, "cValue", Json.i(c, "cValue")));
        }
        if (childs.size() == 0) throw new Fail("10022", "填报内容不能为空");
        for (JsonElement e : comps) {
            JsonObject comp = e.getAsJsonObject();
            if (Json.i(comp, "isnotnull") == 1 && REQUIRED_TYPES.contains(Json.s(comp, "datatype"))
                    && contentOf(childs, Json.i(comp, "id")).isEmpty()) {
                throw new Fail("10022", "请填写" + Json.s(comp, "name"));
            }
        }
        if (record == null) {
            record = Json.obj("id", String.valueOf(s.nextId()), "userId", Json.s(st, "userId"),
                    "templateDetailId", leafId, "rootId", Json.i(s.topOf(leafId), "id"));
            s.records.add(record);
        }
        record.add("childs", childs);
        record.addProperty("status", "Submitted");
        record.addProperty("reason", "");
        record.addProperty("updateTime", State.now());
        return new JsonObject();
    }

    private static JsonObject find(JsonArray comps, int id) {
        for (JsonElement e : comps) {
            if (Json.i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String contentOf(JsonArray childs, int componentId) {
        for (JsonElement e : childs) {
            if (Json.i(e.getAsJsonObject(), "componentDetailId") == componentId) return Json.s(e.getAsJsonObject(), "content");
        }
        return "";
    }

    /** templateDetailId + evaStudentComponentId (record id) → the record deleted. */
    static Object remove(Req q, State s) throws Fail {
        int leafId = q.needInt("templateDetailId");
        JsonObject st = q.loggedIn(s);
        JsonObject record = s.record(q.need("evaStudentComponentId"), st);
        if (record == null || Json.i(record, "templateDetailId") != leafId) throw new Fail("10023", "记录不存在");
        if ("Pass".equals(Json.s(record, "status"))) throw new Fail("10024", "已审核通过的记录不能删除");
        checkOpen(s, record);
        s.records.remove(record);
        return new JsonObject();
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Router.Fail;

/**
 * Data publicity and signing: classmates of a class, a student's evaluation tree with records
 * (another student's tree shows only "Pass" records), the sign/summary state, the self-summary
 * and signing (Result_Open stage only), the signature picture and whether the signature password
 * and picture are set up.
 * A student's sign state lives in its "sign" member {isSign, isSummary, summary, isParentSign,
 * isParentSummary, parentSummary}; the signature picture URL in "signImage".
 */
final class PublicityEndpoints {
    static final String SIGN = "/czzp/eva/sign";

    private PublicityEndpoints() {
    }

    static void register(Router r) {
        r.get("/czzp/userservice/student/query-classmate-list", PublicityEndpoints::classmates);
        r.get("/czzp/manage/fillin/getEvaStudentTree", PublicityEndpoints::tree);
        r.get(SIGN + "/get-student-sign-detail", (q, s) -> signOf(q.loggedIn(s)));
        r.post(SIGN + "/save-sign-by-idlist", PublicityEndpoints::saveSign);
        r.get(SIGN + "/get-one", PublicityEndpoints::signature);
        r.post(SIGN + "/student", PublicityEndpoints::setSignature);
        r.get(SIGN + "/get-signature-status", PublicityEndpoints::signatureStatus);
    }

    /** curPage, pageSize, classesId → {dataList:[ClassmateBean], totalCount} by roster number. */
    static Object classmates(Req q, State s) throws Fail {
        q.loggedIn(s);
        int page = q.needInt("curPage");
        int size = q.needInt("pageSize");
        int classId = q.needInt("classesId");
        if (page < 1 || size < 1) throw new Fail("10000", "分页参数错误");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject st : s.students) {
            if (Json.i(Json.o(st, "gradeClassesInfo"), "classesId") == classId) all.add(st);
        }
        if (all.isEmpty()) throw new Fail("10031", "班级不存在");
        all.sort((a, b) -> Json.s(a, "rosterNo").compareTo(Json.s(b, "rosterNo")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject st = all.get(i);
            JsonObject gc = Json.o(st, "gradeClassesInfo");
            rows.add(Json.obj("id", Json.i(st, "id"), "name", Json.s(st, "name"), "sex", Json.i(st, "sex"),
                    "nation", Json.s(st, "nation"), "schoolName", Json.s(st, "schoolName"),
                    "rosterNo", Json.s(st, "rosterNo"), "gradeName", Json.s(gc, "gradeName"),
                    "className", Json.s(gc, "classesName"), "politics", Json.s(st, "politics"),
                    "idPhotoUrl", Json.s(st, "idPhotoUrl"), "headPhotoUrl", Json.s(st, "headPhotoUrl")));
        }
        return Json.obj("dataList", rows, "totalCount", all.size());
    }

    /** studentId (id or userId) → {childs:[top nodes → leaves with items]}; a leaf without records has no items. */
    static Object tree(Req q, State s) throws Fail {
        JsonObject viewer = q.loggedIn(s);
        JsonObject st = s.student(q.need("studentId"));
        if (st == null) throw new Fail("10002", "学生不存在");
        boolean own = st == viewer;
        JsonArray tops = new JsonArray();
        for (JsonObject top : s.tops()) {
            JsonObject t = Json.copy(top, "childs");
            t.addProperty("templateDetailId", Json.i(top, "id"));
            t.addProperty("tempid", Json.i(s.template, "id"));
            t.addProperty("evaStudentId", Json.i(st, "id"));
            JsonArray kids = new JsonArray();
            int count = 0;
            for (JsonObject c : State.kids(top)) {
                JsonObject k = Json.copy(c, "childs");
                if (Json.i(c, "isleaf") == 1) {
                    count += addItems(s, k, st, c, own);
                } else {
                    JsonArray leaves = new JsonArray();
                    for (JsonObject l : State.kids(c)) {
                        JsonObject lk = Json.copy(l, "childs");
                        count += addItems(s, lk, st, l, own);
                        leaves.add(lk);
                    }
                    k.add("childs", leaves);
                }
                kids.add(k);
            }
            t.addProperty("count", count);
            t.add("childs", kids);
            tops.add(t);
        }
        return Json.obj("childs", tops);
    }

    private static int addItems(State s, JsonObject out, JsonObject st, JsonObject leaf, boolean own) {
        JsonArray items = new JsonArray();
        for (JsonObject r : s.recordsOf(st, Json.i(leaf, "id"))) {
            if (!own && !"Pass".equals(Json.s(r, "status"))) continue;
            JsonArray rows = new JsonArray();
            for (JsonObject c : Json.list(r, "childs")) {
                rows.add(Json.obj("id", Json.s(c, "id"), "name", Json.s(c, "name"), "content", Json.s(c, "content"),
                        "datatype", Json.s(c, "datatype"), "showorder", Json.i(c, "showorder"),
                        "componentDetailId", Json.i(c, "componentDetailId"), "cValue", Json.i(c, "cValue"),
                        "evaStudentComponentId", Json.s(r, "id"), "evaStudentId", Json.s(st, "id"),
                        "evaStudentItemId", Json.s(c, "id"), "rootId", Json.i(r, "rootId"),
                        "updateTime", Json.s(r, "updateTime")));
            }
            items.add(Json.obj("id", Json.s(r, "id"), "status", Json.s(r, "status"),
                    "updateTime", Json.s(r, "updateTime"), "childs", rows));
        }
        if (items.size() > 0) out.add("items", items);
        return items.size();
    }

    static JsonObject signOf(JsonObject st) {
        JsonObject sign = Json.o(st, "sign");
        if (sign == null) {
            sign = Json.obj("isSign", false, "isSummary", false, "summary", "",
                    "isParentSign", false, "isParentSummary", false, "parentSummary", "");
            st.add("sign", sign);
        }
        return sign;
    }

    /**
     * {image, remark, roleType, studentIdList}: a remark is the self-summary (once; the image sent
     * with it is kept beside it); an image without a remark signs the report.
     */
    static Object saveSign(Req q, State s) throws Fail {
        q.loggedIn(s);
        JsonObject body = q.body();
        String remark = Json.s(body, "remark").trim();
        String image = Json.s(body, "image").trim();
        JsonArray ids = Json.a(body, "studentIdList");
        if (ids.size() == 0) throw new Fail("10000", "缺少参数: studentIdList");
        if (remark.isEmpty() && image.isEmpty()) throw new Fail("10017", "评语和签名不能同时为空");
        if (!"Result_Open".equals(Json.s(s.stage, "evaStage"))) throw new Fail("10018", "当前不在结果公示期");
        List<JsonObject> targets = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject st = s.student(e.getAsString());
            if (st == null) throw new Fail("10002", "学生不存在: " + e.getAsString());
            if (!remark.isEmpty() && Json.b(signOf(st), "isSummary")) throw new Fail("10019", "已填写评语，不能重复提交");
            targets.add(st);
        }
        for (JsonObject st : targets) {
            JsonObject sign = signOf(st);
            if (!remark.isEmpty()) {
                sign.addProperty("summary", remark);
                sign.addProperty("isSummary", true);
                sign.addProperty("summaryImage", image);
            } else {
                sign.addProperty("isSign", true);
                sign.addProperty("signedImage", image);
            }
        }
        return new JsonObject();
    }

    /** {signImage}; "90004" when the student has no signature yet. */
    static Object signature(Req q, State s) throws Fail {
        q.needRole();
        JsonObject st = q.user(s);
        if (Json.s(st, "signImage").isEmpty()) throw new Fail("90004", "尚未设置签名");
        return Json.obj("signImage", Json.s(st, "signImage"));
    }

    /** {isPassword, isSign}: the student has a signature password / a signature picture. */
    static Object signatureStatus(Req q, State s) throws Fail {
        JsonObject st = q.loggedIn(s);
        return Json.obj("isPassword", !Json.s(st, "signPassword").isEmpty(), "isSign", !Json.s(st, "signImage").isEmpty());
    }

    /** Body with the signature picture (signImage) → stored; answers the student id. */
    static Object setSignature(Req q, State s) throws Fail {
        JsonObject body = q.body();
        JsonObject st = q.user(s, Json.s(body, "userId"));
        String image = Json.s(body, "signImage").trim();
        if (image.isEmpty()) throw new Fail("10000", "缺少参数: signImage");
        st.addProperty("signImage", FileEndpoints.urlOf(s, image));
        return Json.i(st, "id");
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Router.Fail;

/**
 * The student's parents (userservice/parent). Parents are kept per student in its "parents" array;
 * an invitation is recorded in State.invitations and binds the parent to the student.
 *   GET  /czzp/userservice/parent/list    roleType, userId                → [{name, mobile, relation}]
 *   POST /czzp/userservice/parent/invite  roleType, userId, mobile, name  → {}
 */
final class ParentEndpoints {
    static final String PARENT = "/czzp/userservice/parent";

    private ParentEndpoints() {
    }

    static void register(Router r) {
        r.get(PARENT + "/list", ParentEndpoints::list);
        r.post(PARENT + "/invite", ParentEndpoints::invite);
    }

    static Object list(Req q, State s) throws Fail {
        q.needRole();
        return parents(q.user(s));
    }

    static Object invite(Req q, State s) throws Fail {
        q.needRole();
        JsonObject st = q.user(s);
        String name = q.get("name") == null ? "" : q.get("name").trim();
        String mobile = q.get("mobile") == null ? "" : q.get("mobile").trim();
        if (name.isEmpty()) throw new Fail("10070", "请输入家长姓名");
        if (!mobile.matches("1\\d{10}")) throw new Fail("10071", "手机号码格式不正确");
        JsonArray parents = parents(st);
        for (JsonElement p : parents) {
            if (mobile.equals(Json.s(p.getAsJsonObject(), "mobile"))) throw new Fail("10072", "该家长已绑定");
        }
        s.invitations.add(Json.obj("userId", Json.s(st, "userId"), "name", name, "mobile", mobile, "time", State.now()));
        parents.add(Json.obj("name", name, "mobile", mobile, "relation", ""));
        return new JsonObject();
    }

    /** The student's parents array (created empty when the seed has none). */
    private static JsonArray parents(JsonObject st) {
        if (!st.has("parents") || !st.get("parents").isJsonArray()) st.add("parents", new JsonArray());
        return st.getAsJsonArray("parents");
    }
}

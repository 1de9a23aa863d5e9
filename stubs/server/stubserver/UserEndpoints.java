package stubserver;

import com.google.gson.JsonObject;

import stubserver.Router.Fail;

/** Sign-in, sign-out, user info, head and ID photo (userservice/user, userservice/usercenter). */
final class UserEndpoints {
    static final String USER = "/czzp/userservice/user";
    static final String CENTER = "/czzp/userservice/usercenter";
    /** Student members that are not handed out by user/info. */
    private static final String[] PRIVATE = {"password", "token", "mustChangePassword", "signPassword",
            "securityQuestions", "sign", "signImage", "parents"};

    private UserEndpoints() {
    }

    static void register(Router r) {
        r.post(USER + "/login", UserEndpoints::login);
        r.post(USER + "/logout", UserEndpoints::logout);
        r.get(USER + "/info", UserEndpoints::info);
        r.post(CENTER + "/modify-headurl", (q, s) -> setPhoto(q, s, "headPhotoUrl"));
        r.post(CENTER + "/modify-idphotourl", (q, s) -> setPhoto(q, s, "idPhotoUrl"));
    }

    /** account + password + roleType → {token, userId}; "10005" {userId} when the password must change first. */
    static Object login(Req q, State s) throws Fail {
        q.needRole();
        String account = q.need("account");
        String password = q.need("password");
        JsonObject st = s.student(account);
        if (st == null || !account.equals(Json.s(st, "account")) || !password.equals(Json.s(st, "password"))) {
            throw new Fail("10001", "账号或密码错误");
        }
        if (Json.b(st, "mustChangePassword")) {
            throw new Fail("10005", "首次登录，请修改密码", Json.obj("userId", Json.s(st, "userId")));
        }
        s.current = st;
        s.sessions.add(Json.s(st, "token"));
        return Json.obj("token", Json.s(st, "token"), "userId", Json.s(st, "userId"));
    }

    static Object logout(Req q, State s) throws Fail {
        JsonObject st = q.loggedIn(s);
        s.sessions.remove(Json.s(st, "token"));
        if (s.current == st) s.current = null;
        return new JsonObject();
    }

    /** {roleType, student{...}}: the JSON the app keeps as the "userInfo" preference. */
    static Object info(Req q, State s) throws Fail {
        q.needRole();
        return Json.obj("roleType", "student", "student", publicStudent(q.user(s)));
    }

    static JsonObject publicStudent(JsonObject st) {
        return Json.copy(st, PRIVATE);
    }

    /** url = a fileName from file/upload (or a full URL); stored as the full URL. */
    static Object setPhoto(Req q, State s, String field) throws Fail {
        q.needRole();
        JsonObject st = q.user(s);
        st.addProperty(field, FileEndpoints.urlOf(s, q.need("url")));
        return new JsonObject();
    }
}

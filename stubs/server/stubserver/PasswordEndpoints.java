package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import stubserver.Router.Fail;
import stubserver.Router.Raw;

/**
 * Passwords, security questions, signature password, bound phone, SMS code and picture captcha.
 * Paths without a model/ interface are the ones login.md §5b proposes: user/get-bind-phone,
 * user/send-verify-code, user/captcha, user/check-verify-code, user/modify-password-by-code,
 * usercenter/set-sign-password.
 *
 * SMS rule: the first code for a phone is sent at once; asking again within CAPTCHA_WINDOW_MS
 * answers "1000" until the text of the picture captcha (GET user/captcha) comes as imgCode.
 * A code stays valid for CODE_VALID_MS.
 */
final class PasswordEndpoints {
    static final String USER = UserEndpoints.USER;
    static final String CENTER = UserEndpoints.CENTER;
    static final long CAPTCHA_WINDOW_MS = 10 * 60 * 1000L;
    static final long CODE_VALID_MS = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordEndpoints() {
    }

    static void register(Router r) {
        r.post(CENTER + "/modify-password-by-oldpassword", PasswordEndpoints::byOldPassword);
        r.post(USER + "/checkuseraccount", PasswordEndpoints::checkAccount);
        r.post(USER + "/modify-password-by-user", PasswordEndpoints::byAnswers);
        r.post(CENTER + "/checkuserpassword", PasswordEndpoints::checkSignPassword);
        r.post(CENTER + "/set-sign-password", PasswordEndpoints::setSignPassword);
        r.get(USER + "/get-bind-phone", PasswordEndpoints::bindPhone);
        r.post(USER + "/send-verify-code", PasswordEndpoints::sendCode);
        r.get(USER + "/captcha", PasswordEndpoints::captcha);
        r.post(USER + "/check-verify-code", PasswordEndpoints::checkCode);
        r.post(USER + "/modify-password-by-code", PasswordEndpoints::byCode);
    }

    static void setPassword(JsonObject st, String password) throws Fail {
        if (password.length() < 6) throw new Fail("10003", "密码长度不能少于6位");
        if (password.contains(" ")) throw new Fail("10003", "密码不能包含空格");
        st.addProperty("password", password);
        st.addProperty("mustChangePassword", false);
    }

    /** Works before login too (first-login change): userId names the student. */
    static Object byOldPassword(Req q, State s) throws Fail {
        q.needRole();
        JsonObject st = q.user(s, q.need("userId"));
        String old = q.need("oldPassword");
        String fresh = q.need("newPassword");
        if (!old.equals(Json.s(st, "password"))) throw new Fail("10012", "原密码错误");
        if (fresh.equals(old)) throw new Fail("10013", "新密码不能与原密码相同");
        setPassword(st, fresh);
        return new JsonObject();
    }

    /** account → {userId, userQuestionList:[{questionCode, question}]} (the student's own questions). */
    static Object checkAccount(Req q, State s) throws Fail {
        q.needRole();
        String account = q.need("account");
        JsonObject st = s.student(account);
        if (st == null || !account.equals(Json.s(st, "account"))) throw new Fail("10002", "账号不存在");
        JsonArray list = new JsonArray();
        for (JsonObject mine : Json.list(st, "securityQuestions")) {
            list.add(Json.obj("questionCode", Json.s(mine, "questionCode"),
                    "question", questionText(s, Json.s(mine, "questionCode"))));
        }
        if (list.size() < 2) throw new Fail("10011", "该账号未设置密保问题");
        return Json.obj("userId", Json.s(st, "userId"), "userQuestionList", list);
    }

    static String questionText(State s, String code) {
        for (JsonObject qn : s.questions) {
            if (Json.s(qn, "questionCode").equals(code)) return Json.s(qn, "question");
        }
        return "";
    }

    /**
     * Body {roleType, userId, useranswerList:[{questionCode, answer}], newPassword?}: every one of
     * the student's questions must be answered right; a newPassword is then set.
     */
    static Object byAnswers(Req q, State s) throws Fail {
        JsonObject body = q.body();
        if (!"student".equals(Json.s(body, "roleType"))) throw new Fail("10004", "不支持的角色类型");
        JsonObject st = q.user(s, Json.s(body, "userId"));
        Map<String, String> given = answers(body);
        for (JsonObject mine : Json.list(st, "securityQuestions")) {
            String a = given.get(Json.s(mine, "questionCode"));
            if (a == null || !a.trim().equals(Json.s(mine, "answer"))) throw new Fail("10014", "密保问题答案错误");
        }
        if (given.isEmpty()) throw new Fail("10014", "请回答密保问题");
        String fresh = Json.s(body, "newPassword");
        if (!fresh.isEmpty()) setPassword(st, fresh);
        return new JsonObject();
    }

    private static Map<String, String> answers(JsonObject body) {
        Map<String, String> m = new HashMap<>();
        for (JsonObject a : Json.list(body, "useranswerList")) m.put(Json.s(a, "questionCode"), Json.s(a, "answer"));
        return m;
    }

    /** Checks the 6-digit signature password. */
    static Object checkSignPassword(Req q, State s) throws Fail {
        q.needRole();
        JsonObject st = q.user(s);
        String given = q.need("password");
        if (Json.s(st, "signPassword").isEmpty()) throw new Fail("10015", "尚未设置签名密码");
        if (!given.equals(Json.s(st, "signPassword"))) throw new Fail("10007", "签名密码错误");
        return new JsonObject();
    }

    static Object setSignPassword(Req q, State s) throws Fail {
        q.needRole();
        JsonObject st = q.user(s);
        String pwd = q.need("password");
        if (!pwd.matches("\\d{6}")) throw new Fail("10016", "签名密码须为6位数字");
        st.addProperty("signPassword", pwd);
        return new JsonObject();
    }

    /** account → bound phone ("" when none). */
    static Object bindPhone(Req q, State s) throws Fail {
        q.needRole();
        JsonObject st = s.student(q.need("account"));
        if (st == null) throw new Fail("10002", "账号不存在");
        return Json.s(st, "phone");
    }

    /** type, phone, imgCode → {result:true}; "1000" when a picture captcha is needed first. */
    static Object sendCode(Req q, State s) throws Fail {
        q.need("type");
        String phone = q.need("phone");
        String img = q.get("imgCode") == null ? "" : q.get("imgCode").trim();
        if (s.byPhone(phone) == null) throw new Fail("10008", "该手机号未绑定账号");
        long now = System.currentTimeMillis();
        State.Sms last = s.sms.get(phone);
        if (last != null && now - last.sentAt < CAPTCHA_WINDOW_MS) {
            if (img.isEmpty() || s.captcha == null) throw new Fail("1000", "请输入图形验证码");
            boolean right = img.equalsIgnoreCase(s.captcha);
            s.captcha = null;
            if (!right) throw new Fail("1001", "图形验证码错误，请重新输入");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.sms.put(phone, new State.Sms(phone, code, now));
        return Json.obj("result", true);
    }

    /** A new picture captcha (PNG); its text is kept in State.captcha until used. */
    static Object captcha(Req q, State s) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append(letters.charAt(RANDOM.nextInt(letters.length())));
        s.captcha = b.toString();
        return new Raw("image/png", Png.draw(s.captcha, 100, 40, true, "png"));
    }

    static State.Sms liveCode(State s, String phone) throws Fail {
        State.Sms m = s.sms.get(phone);
        if (m == null || System.currentTimeMillis() - m.sentAt > CODE_VALID_MS) {
            throw new Fail("10010", "验证码已失效，请重新获取");
        }
        return m;
    }

    /** type, phone, code → {result:true}; a wrong code answers "10009" with {result:false}. */
    static Object checkCode(Req q, State s) throws Fail {
        q.need("type");
        State.Sms m = liveCode(s, q.need("phone"));
        if (!m.code.equals(q.need("code"))) throw new Fail("10009", "验证码错误", Json.obj("result", false));
        m.verified = true;
        return Json.obj("result", true);
    }

    /** account, code (may be "" once check-verify-code passed), newPassword → new login password. */
    static Object byCode(Req q, State s) throws Fail {
        q.needRole();
        JsonObject st = s.student(q.need("account"));
        if (st == null) throw new Fail("10002", "账号不存在");
        String fresh = q.need("newPassword");
        State.Sms m = liveCode(s, Json.s(st, "phone"));
        String code = q.get("code") == null ? "" : q.get("code").trim();
        if (code.isEmpty() ? !m.verified : !code.equals(m.code)) throw new Fail("10009", "验证码错误");
        setPassword(st, fresh);
        s.sms.remove(m.phone);
        return new JsonObject();
    }
}

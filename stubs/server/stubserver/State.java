package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in holds, loaded from seed.json and changed by the endpoints. Tests read
 * and change it through StubServer.state() (a new object after each StubServer.reset()). The
 * JSON objects are the seed's own, with the field names of seed.json.
 */
public final class State {
    /** Where uploaded and seeded files are served (GET /files/<fileName>). */
    public static final String FILES = "http://files.example:9002/files/";

    /** Students (login data, profile, security questions, signature password, sign state). */
    public final List<JsonObject> students;
    /** The catalogue of security questions ({questionCode, question}). */
    public final List<JsonObject> questions;
    /** The student logged in last (null after logout); used by calls that send no user. */
    public JsonObject current;
    /** Tokens handed out by login and not logged out. */
    public final Set<String> sessions = new HashSet<>();
    /** get-current-stage data (evaStage, stage_remark, the 4 web URLs, currentYear). */
    public final JsonObject stage;
    /** check-version data. */
    public final JsonObject version;
    /** tq/checkUser value: "1" opens report filling outside the Data_Input stage. */
    public String tq;
    public final List<JsonObject> notices;
    /** "userId/noticeId" of every notice a student opened. */
    public final Set<String> readNotices = new HashSet<>();
    /** The evaluation template: {id, tempOrgId, nodes:[top nodes with childs]}. */
    public final JsonObject template;
    /** componentId → list of components (form fields). */
    public final JsonObject components;
    /** Filled-in report records {id, userId, templateDetailId, rootId, status, reason, updateTime, childs}. */
    public final List<JsonObject> records;
    /** Self-evaluation: evaluation, tabs per tempItemId, progress per student id, dictionaries. */
    public final JsonObject inputInfo;
    /** Stored files by fileName (uploads, seeded attachments, generated pictures). */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** Last SMS code per phone. */
    public final Map<String, Sms> sms = new LinkedHashMap<>();
    /** Text of the picture captcha last served (null when none is pending). */
    public String captcha;
    /** Parent invitations sent by students ({userId, name, mobile, time}), oldest first. */
    public final List<JsonObject> invitations = new ArrayList<>();
    /** "METHOD /path" of every request answered, oldest first. */
    public final List<String> requests = new ArrayList<>();

    private int nextId = 90000;

    public static final class Sms {
        public final String phone;
        public final String code;
        public final long sentAt;
        /** Set by check-verify-code; lets modify-password-by-code go without the code. */
        public boolean verified;

        Sms(String phone, String code, long sentAt) {
            this.phone = phone;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    public static final class StoredFile {
        public final String name;
        public final String type;
        public final byte[] data;

        StoredFile(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    State(File seedFile) throws IOException {
        JsonObject seed;
        try (Reader in = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        students = Json.list(seed, "students");
        questions = Json.list(seed, "questions");
        stage = Json.o(seed, "stage");
        version = Json.o(seed, "version");
        tq = Json.s(seed, "tq");
        notices = Json.list(seed, "notices");
        template = Json.o(seed, "template");
        components = Json.o(seed, "components");
        records = Json.list(seed, "records");
        inputInfo = Json.o(seed, "inputInfo");
        for (JsonObject f : Json.list(seed, "files")) {
            String name = Json.s(f, "name");
            byte[] data = f.has("text") ? Json.s(f, "text").getBytes(StandardCharsets.UTF_8)
                    : Png.draw(Json.s(f, "picture"), 160, 120, false, ext(name));
            files.put(name, new StoredFile(name, typeOf(name), data));
        }
        // Every picture the seed names (URLs under FILES, notice images, record uploads) is served.
        List<String> names = new ArrayList<>();
        collectFileUrls(seed, names);
        for (JsonObject n : notices) {
            for (JsonElement e : Json.a(n, "images")) names.add(e.getAsString());
        }
        for (JsonObject r : records) {
            for (JsonObject c : Json.list(r, "childs")) {
                if ("Upload".equals(Json.s(c, "datatype")) && !Json.s(c, "content").isEmpty()) {
                    for (String n : Json.s(c, "content").split(",")) names.add(n.trim());
                }
            }
        }
        for (String n : names) {
            if (!files.containsKey(n) && n.matches(".+\\.(png|jpg|jpeg)")) {
                String label = n.replaceAll("\\.[a-z]+$", "");
                files.put(n, new StoredFile(n, typeOf(n), Png.draw(label, 160, 120, false, ext(n))));
            }
        }
    }

    private static void collectFileUrls(JsonElement e, List<String> out) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) collectFileUrls(m.getValue(), out);
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) collectFileUrls(c, out);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith(FILES)) {
            out.add(e.getAsString().substring(FILES.length()));
        }
    }

    // ---- students ----

    /** The student with this account, userId or id (null if none). */
    public JsonObject student(String key) {
        for (JsonObject st : students) {
            if (key.equals(Json.s(st, "account")) || key.equals(Json.s(st, "userId")) || key.equals(Json.s(st, "id"))) {
                return st;
            }
        }
        return null;
    }

    public JsonObject byToken(String token) {
        if (!sessions.contains(token)) return null;
        for (JsonObject st : students) {
            if (token.equals(Json.s(st, "token"))) return st;
        }
        return null;
    }

    public JsonObject byPhone(String phone) {
        for (JsonObject st : students) {
            if (!phone.isEmpty() && phone.equals(Json.s(st, "phone"))) return st;
        }
        return null;
    }

    /** The SMS code last sent to this phone, or null. */
    public String smsCode(String phone) {
        Sms m = sms.get(phone);
        return m == null ? null : m.code;
    }

    // ---- template and records ----

    static List<JsonObject> kids(JsonObject node) {
        List<JsonObject> k = Json.list(node, "childs");
        k.sort(Comparator.comparingInt(n -> Json.i(n, "seq")));
        return k;
    }

    public List<JsonObject> tops() {
        return kids(Json.obj("childs", Json.a(template, "nodes")));
    }

    public JsonObject top(int id) {
        for (JsonObject t : tops()) {
            if (Json.i(t, "id") == id) return t;
        }
        return null;
    }

    /** The fill-in items under a top node: its leaf children and the children of its inner nodes. */
    public List<JsonObject> leaves(JsonObject top) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : kids(top)) {
            if (Json.i(c, "isleaf") == 1) out.add(c);
            else out.addAll(kids(c));
        }
        return out;
    }

    public JsonObject leaf(int id) {
        for (JsonObject t : tops()) {
            for (JsonObject l : leaves(t)) {
                if (Json.i(l, "id") == id) return l;
            }
        }
        return null;
    }

    public JsonObject topOf(int leafId) {
        for (JsonObject t : tops()) {
            for (JsonObject l : leaves(t)) {
                if (Json.i(l, "id") == leafId) return t;
            }
        }
        return null;
    }

    public JsonArray componentsOf(int componentId) {
        JsonElement e = components.get(String.valueOf(componentId));
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    /** Records of a student, newest first (same time: last added first). */
    public List<JsonObject> recordsOf(JsonObject student) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i);
            if (Json.s(r, "userId").equals(Json.s(student, "userId"))) out.add(r);
        }
        out.sort((a, b) -> Json.s(b, "updateTime").compareTo(Json.s(a, "updateTime")));
        return out;
    }

    public List<JsonObject> recordsOf(JsonObject student, int leafId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recordsOf(student)) {
            if (Json.i(r, "templateDetailId") == leafId) out.add(r);
        }
        return out;
    }

    public JsonObject record(String id, JsonObject student) {
        for (JsonObject r : recordsOf(student)) {
            if (Json.s(r, "id").equals(id)) return r;
        }
        return null;
    }

    /** Report filling is open in stage Data_Input, or in any stage when tq is "1". */
    public boolean fillingOpen() {
        return "Data_Input".equals(Json.s(stage, "evaStage")) || "1".equals(tq);
    }

    // ---- files ----

    public byte[] file(String name) {
        StoredFile f = files.get(name);
        return f == null ? null : f.data;
    }

    /** Stores bytes under a new fileName ("u<n>.<ext of original>") and returns that name. */
    public String store(String originalName, byte[] data) {
        String ext = ext(originalName == null ? "" : originalName);
        String name = "u" + nextId() + "." + (ext.isEmpty() ? "bin" : ext);
        files.put(name, new StoredFile(name, typeOf(name), data));
        return name;
    }

    static String ext(String name) {
        int dot = name.lastIndexOf('.');
        String e = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        return e.matches("[a-z0-9]{1,5}") ? e : "";
    }

    static String typeOf(String name) {
        String e = ext(name);
        if (e.equals("png")) return "image/png";
        if (e.equals("jpg") || e.equals("jpeg")) return "image/jpeg";
        if (e.equals("txt")) return "text/plain; charset=utf-8";
        if (e.equals("apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    // ---- misc ----

    public synchronized int nextId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}

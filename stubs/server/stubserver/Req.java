package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Router.Fail;

/**
 * One parsed request: query parameters and form fields (Retrofit's @Query on a POST arrives in the
 * query string, so both land in params), path {vars}, a JSON body (@Body), and multipart parts
 * (@Part): text parts join params, parts carrying a file go to files.
 */
final class Req {
    /** Multipart parts without a file name that are plain text fields of the app's upload calls. */
    private static final List<String> TEXT_PARTS = Arrays.asList("m", "listOrder", "termId");

    static final class Part {
        final String name;
        final String fileName;
        final String type;
        final byte[] data;

        Part(String name, String fileName, String type, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.type = type;
            this.data = data;
        }
    }

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, String> vars = new HashMap<>();
    final List<Part> files = new ArrayList<>();
    final Headers headers;
    private JsonElement json;

    private Req(String method, String path, Headers headers) {
        this.method = method;
        this.path = path;
        this.headers = headers;
    }

    static Req parse(HttpExchange ex, byte[] body) throws Fail {
        Req q = new Req(ex.getRequestMethod().toUpperCase(), Router.normalize(ex.getRequestURI().getRawPath()),
                ex.getRequestHeaders());
        q.form(ex.getRequestURI().getRawQuery());
        String type = q.header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            q.form(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            q.multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                try {
                    q.json = JsonParser.parseString(text);
                } catch (JsonSyntaxException e) {
                    throw new Fail("10000", "请求体不是有效的JSON");
                }
            }
        }
        return q;
    }

    // ---- reading ----

    String get(String k) {
        String v = vars.get(k);
        return v != null ? v : params.get(k);
    }

    /** A parameter that must be present and not blank. */
    String need(String k) throws Fail {
        String v = get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail("10000", "缺少参数: " + k);
        return v.trim();
    }

    int needInt(String k) throws Fail {
        String v = need(k);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail("10000", "参数格式错误: " + k + "=" + v);
        }
    }

    String header(String k) {
        return headers.getFirst(k);
    }

    /** The JSON object body (@Body). */
    JsonObject body() throws Fail {
        if (json == null || !json.isJsonObject()) throw new Fail("10000", "缺少JSON请求体");
        return json.getAsJsonObject();
    }

    /** roleType must be sent and be "student" (the only role this app signs in with). */
    void needRole() throws Fail {
        if (!"student".equals(need("roleType"))) throw new Fail("10004", "不支持的角色类型: " + get("roleType"));
    }

    /** The student named by the userId parameter, else the logged-in one. */
    JsonObject user(State s) throws Fail {
        return user(s, get("userId"));
    }

    JsonObject user(State s, String key) throws Fail {
        if (key != null && !key.trim().isEmpty()) {
            JsonObject st = s.student(key.trim());
            if (st == null) throw new Fail("10002", "用户不存在");
            return st;
        }
        return loggedIn(s);
    }

    /** The student of a token header (if the app ever sends one), else the one logged in last. */
    JsonObject loggedIn(State s) throws Fail {
        String token = header("token");
        String auth = header("Authorization");
        if (token == null && auth != null) token = auth.replaceFirst("(?i)^bearer\\s+", "");
        JsonObject st = token == null ? null : s.byToken(token);
        if (st == null) st = s.current;
        if (st == null) throw new Fail("90007", "登录已失效，请重新登录");
        return st;
    }

    // ---- parsing ----

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void form(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(String contentType, byte[] body) throws Fail {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) throw new Fail("10000", "multipart 请求缺少 boundary");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) throw new Fail("10000", "multipart 请求格式错误");
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            addPart(head, data);
            pos = next;
        }
    }

    private void addPart(String head, byte[] data) {
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                Matcher m = NAME.matcher(line);
                if (m.find()) name = m.group(1);
                m = FILE_NAME.matcher(line);
                if (m.find()) fileName = m.group(1);
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        boolean text = fileName == null
                && (TEXT_PARTS.contains(name) || type == null || type.toLowerCase().startsWith("text/"));
        if (text) {
            params.put(name == null ? "" : name, new String(data, StandardCharsets.UTF_8));
        } else {
            files.add(new Part(name, fileName != null ? fileName : name, type, data));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}

package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Path table of the stand-in. Each *Endpoints class registers its own paths here; a path may hold
 * {name} segments, read back with Req.get("name"). Double slashes in paths are collapsed.
 */
final class Router {

    /** One endpoint: returns the envelope's data (any Gson-serialisable value) or a Raw reply. */
    interface Handler {
        Object handle(Req q, State s) throws Fail;
    }

    /** A refused request: answered as {"code":code,"msg":message,"data":data}. */
    static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;
        final Object data;
        final int http;

        Fail(String code, String msg) {
            this(code, msg, null, 200);
        }

        Fail(String code, String msg, Object data) {
            this(code, msg, data, 200);
        }

        Fail(String code, String msg, Object data, int http) {
            super(msg);
            this.code = code;
            this.data = data;
            this.http = http;
        }
    }

    /** A reply that is not the JSON envelope (file bytes, picture captcha, web page). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    /** Asked when no route matches (FileEndpoints serves stored files by bare name); null = 404. */
    Handler notFound;

    void get(String path, Handler h) {
        routes.add(new Route("GET", normalize(path), h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", normalize(path), h));
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    Object dispatch(Req q, State s) throws Fail {
        String[] parts = q.path.split("/");
        boolean otherMethod = false;
        for (Route r : routes) {
            Map<String, String> vars = match(r.segments, parts);
            if (vars == null) continue;
            if (!r.method.equals(q.method)) {
                otherMethod = true;
                continue;
            }
            q.vars.putAll(vars);
            return r.handler.handle(q, s);
        }
        if (otherMethod) throw new Fail("405", "不支持的请求方法: " + q.method + " " + q.path, null, 405);
        Object out = notFound == null ? null : notFound.handle(q, s);
        if (out == null) throw new Fail("404", "接口不存在: " + q.method + " " + q.path, null, 404);
        return out;
    }

    private static Map<String, String> match(String[] route, String[] path) {
        if (route.length != path.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < route.length; i++) {
            String seg = route[i];
            if (seg.startsWith("{") && seg.endsWith("}")) {
                if (path[i].isEmpty()) return null;
                vars.put(seg.substring(1, seg.length() - 1), Req.decode(path[i]));
            } else if (!seg.equals(path[i])) {
                return null;
            }
        }
        return vars;
    }
}

/*
 * Stand-in for the app's backend, for tests and the start command (DESIGN.md point 9).
 *
 * A small HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1:9002 that answers the URLs
 * of src/main/java/com/xc/student/model/* and the calls the area briefs add. The app reaches it
 * unchanged through -Djdk.net.hosts.file=stubs/hosts (evaluation.example, api.example,
 * evaluate.example and files.example → 127.0.0.1). Its starting state is read from
 * stubs/server/seed.json (relative to the working directory, the project root under surefire);
 * the endpoints check, store, change and list that state. Every JSON reply is the envelope
 * {"code":"0"|error code,"msg":...,"data":...}.
 *
 * Tests: StubServer.start() once (idempotent), StubServer.reset() before each test, and
 * StubServer.state() to read or change what the server holds. Endpoints live in one class per
 * area (UserEndpoints, PasswordEndpoints, MainEndpoints, NoticeEndpoints, PublicityEndpoints,
 * InputInfoEndpoints, ParentEndpoints, FileEndpoints), each registering its own paths in routes() below.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import stubserver.Router.Fail;
import stubserver.Router.Raw;

public final class StubServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 9002;
    /** Seed file, relative to the working directory; the system property stubserver.seed overrides it. */
    public static final String SEED = "stubs/server/seed.json";

    /** Held while a request is answered and while the state is replaced. */
    static final Object LOCK = new Object();
    private static volatile State state;
    private static HttpServer server;
    private static final String RUNNING_KEY = "stubserver.running";
    private static final String OWNER_KEY = "stubserver.owner";
    private static final Router ROUTER = routes();

    private StubServer() {
    }

    static Router routes() {
        Router r = new Router();
        UserEndpoints.register(r);
        PasswordEndpoints.register(r);
        MainEndpoints.register(r);
        NoticeEndpoints.register(r);
        PublicityEndpoints.register(r);
        InputInfoEndpoints.register(r);
        ParentEndpoints.register(r);
        FileEndpoints.register(r);
        return r;
    }

    /**
     * Starts the server once per JVM (later calls do nothing); its threads are daemons. Robolectric
     * loads this class again in each of its sandboxes (one per SDK and graphics mode), so the
     * server listening in the JVM is kept in the system properties: a copy of this class from
     * another sandbox takes it over and answers from its own state instead.
     */
    public static synchronized void start() {
        Object running = System.getProperties().get(RUNNING_KEY);
        if (running != null && System.getProperties().get(OWNER_KEY) == StubServer.class) return;
        state();
        System.getProperties().put(OWNER_KEY, StubServer.class);
        if (running instanceof HttpServer) {
            server = (HttpServer) running;
            server.removeContext("/");
            server.createContext("/", StubServer::exchange);
            return;
        }
        final HttpServer[] made = new HttpServer[1];
        final IOException[] failed = new IOException[1];
        // Created from a daemon thread so that the server's dispatcher thread is a daemon too.
        Thread starter = new Thread(() -> {
            try {
                HttpServer h = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
                h.createContext("/", StubServer::exchange);
                h.setExecutor(Executors.newCachedThreadPool(task -> {
                    Thread t = new Thread(task, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                h.start();
                made[0] = h;
            } catch (IOException e) {
                failed[0] = e;
            }
        }, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (made[0] == null) {
            throw new IllegalStateException("stub server cannot listen on " + HOST + ":" + PORT, failed[0]);
        }
        server = made[0];
        System.getProperties().put(RUNNING_KEY, server);
    }

    /** Reloads the starting state from the seed file; returns the new state. */
    public static State reset() {
        File seed = new File(System.getProperty("stubserver.seed", SEED));
        try {
            State fresh = new State(seed);
            synchronized (LOCK) {
                state = fresh;
            }
            return fresh;
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("stub server cannot read seed " + seed.getAbsolutePath(), e);
        }
    }

    /** The state the server answers from (loaded on first use; replaced by reset()). */
    public static State state() {
        if (state == null) {
            synchronized (StubServer.class) {
                if (state == null) reset();
            }
        }
        return state;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Backend stand-in listening on http://" + HOST + ":" + PORT + " (seed " + SEED + ")");
        Thread.currentThread().join();
    }

    // ---- one request ----

    private static void exchange(HttpExchange ex) throws IOException {
        int http = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req q = Req.parse(ex, readAll(ex.getRequestBody()));
            Object data;
            synchronized (LOCK) {
                State s = state();
                s.requests.add(q.method + " " + q.path);
                data = ROUTER.dispatch(q, s);
            }
            if (data instanceof Raw) {
                type = ((Raw) data).type;
                out = ((Raw) data).bytes;
            } else {
                out = envelope("0", "成功", data);
            }
        } catch (Fail f) {
            http = f.http;
            out = envelope(f.code, f.getMessage(), f.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            http = 500;
            out = envelope("500", "服务器内部错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(String code, String msg, Object data) {
        JsonObject o = Json.obj("code", code, "msg", msg, "data", data);
        return Json.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }
}

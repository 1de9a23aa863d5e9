package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import stubserver.Router.Fail;
import stubserver.Router.Raw;

/**
 * Uploads and downloads, plus the four stage web pages.
 *   POST /czzp/file/upload (multipart m + file)          → [{fileName, url}] one per file part
 *   GET  /files/{name}                                     → the stored bytes (uploads, seeded files, pictures)
 *   POST /mobile/api/growth (multipart m + file)           → UpLoadFileBean
 *   POST /service/middle_school//manager/file/upload (S11) → UpLoadFileBean {success,url,fileName,fileId,...}
 *   GET  /web/{page}                                       → a small HTML page (the stage URLs point here)
 * Any other GET whose last path segment is a stored file name is answered with that file.
 */
final class FileEndpoints {
    private FileEndpoints() {
    }

    static void register(Router r) {
        r.post("/czzp/file/upload", FileEndpoints::upload);
        r.get("/files/{name}", (q, s) -> serve(s, q.need("name")));
        r.post("/mobile/api/growth", (q, s) -> {
            q.need("m");
            return fileBean(s, one(q), q.get("listOrder"));
        });
        r.post("/service/middle_school//manager/file/upload", (q, s) -> fileBean(s, one(q), q.get("listOrder")));
        r.get("/web/{page}", FileEndpoints::web);
        r.notFound = (q, s) -> {
            String name = q.path.substring(q.path.lastIndexOf('/') + 1);
            return "GET".equals(q.method) && s.files.containsKey(name) ? serve(s, name) : null;
        };
    }

    /** The full URL of a stored fileName; a full URL is kept as it is. */
    static String urlOf(State s, String nameOrUrl) throws Fail {
        if (nameOrUrl.startsWith("http://") || nameOrUrl.startsWith("https://")) return nameOrUrl;
        if (s.file(nameOrUrl) == null) throw new Fail("10061", "文件不存在: " + nameOrUrl);
        return State.FILES + nameOrUrl;
    }

    static Object serve(State s, String name) throws Fail {
        State.StoredFile f = s.files.get(name);
        if (f == null) throw new Fail("404", "文件不存在: " + name, null, 404);
        return new Raw(f.type, f.data);
    }

    static Object upload(Req q, State s) throws Fail {
        q.need("m");
        if (q.files.isEmpty()) throw new Fail("10060", "未收到上传文件");
        JsonArray out = new JsonArray();
        for (Req.Part p : q.files) {
            String name = s.store(p.fileName, p.data);
            out.add(Json.obj("fileName", name, "url", State.FILES + name));
        }
        return out;
    }

    private static Req.Part one(Req q) throws Fail {
        if (q.files.isEmpty()) throw new Fail("10060", "未收到上传文件");
        return q.files.get(0);
    }

    private static JsonObject fileBean(State s, Req.Part p, String listOrder) {
        String name = s.store(p.fileName, p.data);
        return Json.obj("success", true, "msg", "上传成功", "fileName", name, "url", State.FILES + name,
                "fileId", name, "viewImgId", name, "listOrder", listOrder == null ? "" : listOrder);
    }

    static Object web(Req q, State s) throws Fail {
        String page = q.need("page");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page + "</title></head>"
                + "<body><h1>" + page + "</h1><p>" + q.params.toString().replace("<", "&lt;") + "</p></body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}

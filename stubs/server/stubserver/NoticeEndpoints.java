package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Router.Fail;

/**
 * Notices: the received list (newest first, paged by curPage/pageSize, optional type filter "0"
 * ordinary / "1" query notice, read flag per user) and one notice with its pictures and
 * attachments (served from /files/, size = stored byte count). Opening a notice marks it read.
 */
final class NoticeEndpoints {
    private NoticeEndpoints() {
    }

    static void register(Router r) {
        r.get("/czzp/notice/receive/list", NoticeEndpoints::list);
        r.get("/czzp/notice/{id}", NoticeEndpoints::detail);
    }

    static Object list(Req q, State s) throws Fail {
        q.needRole();
        JsonObject st = q.user(s);
        int page = q.needInt("curPage");
        int size = q.needInt("pageSize");
        if (page < 1 || size < 1) throw new Fail("10000", "分页参数错误");
        String type = q.get("type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : s.notices) {
            if (type == null || type.isEmpty() || type.equals(Json.s(n, "types"))) all.add(n);
        }
        all.sort((a, b) -> Json.s(b, "createTime").compareTo(Json.s(a, "createTime")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject n = all.get(i);
            rows.add(Json.obj("id", Json.s(n, "id"), "title", Json.s(n, "title"), "author", Json.s(n, "author"),
                    "createTime", Json.s(n, "createTime"), "types", Json.s(n, "types"),
                    "readed", s.readNotices.contains(Json.s(st, "userId") + "/" + Json.s(n, "id"))));
        }
        return Json.obj("dataList", rows, "totalCount", all.size(), "curPage", page, "pageSize", size);
    }

    static Object detail(Req q, State s) throws Fail {
        q.needRole();
        JsonObject st = q.user(s);
        String id = q.need("id");
        JsonObject n = null;
        for (JsonObject x : s.notices) {
            if (Json.s(x, "id").equals(id)) n = x;
        }
        if (n == null) throw new Fail("10070", "公告不存在或已删除");
        s.readNotices.add(Json.s(st, "userId") + "/" + id);
        JsonObject o = Json.copy(n, "images", "attachments");
        JsonArray imgs = new JsonArray();
        for (JsonElement e : Json.a(n, "images")) imgs.add(Json.obj("link", State.FILES + e.getAsString()));
        if (imgs.size() > 0) o.add("imgList", imgs);
        JsonArray atts = new JsonArray();
        for (JsonObject a : Json.list(n, "attachments")) {
            String file = Json.s(a, "file");
            byte[] data = s.file(file);
            String title = Json.s(a, "title");
            atts.add(Json.obj("title", title, "suffix", State.ext(title), "size", data == null ? 0 : data.length,
                    "link", State.FILES + file));
        }
        if (atts.size() > 0) o.add("attactList", atts);
        o.addProperty("readed", true);
        return o;
    }
}

// Backend stand-in: follows/likes/collections, forum, help requests, short videos, lives, matches, parent classes, diary, search, share (areas F-N).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class ContentApi extends Api {
    static void routes(Map<String, H> m) {
        m.put("/api/public/follow", ContentApi::follow);
        m.put("/api/personal/follow", ContentApi::myFollows);
        m.put("/api/personal/unfollow", r -> unmark(r, "follow"));
        m.put("/api/personal/collect", ContentApi::myCollects);
        m.put("/api/personal/uncollection", r -> unmark(r, "collect"));
        // forum
        m.put("/api/nearby/tj_bbs", ContentApi::tjBbs);
        m.put("/api/public/get_bbs_list", r -> data(posts(r, "bbs", null)));
        m.put("/api/public/get_jyrj_list", r -> data(posts(r, "jyrj", null)));
        m.put("/api/public/get_bbs_list_fabu", r -> data(posts(r, null, r.uid())));
        m.put("/api/public/bbs_add", ContentApi::addPost);
        m.put("/api/public/bbs_delete", r -> { r.st.t("posts").remove(AccountApi.mine(r, "posts", "uid")); return ok("删除成功"); });
        m.put("/api/public/get_bbs_detail", ContentApi::postDetail);
        m.put("/api/public/get_bbs_comment", ContentApi::comments);
        m.put("/api/public/bbs_comments_add", ContentApi::addComment);
        m.put("/api/public/delete_bbs_comment", ContentApi::deleteComment);
        m.put("/api/public/bbs_zan_add", ContentApi::zan);
        // help requests
        m.put("/api/public/get_hbhz_list", r -> data(helps(r, filter(r.st.t("hbhz"), h -> "0".equals(s(h, "order_status")) && matches(h, r.s("search_title"), "title", "content")))));
        m.put("/api/public/get_hbhz_list_fabu", r -> data(helps(r, r.st.where("hbhz", "uid", r.uid()))));
        m.put("/api/public/get_hbhz_order", r -> data(helps(r, r.st.where("hbhz", "taker", r.uid()))));
        m.put("/api/public/hbhz_add", ContentApi::addHelp);
        m.put("/api/public/hbhz_delete", ContentApi::deleteHelp);
        m.put("/api/public/get_hbhz_detail", ContentApi::helpDetail);
        m.put("/api/public/hbhz_order_submit", ContentApi::takeHelp);
        m.put("/api/public/hbhz_order_complete", ContentApi::completeHelp);
        // videos and lives
        m.put("/api/public/get_footer_video_list", r -> data(o("list", videos(r, r.st.t("videos")))));
        m.put("/api/public/get_jp_video_list", r -> data(o("list", videos(r, filter(r.st.t("videos"), v -> is(v, "featured"))))));
        m.put("/api/public/get_footer_video_list_fabu", r -> data(o("list", videos(r, r.st.where("videos", "uid", r.uid())))));
        m.put("/api/public/video_add", ContentApi::addVideo);
        m.put("/api/public/home_video_deletebyid", r -> { r.st.t("videos").remove(AccountApi.mine(r, "videos", "uid")); return ok("删除成功"); });
        m.put("/api/public/get_live_info", ContentApi::liveInfo);
        m.put("/api/public/get_recommend_live", ContentApi::recommendLives);
        // parent classes, diary
        m.put("/api/public/get_parent_class", ContentApi::parentClasses);
        m.put("/api/public/parent_class_detail", ContentApi::parentClassDetail);
        m.put("/api/public/evaluate", r -> data(r.st.settings.getAsJsonObject("evaluate")));
        m.put("/api/parent/get_first", ContentApi::diaryFirst);
        m.put("/api/parent/get_word", r -> data(page(filter(r.st.where("diary", "uid", r.uid()), d -> !today().equals(s(d, "date"))), r)));
        m.put("/api/parent/send_word", ContentApi::diaryWrite);
        m.put("/api/parent/update", ContentApi::diaryAdd);
        m.put("/api/parent/get_resource", r -> { JsonObject d = AccountApi.mine(r, "diary", "uid"); return data(pick(d, "id", "cover", "resource", "date")); });
        // search, share
        m.put("/api/nearby/popular_search", ContentApi::hotWords);
        m.put("/api/nearby/search", ContentApi::search);
        m.put("/api/user/share", r -> o("result", 1, "msg", "获取成功", "data", s(r.st.settings, "share_image"),
                "url", s(r.st.settings, "share_url") + "?uid=" + r.uid()));
    }

    // ---- follows, likes, collections -----------------------------------------------------------

    /** Target tables by the type codes the app sends: 1 institution, 2 tutor, 3 match, 4/10 forum post, 5 course, 6 parent class. */
    static final Map<String, String> TARGETS = new java.util.HashMap<>();
    static {
        String[] t = {"1", "institutions", "2", "teachers", "3", "matches", "4", "posts", "5", "courses", "6", "parent_classes", "10", "posts"};
        for (int i = 0; i < t.length; i += 2) TARGETS.put(t[i], t[i + 1]);
    }

    static JsonObject findMark(State st, String uid, String kind, String type, String target) {
        for (JsonObject mk : st.where("marks", "uid", uid))
            if (kind.equals(s(mk, "kind")) && type.equals(s(mk, "type")) && target.equals(s(mk, "target"))) return mk;
        return null;
    }

    static boolean marked(State st, String uid, String kind, String type, String target) { return findMark(st, uid, kind, type, target) != null; }

    static int count(State st, String kind, String type, String target) {
        return filter(st.t("marks"), mk -> kind.equals(s(mk, "kind")) && type.equals(s(mk, "type")) && target.equals(s(mk, "target"))).size();
    }

    static Object follow(Req r) {
        String type = r.need("type", "缺少类型"), id = r.need("id", "缺少id"), op = r.s("operate", "follow");
        if (!op.matches("follow|praise|collect")) throw fail("操作不正确");
        String table = TARGETS.get(type);
        JsonObject target = table == null ? null : r.st.byId(table, id);
        if (target == null) throw fail("内容不存在");
        JsonObject mk = findMark(r.st, r.uid(), op, type, id);
        boolean on = "1".equals(r.s("status", "1"));
        String what = op.equals("follow") ? "关注" : op.equals("praise") ? "点赞" : "收藏";
        if (on && mk == null) {
            if (op.equals("follow") && r.uid().equals(s(target, "uid"))) throw fail("不能关注自己");
            r.st.insert("marks", o("uid", r.uid(), "kind", op, "type", type, "target", id));
            if (op.equals("follow")) AccountApi.notify(r.st, s(target, "uid"), "0", "新的粉丝", s(r.user(), "nickname", s(r.user(), "mobile")) + " 关注了您");
        } else if (!on && mk != null) r.st.t("marks").remove(mk);
        return ok(on ? what + "成功" : "已取消" + what);
    }

    static Object unmark(Req r, String kind) {
        JsonObject mk = findMark(r.st, r.uid(), kind, r.s("type"), r.s("to_id"));
        if (mk == null) throw fail("记录不存在");
        r.st.t("marks").remove(mk);
        return ok("follow".equals(kind) ? "已取消关注" : "已取消收藏");
    }

    static List<JsonObject> myMarks(Req r, String kind) {
        return filter(r.st.where("marks", "uid", r.uid()), mk -> kind.equals(s(mk, "kind")));
    }

    static Object myFollows(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mk : myMarks(r, "follow")) {
            JsonObject t = r.st.byId(TARGETS.get(s(mk, "type")), s(mk, "target"));
            if (t == null) continue;
            boolean tutor = "2".equals(s(mk, "type"));
            rows.add(o("id", s(t, "id"), "type", num(mk, "type"), "name", s(t, "name"), "image", s(t, tutor ? "avatar" : "image", ""),
                    "desc", s(t, tutor ? "good_at" : "desc", ""), "subject", s(t, "major", ""), "teach_age", s(t, "teach_age", "")));
        }
        return data(page(rows, r));
    }

    static Object myCollects(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mk : myMarks(r, "collect")) {
            JsonObject t = r.st.byId(TARGETS.get(s(mk, "type")), s(mk, "target"));
            if (t == null) continue;
            rows.add(o("id", s(t, "id"), "type", s(mk, "type"), "name", s(t, "title", s(t, "name", "")), "image", s(t, "cover", s(t, "image", "")),
                    "collects", String.valueOf(count(r.st, "collect", s(mk, "type"), s(t, "id")))));
        }
        return data(page(rows, r));
    }

    // ---- forum -----------------------------------------------------------------------------------

    static JsonObject author(State st, String uid) {
        JsonObject u = st.user(uid);
        return o("avatar", s(u, "avatar", ""), "nickname", s(u, "nickname", s(u, "mobile", "")));
    }

    static JsonObject post(Req r, JsonObject p) {
        JsonObject o = with(pick(p, "id", "title", "content", "image", "userid=uid", "datetime=created"), "distance", distance(r, p),
                "zancount", String.valueOf(count(r.st, "zan", "4", s(p, "id"))),
                "commentcount", String.valueOf(r.st.where("comments", "bbsid", s(p, "id")).size()));
        for (Map.Entry<String, JsonElement> e : author(r.st, s(p, "uid")).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static JsonArray posts(Req r, String kind, String uid) {
        List<JsonObject> ps = filter(r.st.t("posts"), p -> (kind == null || kind.equals(s(p, "kind"))) && (uid == null || uid.equals(s(p, "uid")))
                && matches(p, r.s("search_title"), "title", "content"));
        JsonArray a = new JsonArray();
        for (JsonElement e : page(ps, r)) a.add(post(r, e.getAsJsonObject()));
        return a;
    }

    static Object tjBbs(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject p : filter(r.st.t("posts"), p -> is(p, "recommend")))
            a.add(o("banner_teacherid", s(p, "id"), "banner_title", s(p, "title"), "banner_url", s(p, "image", "").split(",")[0], "banner_type", "4"));
        for (JsonObject h : filter(r.st.t("hbhz"), h -> is(h, "recommend")))
            a.add(o("banner_teacherid", s(h, "id"), "banner_title", s(h, "title"), "banner_url", s(h, "image", "").split(",")[0], "banner_type", "5"));
        return data(a);
    }

    static Object addPost(Req r) {
        r.user();
        r.st.insert("posts", o("uid", r.uid(), "kind", "bbs", "title", r.need("title", "请输入问题"), "content", r.s("content"), "image", r.s("image"),
                "lat", r.s("lat"), "lng", r.s("lng")));
        MoneyApi.points(r.st, r.uid(), 5, "发布论坛");
        return ok("发布成功");
    }

    static JsonObject postById(Req r, String id) {
        JsonObject p = r.st.byId("posts", id);
        if (p == null) throw fail("帖子不存在");
        return p;
    }

    static Object postDetail(Req r) {
        JsonObject p = postById(r, r.s("id")), o = post(r, p);
        JsonObject u = r.userOrNull();
        String uid = u == null ? "" : s(u, "id");
        o.addProperty("iszan", marked(r.st, uid, "zan", "4", s(p, "id")) ? "1" : "0");
        o.addProperty("is_collect", marked(r.st, uid, "collect", "10", s(p, "id")) ? "1" : "0");
        return data(o);
    }

    static Object comments(Req r) {
        postById(r, r.s("bbsid"));
        JsonArray a = new JsonArray();
        for (JsonElement e : page(r.st.where("comments", "bbsid", r.s("bbsid")), r)) {
            JsonObject c = e.getAsJsonObject(), o = pick(c, "id", "content", "userid=uid", "created");
            for (Map.Entry<String, JsonElement> x : author(r.st, s(c, "uid")).entrySet()) o.add(x.getKey(), x.getValue());
            a.add(o);
        }
        return data(o("list", a));
    }

    static Object addComment(Req r) {
        JsonObject p = postById(r, r.s("bbsid"));
        r.st.insert("comments", o("bbsid", s(p, "id"), "uid", r.uid(), "content", r.need("content", "请输入评论内容")));
        if (!r.uid().equals(s(p, "uid"))) AccountApi.notify(r.st, s(p, "uid"), "0", "新的评论", "有人评论了您的帖子：" + s(p, "title"));
        return ok("评论成功");
    }

    static Object deleteComment(Req r) {
        JsonObject c = r.st.byId("comments", r.need("id", "缺少id"));
        JsonObject p = c == null ? null : r.st.byId("posts", s(c, "bbsid"));
        if (c == null || !r.uid().equals(s(c, "uid")) && (p == null || !r.uid().equals(s(p, "uid")))) throw fail("只能删除自己的评论");
        r.st.t("comments").remove(c);
        return ok("删除成功");
    }

    /** Toggles the caller's like; status 0 = now liked, 1 = like taken back. */
    static Object zan(Req r) {
        JsonObject p = postById(r, r.s("bbsid"));
        JsonObject mk = findMark(r.st, r.uid(), "zan", "4", s(p, "id"));
        if (mk == null) { r.st.insert("marks", o("uid", r.uid(), "kind", "zan", "type", "4", "target", s(p, "id"))); return with(ok("点赞成功"), "status", 0); }
        r.st.t("marks").remove(mk);
        return with(ok("已取消点赞"), "status", 1);
    }

    // ---- help requests ---------------------------------------------------------------------------

    /** status as the lists read it: "" waiting for a taker, "0" in progress, "1" done. */
    static JsonArray helps(Req r, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : page(rows, r)) {
            JsonObject h = e.getAsJsonObject();
            a.add(with(pick(h, "id", "title", "content", "image", "address", "order_status", "datetime=created"), "distance", distance(r, h),
                    "status", "2".equals(s(h, "order_status")) ? "1" : "1".equals(s(h, "order_status")) ? "0" : ""));
        }
        return a;
    }

    static Object addHelp(Req r) {
        r.user();
        r.st.insert("hbhz", o("uid", r.uid(), "title", r.need("title", "请输入事件的名称"), "content", r.s("content"), "image", r.s("image"),
                "username", r.need("username", "请输入您的姓名"), "tel", r.need("tel", "请输入联系电话"), "address", r.need("address", "请输入事件的地址"),
                "lat", r.s("lat"), "lng", r.s("lng"), "order_status", "0", "taker", ""));
        return ok("发布成功");
    }

    static Object deleteHelp(Req r) {
        JsonObject h = AccountApi.mine(r, "hbhz", "uid");
        if ("1".equals(s(h, "order_status"))) throw fail("已被接单，不能删除");
        r.st.t("hbhz").remove(h);
        return ok("删除成功");
    }

    static JsonObject help(Req r) {
        JsonObject h = r.st.byId("hbhz", r.need("id", "缺少id"));
        if (h == null) throw fail("内容不存在");
        return h;
    }

    static Object helpDetail(Req r) {
        JsonObject h = help(r), u = r.userOrNull();
        String uid = u == null ? "" : s(u, "id");
        JsonObject o = with(pick(h, "id", "title", "content", "image", "username", "tel", "address", "lat", "lng", "order_status", "userid=uid"), "distance", distance(r, h));
        if (!uid.equals(s(h, "uid")) && !uid.equals(s(h, "taker"))) o.addProperty("tel", "***********");
        return data(o);
    }

    static Object takeHelp(Req r) {
        JsonObject h = help(r);
        if (r.uid().equals(s(h, "uid"))) return with(ok("不能接自己发布的单"), "status", 0);
        if (!"0".equals(s(h, "order_status"))) return with(ok("该单已被接"), "status", 0);
        h.addProperty("order_status", "1");
        h.addProperty("taker", r.uid());
        AccountApi.notify(r.st, s(h, "uid"), "1", "帮帮好找", "您发布的「" + s(h, "title") + "」已被接单");
        return with(ok("接单成功"), "status", 1);
    }

    static Object completeHelp(Req r) {
        JsonObject h = help(r);
        if (!r.uid().equals(s(h, "taker")) || !"1".equals(s(h, "order_status"))) throw fail("订单状态不正确");
        h.addProperty("order_status", "2");
        AccountApi.notify(r.st, s(h, "uid"), "1", "帮帮好找", "「" + s(h, "title") + "」已完成");
        return ok("已完成");
    }

    // ---- videos and lives ----------------------------------------------------------------------

    static JsonArray videos(Req r, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : page(rows, r)) {
            JsonObject v = e.getAsJsonObject(), o = pick(v, "id", "name", "image", "video_url", "roomid", "content", "datetime=created");
            for (Map.Entry<String, JsonElement> x : author(r.st, s(v, "uid")).entrySet()) o.add(x.getKey(), x.getValue());
            a.add(o);
        }
        return a;
    }

    static Object addVideo(Req r) {
        JsonObject u = r.user();
        String url = r.need("url", "请先上传视频");
        r.st.insert("videos", o("uid", r.uid(), "name", r.s("name", s(u, "nickname", "") + "的视频"), "image", r.s("image", s(r.st.settings, "share_image")),
                "video_url", url, "roomid", "room" + r.st.newId(), "content", r.s("content")));
        return ok("发布成功");
    }

    static JsonObject live(Req r, JsonObject l) {
        JsonObject t = r.st.byId("teachers", s(l, "teacher_id"));
        JsonObject u = r.userOrNull();
        return with(l, "teacher_name", s(t, "name", ""), "teacher_desc", s(t, "desc", ""), "accid", s(t, "uid", ""),
                "follow", u != null && marked(r.st, s(u, "id"), "follow", "2", s(l, "teacher_id")) ? 1 : 0);
    }

    static Object liveInfo(Req r) {
        List<JsonObject> ls = filter(r.st.t("lives"), l -> is(l, "featured"));
        if (ls.isEmpty()) throw fail("暂无直播");
        return data(live(r, ls.get(0)));
    }

    static Object recommendLives(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : r.st.t("lives")) if (!s(l, "id").equals(r.s("id"))) rows.add(live(r, l));
        return data(page(rows, r));
    }

    // ---- parent classes ----------------------------------------------------------------------------

    /** The price a caller pays for a parent class: VIPs the vip_price, others price (-1 = members only). */
    static String classPrice(Req r, JsonObject c) {
        return "1".equals(MoneyApi.vipStatus(r.userOrNull())) ? s(c, "vip_price", "0") : s(c, "price", "0");
    }

    static JsonObject parentClass(Req r, JsonObject c) {
        String p = s(c, "price", "0");
        return with(pick(c, "id", "title", "cover", "image", "description", "video", "type", "created"), "is_pay", MoneyApi.owns(r, "parent_class", c) ? "1" : "0",
                "price", "-1".equals(p) ? "-2" : dbl(c, "price") == 0 ? "0" : p, "url", r.s("api_url", s(r.st.settings, "api_base")) + "/h5/parent_class/" + s(c, "id"));
    }

    static Object parentClasses(Req r) {
        String type = r.s("type");
        List<JsonObject> cs = filter(r.st.t("parent_classes"), c -> (type.isEmpty() || type.equals(s(c, "type"))) && matches(c, r.s("search_title"), "title", "description"));
        JsonArray a = new JsonArray();
        for (JsonElement e : page(cs, r)) a.add(parentClass(r, e.getAsJsonObject()));
        return data(o("list", a));
    }

    static Object parentClassDetail(Req r) {
        JsonObject c = r.st.byId("parent_classes", r.s("classid"));
        if (c == null) throw fail("课程不存在");
        JsonObject o = parentClass(r, c);
        o.addProperty("price", s(c, "vip_price", "0") + "," + s(c, "price", "0"));
        return data(o);
    }

    /** The page a parent class's url points at (GET /h5/parent_class/{id}). */
    static String parentClassPage(State st, String id) {
        JsonObject c = st.byId("parent_classes", id);
        if (c == null) return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(s(c, "title")) + "</title></head><body><h3>" + esc(s(c, "title"))
                + "</h3><p>" + esc(s(c, "description", "")) + "</p><div>" + esc(s(c, "content", "")) + "</div>"
                + (s(c, "video", "").isEmpty() ? "" : "<video controls src=\"" + esc(s(c, "video")) + "\"></video>") + "</body></html>";
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    // ---- diary -----------------------------------------------------------------------------------

    static JsonObject todayDiary(Req r) {
        for (JsonObject d : r.st.where("diary", "uid", r.uid())) if (today().equals(s(d, "date"))) return d;
        String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return r.st.insert("diary", o("uid", r.uid(), "accid", r.uid(), "date", today(), "week", week[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1],
                "weather", s(r.st.settings, "weather"), "text", "", "cover", "1", "resource", new JsonArray()));
    }

    static Object diaryFirst(Req r) {
        if (r.s("id").isEmpty()) return data(todayDiary(r));
        return data(AccountApi.mine(r, "diary", "uid"));
    }

    static Object diaryWrite(Req r) {
        JsonObject d = todayDiary(r);
        if (r.body.has("text")) d.addProperty("text", r.s("text"));
        if (r.body.has("cover")) {
            if (r.i("cover", 0) < 1 || r.i("cover", 0) > 10) throw fail("皮肤不正确");
            d.addProperty("cover", r.s("cover"));
        }
        if (r.body.has("resource")) {
            JsonArray res = new JsonArray();
            JsonElement e = r.body.get("resource");
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) res.add(pick(x.getAsJsonObject(), "type", "url"));
            d.add("resource", res);
        }
        return ok("保存成功");
    }

    static Object diaryAdd(Req r) {
        String type = r.s("type");
        if (!type.matches("image|video|voice")) throw fail("文件类型不正确");
        arr(todayDiary(r), "resource").add(o("type", type, "url", r.need("url", "缺少文件地址")));
        return ok("保存成功");
    }

    // ---- search ----------------------------------------------------------------------------------

    static Object hotWords(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject w : r.st.t("hot_words")) if (r.s("type").isEmpty() || r.s("type").equals(s(w, "type"))) a.add(s(w, "word"));
        return data(a);
    }

    static Object search(Req r) {
        String q = r.need("keyword", "请输入关键字"), type = r.s("type");
        JsonObject u = r.userOrNull();
        JsonArray a = new JsonArray();
        Object[][] kinds = {{"1", "institutions", "name", "desc", "image"}, {"2", "teachers", "name", "good_at", "avatar"}, {"3", "matches", "name", "desc", "image"},
                {"4", "posts", "title", "content", "image"}, {"5", "hbhz", "title", "content", "image"}, {"6", "parent_classes", "title", "description", "cover"},
                {"7", "diary", "date", "text", "-"}};
        for (Object[] k : kinds) {
            if (!type.isEmpty() && !type.equals(k[0])) continue;
            for (JsonObject x : r.st.t((String) k[1])) {
                if (!matches(x, q, (String) k[2], (String) k[3]) || is(x, "deleted")) continue;
                if (k[0].equals("7") && (u == null || !s(u, "id").equals(s(x, "uid")))) continue;
                if ((k[0].equals("1") || k[0].equals("2")) && !TutorApi.approved(x)) continue;
                a.add(o("id", s(x, "id"), "type", k[0], "name", s(x, (String) k[2]), "desc", s(x, (String) k[3], ""),
                        "image", s(x, (String) k[4], "").split(",")[0], "price", k[0].equals("6") ? s(x, "vip_price", "0") + "," + s(x, "price", "0") : s(x, "price", "")));
            }
        }
        return data(a);
    }
}

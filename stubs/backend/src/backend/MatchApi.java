// Backend stand-in: matches (match points "zysd" and match videos "jcss"), enrolments, activities, my enrolments and classes (areas E, J, N).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class MatchApi extends Api {
    static void routes(Map<String, H> m) {
        m.put("/api/match/list", r -> data(list(r, filter(visible(r, "zysd"), x -> r.s("inst_id").isEmpty() || r.s("inst_id").equals(s(x, "inst_id"))))));
        m.put("/api/match/hot", MatchApi::hot);
        m.put("/api/match/detail", r -> data(detail(r, match(r, r.s("id")))));
        m.put("/api/match/history_new", r -> nested(r, filter(visible(r, "jcss"), x -> r.s("type").isEmpty() || r.s("type").equals(s(x, "type")))));
        m.put("/api/match/my_history_new", r -> nested(r, mine(r, "jcss")));
        m.put("/api/match/my_zysd_list", r -> nested(r, mine(r, "zysd")));
        m.put("/api/match/jigou_my_zysd_list", MatchApi::instMatches);
        m.put("/api/match/over_saidian", r -> { JsonObject x = own(r, r.s("id")); x.addProperty("is_status", "1"); return ok("已结束报名"); });
        m.put("/api/teacher/jcss_set_state", r -> { own(r, r.s("id")).addProperty("deleted", true); return ok("删除成功"); });
        m.put("/api/publish/match", r -> publish(r, "zysd"));
        m.put("/api/publish/jcss_match", r -> publish(r, "jcss"));
        m.put("/api/match/enroll_baoming_check", r -> { canEnroll(r, match(r, r.s("id"))); return ok("可以报名"); });
        m.put("/api/match/enroll", MatchApi::enroll);
        m.put("/api/activity/detail", r -> { JsonObject a = r.st.byId("activities", r.s("id")); if (a == null) throw fail("活动不存在");
            return data(with(a, "is_pay", MoneyApi.owns(r, "activity", a) ? "1" : "0")); });
        m.put("/api/enroll/my_match", MatchApi::myEnrolments);
        m.put("/api/enroll/update_status", MatchApi::updateEnrolment);
        m.put("/api/enroll/my_classes", MatchApi::myClasses);
    }

    static List<JsonObject> visible(Req r, String kind) {
        return filter(r.st.t("matches"), x -> kind.equals(s(x, "kind")) && !is(x, "deleted") && matches(x, r.s("search_title"), "name", "desc"));
    }

    static List<JsonObject> mine(Req r, String kind) {
        return filter(r.st.where("matches", "uid", r.uid()), x -> kind.equals(s(x, "kind")) && !is(x, "deleted"));
    }

    static JsonObject match(Req r, String id) {
        JsonObject x = r.st.byId("matches", id);
        if (x == null || is(x, "deleted")) throw fail("赛事不存在");
        return x;
    }

    static JsonObject own(Req r, String id) {
        JsonObject x = r.st.byId("matches", id);
        if (x == null || !r.uid().equals(s(x, "uid"))) throw fail("记录不存在");
        return x;
    }

    static List<JsonObject> enrolments(State st, String matchId) {
        return filter(st.where("match_enrolls", "match_id", matchId), e -> !"0".equals(s(e, "status")));
    }

    static JsonObject item(Req r, JsonObject x) {
        JsonObject i = r.st.byId("institutions", s(x, "inst_id"));
        JsonObject u = r.userOrNull();
        String d = distance(r, x);
        boolean in = u != null && filter(enrolments(r.st, s(x, "id")), e -> s(u, "id").equals(s(e, "uid"))).size() > 0;
        return with(pick(x, "id", "name", "image", "desc", "address", "time", "type", "video", "views", "price", "created", "inst_id"),
                "is_status", s(x, "is_status", "0"), "distance", d.isEmpty() ? "0" : d.replace("km", ""), "jigou_name", s(i, "name", ""),
                "avatar", s(i, "image", ""), "good_at", s(i, "field", ""), "teach_age", s(i, "inst_age", ""), "min_price", s(x, "price", "0"),
                "is_baoming", in ? "1" : "", "bmcount", String.valueOf(enrolments(r.st, s(x, "id")).size()));
    }

    static JsonArray list(Req r, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : page(rows, r)) a.add(item(r, e.getAsJsonObject()));
        return a;
    }

    /** data.list.list: the shape of the replay and "my published" lists. */
    static Object nested(Req r, List<JsonObject> rows) {
        return data(o("list", o("list", list(r, rows), "total", rows.size(), "page", r.i("page", 1))));
    }

    static Object hot(Req r) {
        List<JsonObject> rows = new ArrayList<>(visible(r, "zysd"));
        rows.sort(Comparator.comparing((JsonObject x) -> -enrolments(r.st, s(x, "id")).size()));
        return data(list(r, rows));
    }

    static JsonObject detail(Req r, JsonObject x) {
        x.addProperty("views", num(x, "views") + 1);
        JsonObject o = item(r, x);
        JsonObject u = r.userOrNull();
        o.addProperty("details", s(x, "details", ""));
        o.add("images", arr(x, "images"));
        o.addProperty("watch_type", s(x, "watch_type", "1"));
        o.addProperty("is_pay", MoneyApi.owns(r, "match", x) || !(dbl(x, "price") > 0) ? "1" : "0");
        o.addProperty("is_collect", u != null && ContentApi.marked(r.st, s(u, "id"), "collect", "3", s(x, "id")) ? "1" : "0");
        return o;
    }

    static Object instMatches(Req r) {
        JsonObject i = TutorApi.myInst(r);
        List<JsonObject> rows = filter(r.st.where("matches", "inst_id", s(i, "id")), x -> !is(x, "deleted") && (r.s("type").isEmpty() || r.s("type").equals(s(x, "type"))));
        return data(list(r, rows));
    }

    static Object publish(Req r, String kind) {
        r.user();
        JsonObject i = r.st.find("institutions", "uid", r.uid());
        if ("zysd".equals(kind) && (i == null || !TutorApi.approved(i))) throw fail("只有入驻机构可以发布赛点");
        r.need("name", "请输入标题");
        r.need("desc", "请输入内容");
        if (!r.s("type").matches("[123]")) throw fail("请选择类型");
        JsonArray images = r.list("image");
        if ("jcss".equals(kind) && r.s("video").isEmpty()) throw fail("请上传视频");
        r.st.insert("matches", o("uid", r.uid(), "inst_id", i == null ? "" : s(i, "id"), "kind", kind, "name", r.s("name"), "desc", r.s("desc"),
                "details", r.s("details"), "address", r.s("address"), "time", r.s("time"), "type", r.s("type"), "watch_type", r.s("watch_type", "1"),
                "images", images, "image", images.size() > 0 ? images.get(0).getAsString() : "", "video", r.s("video"), "views", 0, "is_status", "0",
                "price", "0", "lat", r.s("lat"), "lng", r.s("lng")));
        return ok("发布成功");
    }

    static void canEnroll(Req r, JsonObject x) {
        if (!"zysd".equals(s(x, "kind"))) throw fail("该赛事不能报名");
        if (!"0".equals(s(x, "is_status", "0"))) throw fail("报名已结束");
        for (JsonObject e : enrolments(r.st, s(x, "id"))) if (r.uid().equals(s(e, "uid"))) throw fail("您已经报名了");
    }

    static Object enroll(Req r) {
        JsonObject x = match(r, r.s("match_id"));
        canEnroll(r, x);
        String type = r.s("type", "1");
        if (!type.matches("[12]")) throw fail("报名类型不正确");
        r.need("name", "请输入姓名");
        if (!AccountApi.isMobile(r.s("mobile"))) throw fail("请输入正确的手机号");
        if ("1".equals(type) && !r.s("sex").matches("[xo]")) throw fail("请选择性别");
        if ("2".equals(type) && r.i("count", 0) < 2) throw fail("请输入团队人数");
        r.st.insert("match_enrolls", o("uid", r.uid(), "match_id", s(x, "id"), "type", type, "name", r.s("name"), "age", r.s("age"), "sex", r.s("sex"),
                "mobile", r.s("mobile"), "count", r.s("count", "1"), "opus_images", r.list("opus_images"), "opus_video", r.list("opus_video"), "status", "1"));
        AccountApi.notify(r.st, s(x, "uid"), "1", "新的报名", r.s("name") + " 报名了 " + s(x, "name"));
        return ok("报名成功");
    }

    /** Match (type 1) and class (type 2) enrolments; id is the match or class, eid the enrolment. */
    static Object myEnrolments(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : r.st.where("match_enrolls", "uid", r.uid())) {
            JsonObject x = r.st.byId("matches", s(e, "match_id"));
            if (x != null) rows.add(o("id", s(x, "id"), "eid", s(e, "id"), "match_id", s(x, "id"), "type", "1", "name", s(x, "name"), "image", s(x, "image"),
                    "desc", s(x, "desc"), "created", s(e, "created"), "status", s(e, "status")));
        }
        for (JsonObject e : r.st.where("class_enrolls", "uid", r.uid())) {
            JsonObject c = r.st.byId("inst_classes", s(e, "class_id"));
            if (c != null) rows.add(o("id", s(c, "id"), "eid", s(e, "id"), "type", "2", "name", s(c, "name"), "image", s(c, "image"),
                    "desc", s(c, "desc"), "created", s(e, "created"), "status", s(e, "status")));
        }
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "created")).reversed());
        return data(rows);
    }

    static Object updateEnrolment(Req r) {
        JsonObject e = r.st.byId("match_enrolls", r.need("enroll_id", "缺少id"));
        if (e == null || !r.uid().equals(s(e, "uid"))) throw fail("记录不存在");
        String st = r.s("status");
        if (!st.matches("[012]")) throw fail("状态不正确");
        e.addProperty("status", st);
        return ok("0".equals(st) ? "已取消报名" : "操作成功");
    }

    /** Bought courses ("course") and parent classes ("parent_class"). */
    static Object myClasses(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : r.st.where("purchases", "uid", r.uid())) {
            String kind = s(p, "kind");
            JsonObject x = r.st.byId("course".equals(kind) ? "courses" : "parent_classes", s(p, "target"));
            if (x == null || !kind.matches("course|parent_class")) continue;
            rows.add(o("id", s(x, "id"), "type", kind, "title", s(x, "title"), "cover", s(x, "cover"), "content", s(x, "course".equals(kind) ? "content" : "description", ""),
                    "created", s(p, "created"), "price", s(x, "price")));
        }
        return data(o("list", page(rows, r)));
    }
}

// Backend stand-in: tutors, their courses, tutor centre and live applications; institutions and their classes (areas D, E, I, S).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class TutorApi extends Api {
    static void routes(Map<String, H> m) {
        // tutors
        m.put("/api/nearby/tj_teacher", r -> data(banners(r.st, "teachers", "2")));
        m.put("/api/nearby/teacher", TutorApi::teachers);
        m.put("/api/nearby/teacher_detail", TutorApi::teacherDetail);
        m.put("/api/nearby/course", TutorApi::courses);
        m.put("/api/nearby/course_detail", TutorApi::courseDetail);
        m.put("/api/teacher/get_teacher_id", TutorApi::teacherIdOf);
        // tutor centre
        m.put("/api/teacher/applay_status", TutorApi::applyStatus);
        m.put("/api/public/teacher_field", r -> data(filter(r.st.t("fields"), f -> r.s("type").isEmpty() || r.s("type").equals(s(f, "type")))));
        m.put("/api/teacher/apply", TutorApi::apply);
        m.put("/api/teacher/get_data", r -> data(teacherData(r, myTeacher(r))));
        m.put("/api/teacher/set_data", TutorApi::setData);
        m.put("/api/teacher/set_mediapay", TutorApi::setMediaPay);
        m.put("/api/teacher/teacher_login", TutorApi::teacherLogin);
        m.put("/api/teacher/get_personal_info", r -> data(centre(r, myTeacher(r), "2", s(myTeacher(r), "id"))));
        m.put("/api/teacher/course", TutorApi::myCourses);
        m.put("/api/teacher/set_state", TutorApi::setState);
        m.put("/api/teacher/publish", TutorApi::publish);
        m.put("/api/teacher/my_fans", r -> data(o("list", page(fans(r.st, "2", s(myTeacher(r), "id")), r))));
        m.put("/api/teacher/income_detail", TutorApi::income);
        m.put("/api/teacher/apply_live", r -> applyLive(r, null));
        m.put("/api/teacher/update_apply_live", r -> applyLive(r, lastLive(r)));
        m.put("/api/teacher/get_apply_live", r -> { JsonObject l = lastLive(r); if (l == null) throw fail("暂无直播申请"); return data(l); });
        // institutions
        m.put("/api/nearby/tj_jigou", r -> data(banners(r.st, "institutions", "1")));
        m.put("/api/nearby/institution", TutorApi::institutions);
        m.put("/api/nearby/institution_detail", TutorApi::institutionDetail);
        m.put("/api/nearby/get_detail", r -> data(instData(myInst(r))));
        m.put("/api/publish/applay_jigou_status", TutorApi::instApplyStatus);
        m.put("/api/publish/institution", r -> saveInst(r, null));
        m.put("/api/publish/institution_update", r -> saveInst(r, myInst(r)));
        m.put("/api/public/get_jigou_info", r -> data(centre(r, myInst(r), "1", s(myInst(r), "id"))));
        m.put("/api/public/jigou_my_fans", r -> data(o("list", page(fans(r.st, "1", s(myInst(r), "id")), r))));
        m.put("/api/nearby/institution_class", r -> data(o("list", page(filter(r.st.t("inst_classes"), c -> r.s("inst_id").equals(s(c, "inst_id"))), r))));
        m.put("/api/nearby/class_detail", TutorApi::classDetail);
        m.put("/api/nearby/class_enroll", TutorApi::classEnroll);
        m.put("/api/enroll/bx_update_status", r -> { JsonObject e = AccountApi.mine(r, "class_enrolls", "uid"); e.addProperty("status", r.need("status", "缺少状态")); return ok(); });
    }

    // ---- shared views -------------------------------------------------------------------------

    static boolean approved(JsonObject o) { return num(o, "status") == 2; }

    /** Banner entries (recommended tutors or institutions). */
    static JsonArray banners(State st, String table, String type) {
        JsonArray a = new JsonArray();
        for (JsonObject o : st.t(table))
            if (approved(o) && is(o, "recommend"))
                a.add(o("banner_teacherid", s(o, "id"), "banner_title", s(o, "name"), "banner_url", s(o, "cover", s(o, "image", "")), "banner_type", type));
        return a;
    }

    /** A course as the lists show it, with is_pay for the caller. */
    static JsonObject course(Req r, JsonObject c) {
        JsonObject o = pick(c, "id", "teacher_id", "title", "cover", "video", "content", "price", "views", "type", "roomid", "created", "images");
        o.addProperty("is_pay", MoneyApi.owns(r, "course", c) ? "1" : "0");
        o.addProperty("praise", String.valueOf(ContentApi.count(r.st, "praise", "5", s(c, "id"))));
        return o;
    }

    static List<JsonObject> listedCourses(State st, String teacherId) {
        return filter(st.t("courses"), c -> s(c, "teacher_id", "").equals(teacherId) && num(c, "adopt") == 2 && "1".equals(s(c, "status")));
    }

    static JsonObject teacherItem(Req r, JsonObject t) {
        JsonObject o = pick(t, "id", "name", "avatar", "cover", "good_at", "major", "school", "teach_age", "teacher_type", "type", "desc",
                "good_comment", "zx_count", "ask_sum", "login_status", "media", "video", "address", "lat", "lng", "accid=uid");
        o.addProperty("distance", distance(r, t));
        List<JsonObject> cs = listedCourses(r.st, s(t, "id"));
        o.add("hot_course", cs.isEmpty() ? null : course(r, cs.get(0)));
        double min = Double.MAX_VALUE;
        for (JsonObject c : cs) if (dbl(c, "price") > 0) min = Math.min(min, dbl(c, "price"));
        o.addProperty("min_price", min == Double.MAX_VALUE ? "0" : money(min));
        o.addProperty("fans_count", String.valueOf(fans(r.st, "2", s(t, "id")).size()));
        return o;
    }

    /** Followers of a tutor (type 2) or institution (type 1), newest first. */
    static List<JsonObject> fans(State st, String type, String target) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mk : st.t("marks"))
            if ("follow".equals(s(mk, "kind")) && type.equals(s(mk, "type")) && target.equals(s(mk, "target"))) {
                JsonObject u = st.user(s(mk, "uid"));
                if (u != null) out.add(o("id", s(u, "id"), "avatar", s(u, "avatar"), "nickname", s(u, "nickname", s(u, "mobile")), "follow_at", secs(s(mk, "created"))));
            }
        return out;
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as epoch seconds (what the fans lists show). */
    static String secs(String t) {
        try { return String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime() / 1000); } catch (Exception e) { return "0"; }
    }

    // ---- tutors -------------------------------------------------------------------------------

    static Object teachers(Req r) {
        String q = r.s("search_title"), type = r.s("type");
        List<JsonObject> ts = filter(r.st.t("teachers"), t -> approved(t) && (type.isEmpty() || type.equals(s(t, "type")))
                && matches(t, q, "name", "good_at", "school", "major"));
        ts.sort(Comparator.comparing((JsonObject t) -> !"1".equals(s(t, "login_status"))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : page(ts, r)) rows.add(teacherItem(r, e.getAsJsonObject()));
        return data(rows);
    }

    static JsonObject teacher(Req r, String id) {
        JsonObject t = r.st.byId("teachers", id);
        if (t == null || !approved(t)) throw fail("导师不存在");
        return t;
    }

    static Object teacherDetail(Req r) {
        JsonObject t = teacher(r, r.s("teacher_id"));
        JsonObject o = teacherItem(r, t);
        JsonObject u = r.userOrNull();
        o.addProperty("is_follow", u != null && ContentApi.marked(r.st, s(u, "id"), "follow", "2", s(t, "id")) ? 1 : 0);
        o.addProperty("online", "1".equals(s(t, "login_status")));
        return data(o);
    }

    static Object courses(Req r) {
        String tid = r.s("teacher_id"), type = r.s("type");
        List<JsonObject> cs = filter(listedCourses(r.st, tid), c -> type.isEmpty() || type.equals(s(c, "type")));
        JsonArray a = new JsonArray();
        for (JsonElement e : page(cs, r)) a.add(course(r, e.getAsJsonObject()));
        return data(o("list", a, "totalCount", String.valueOf(cs.size())));
    }

    static Object courseDetail(Req r) {
        JsonObject c = r.st.byId("courses", r.s("course_id"));
        if (c == null || num(c, "adopt") != 2 || !"1".equals(s(c, "status"))) throw fail("课程不存在或已下架");
        c.addProperty("views", num(c, "views") + 1);
        JsonObject o = course(r, c);
        JsonObject u = r.userOrNull();
        String uid = u == null ? "" : s(u, "id");
        o.addProperty("views", String.valueOf(num(c, "views") - 1));
        o.addProperty("is_praise", ContentApi.marked(r.st, uid, "praise", "5", s(c, "id")) ? "1" : "0");
        o.addProperty("is_collect", ContentApi.marked(r.st, uid, "collect", "5", s(c, "id")) ? "1" : "0");
        return data(o);
    }

    static Object teacherIdOf(Req r) {
        String accid = r.need("accid", "缺少accid");
        JsonObject t = r.st.find("teachers", "uid", accid);
        if (t == null) t = r.st.byId("teachers", accid); // the close dialog passes the consulted tutor's id
        if (t == null) throw fail("该用户不是导师");
        return o("result", 1, "msg", "获取成功", "teacher_id", s(t, "id"), "avatar", s(t, "avatar"));
    }

    // ---- tutor centre ---------------------------------------------------------------------------

    static JsonObject myTeacher(Req r) {
        JsonObject t = r.st.find("teachers", "uid", r.uid());
        if (t == null || !approved(t)) throw fail("您还不是导师");
        return t;
    }

    static boolean profileComplete(JsonObject u) {
        return !s(u, "nickname", "").isEmpty() && !s(u, "sex", "").isEmpty() && !s(u, "birthday", "").isEmpty();
    }

    static Object applyStatus(Req r) {
        JsonObject u = r.user(), t = r.st.find("teachers", "uid", r.uid());
        if (t != null && approved(t)) throw fail("您已经是导师了");
        if (t != null && num(t, "status") == 1) throw fail("您的申请正在审核中");
        return o("result", 1, "msg", "可以申请", "userinfo", profileComplete(u) ? "1" : "0");
    }

    static final String[] TEACHER_FIELDS = {"school", "major", "teach_age", "good_at", "desc", "address", "lat", "lng", "type", "teacher_type", "cover", "certificate"};

    static Object apply(Req r) {
        JsonObject u = r.user();
        if (!profileComplete(u)) throw fail("请先完善个人信息");
        JsonObject t = r.st.find("teachers", "uid", r.uid());
        if (t != null && num(t, "status") != 3) throw fail(approved(t) ? "您已经是导师了" : "您的申请正在审核中");
        for (String f : new String[]{"school", "major", "good_at", "desc"}) r.need(f, "请完善申请资料");
        if (t == null) t = r.st.insert("teachers", o("uid", r.uid(), "login_status", "0", "media", "0", "video", "0", "good_comment", "100%", "zx_count", 0, "ask_sum", 0));
        for (String f : TEACHER_FIELDS) if (r.body.has(f)) t.addProperty(f, r.s(f));
        t.addProperty("name", s(u, "nickname"));
        t.addProperty("avatar", s(u, "avatar"));
        t.addProperty("mobile", s(u, "mobile"));
        t.addProperty("city_code", s(r.st.settings, "city_code"));
        boolean auto = !r.st.settings.has("auto_approve") || r.st.settings.get("auto_approve").getAsBoolean();
        t.addProperty("status", auto ? 2 : 1);
        u.addProperty("teacher_status", auto ? 2 : 1);
        AccountApi.notify(r.st, r.uid(), "2", "导师申请", auto ? "您的导师申请已通过" : "您的导师申请已提交，等待审核");
        return with(ok(auto ? "申请成功" : "提交成功"), "status", auto ? 2 : 1);
    }

    static JsonObject teacherData(Req r, JsonObject t) {
        JsonObject o = teacherItem(r, t);
        JsonObject u = r.user();
        for (String f : new String[]{"mobile", "sex", "birthday"}) o.addProperty(f, s(u, f, ""));
        o.addProperty("certificate", s(t, "certificate", ""));
        return o;
    }

    static Object setData(Req r) {
        JsonObject t = myTeacher(r), u = r.user();
        boolean any = false;
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            String f = e.getKey(), v = r.s(f);
            if (f.equals("sex") || f.equals("birthday")) {
                if (!s(u, f, "").isEmpty() && !s(u, f).equals(v)) throw fail(f.equals("sex") ? "性别只能设置一次" : "生日只能设置一次");
                u.addProperty(f, v);
            } else if (f.equals("name") || f.equals("avatar")) {
                if (v.isEmpty()) throw fail("内容不能为空");
                t.addProperty(f, v);
                u.addProperty(f.equals("name") ? "nickname" : "avatar", v);
            } else if (java.util.Arrays.asList(TEACHER_FIELDS).contains(f)) {
                t.addProperty(f, v);
            } else continue;
            any = true;
        }
        if (!any) throw fail("没有要修改的内容");
        return ok("修改成功");
    }

    static Object setMediaPay(Req r) {
        JsonObject t = myTeacher(r);
        String f = r.body.has("media") ? "media" : r.body.has("live") ? "live" : null;
        if (f == null) throw fail("缺少价格");
        double p = r.d(f);
        if (p < 0 || p > 1000) throw fail("价格不正确");
        t.addProperty(f.equals("media") ? "media" : "video", money(p));
        return ok("设置成功");
    }

    static Object teacherLogin(Req r) {
        JsonObject t = myTeacher(r);
        boolean on = "login".equals(r.s("type"));
        if (!on && !ChatApi.openConsults(r.st, s(t, "id")).isEmpty()) throw fail("您还有未结束的咨询");
        t.addProperty("login_status", on ? "1" : "0");
        return ok(on ? "已上线" : "已下线");
    }

    /** The tutor or institution dashboard (TeacherInfoBean). */
    static JsonObject centre(Req r, JsonObject p, String type, String id) {
        JsonObject u = r.user();
        List<JsonObject> income = filter(r.st.where("ledger", "uid", r.uid()), x -> "1".equals(s(x, "type")) && !"recharge".equals(s(x, "cat")));
        double total = 0;
        for (JsonObject x : income) total += dbl(x, "money");
        JsonObject info = pick(p, "id", "name", "avatar", "media", "video", "image");
        if (s(info, "avatar", "").isEmpty()) info.addProperty("avatar", s(p, "image", ""));
        return o("info", info, "total_income", money(total), "total_follow", String.valueOf(fans(r.st, type, id).size()),
                "extension_number", String.valueOf(r.st.where("users", "referrer", r.uid()).size()),
                "total_course", String.valueOf(r.st.where("courses", "teacher_id", id).size()),
                "total_message", String.valueOf(filter(r.st.where("messages", "uid", r.uid()), x -> "2".equals(s(x, "status"))).size()),
                "total_yue", s(u, "balance", "0.00"));
    }

    static Object myCourses(Req r) {
        JsonObject t = myTeacher(r);
        String type = r.s("type");
        List<JsonObject> cs = filter(r.st.t("courses"), c -> s(t, "id").equals(s(c, "teacher_id")) && !is(c, "deleted") && (type.isEmpty() || type.equals(s(c, "type"))));
        JsonArray a = new JsonArray();
        for (JsonElement e : page(cs, r)) {
            JsonObject c = e.getAsJsonObject(), o = course(r, c);
            o.addProperty("adopt", num(c, "adopt"));
            o.addProperty("status", s(c, "status"));
            o.addProperty("reason", s(c, "reason", ""));
            a.add(o);
        }
        return data(o("list", a, "totalCount", String.valueOf(cs.size())));
    }

    /** status 1 take down, 2 put back on sale, 3 delete, 4 publish again; no status: publish a match again. */
    static Object setState(Req r) {
        String id = r.need("course_id", "缺少id"), st = r.s("status");
        if (st.isEmpty()) {
            JsonObject mt = r.st.byId("matches", id);
            if (mt == null || !r.uid().equals(s(mt, "uid"))) throw fail("记录不存在");
            mt.addProperty("deleted", false);
            mt.addProperty("is_status", "0");
            return ok("重新发布成功");
        }
        JsonObject c = r.st.byId("courses", id);
        if (c == null || !s(myTeacher(r), "id").equals(s(c, "teacher_id")) || is(c, "deleted")) throw fail("课程不存在");
        switch (st) {
            case "1": c.addProperty("status", "2"); return ok("已下架");
            case "2": if (num(c, "adopt") != 2) throw fail("课程未通过审核"); c.addProperty("status", "1"); return ok("已重新上架");
            case "3": c.addProperty("deleted", true); return ok("删除成功");
            case "4": c.addProperty("adopt", autoAdopt(r)); c.addProperty("status", "1"); return ok("已重新发布");
            default: throw fail("状态不正确");
        }
    }

    /** Review state of a new course: 2 approved at once (auto_approve), else 1 under review (3 = rejected). */
    static int autoAdopt(Req r) { return !r.st.settings.has("auto_approve") || r.st.settings.get("auto_approve").getAsBoolean() ? 2 : 1; }

    /** A new course: type 1 video, 2 article, 3 live; price -1 free, -2 VIP only, else the amount. */
    static Object publish(Req r) {
        JsonObject t = myTeacher(r);
        String type = r.s("type"), price = r.s("price", "-1");
        if (!type.matches("[123]")) throw fail("课程类型不正确");
        r.need("title", "请输入标题");
        if (!price.matches("-1|-2") && !(r.d("price") > 0)) throw fail("价格不正确");
        if ("1".equals(type) && r.s("video").isEmpty()) throw fail("请上传视频");
        JsonArray cover = r.list("cover");
        JsonObject c = r.st.insert("courses", o("teacher_id", s(t, "id"), "title", r.s("title"), "cover", cover.size() > 0 ? cover.get(0).getAsString() : "",
                "video", r.s("video"), "content", r.s("content"), "images", r.list("images"), "price", price.startsWith("-") ? price : money(r.d("price")),
                "type", type, "views", 0, "roomid", "room" + r.st.newId(), "status", "1", "adopt", autoAdopt(r)));
        return with(ok("发布成功"), "status", num(c, "adopt") == 2 ? 2 : 1);
    }

    static Object income(Req r) {
        r.user();
        String cat = "jigou".equals(r.s("role")) ? "" : r.s("type");
        List<JsonObject> rows = filter(r.st.where("ledger", "uid", r.uid()), x -> "1".equals(s(x, "type")) && !"recharge".equals(s(x, "cat"))
                && (cat.isEmpty() || "0".equals(cat) || cat.equals(s(x, "currType"))));
        return data(o("list", page(rows, r)));
    }

    static JsonObject lastLive(Req r) {
        JsonObject t = myTeacher(r);
        List<JsonObject> ls = r.st.where("live_applies", "teacher_id", s(t, "id"));
        return ls.isEmpty() ? null : ls.get(0);
    }

    static Object applyLive(Req r, JsonObject l) {
        JsonObject t = myTeacher(r);
        r.need("title", "请输入直播标题");
        r.need("content", "请输入直播内容");
        if (!AccountApi.isMobile(r.s("mobile"))) throw fail("请输入正确的手机号");
        if (l == null) l = r.st.insert("live_applies", o("teacher_id", s(t, "id")));
        else if (!r.s("liveid", s(l, "id")).equals(s(l, "id"))) throw fail("记录不存在");
        for (String f : new String[]{"title", "content", "mobile"}) l.addProperty(f, r.s(f));
        l.add("files", r.list("files"));
        l.addProperty("status", 1);
        l.addProperty("reason", "");
        AccountApi.notify(r.st, r.uid(), "2", "直播申请", "您的直播申请已提交，等待审核");
        return with(ok("提交成功"), "status", 1);
    }

    // ---- institutions -----------------------------------------------------------------------------

    static JsonObject instItem(Req r, JsonObject i) {
        JsonObject o = pick(i, "id", "name", "image", "cover", "desc", "field", "inst_age", "scale", "video", "address", "tel", "lat", "lng", "type");
        o.addProperty("distance", distance(r, i));
        double min = Double.MAX_VALUE;
        for (JsonObject c : r.st.where("inst_classes", "inst_id", s(i, "id"))) min = Math.min(min, dbl(c, "price"));
        o.addProperty("min_price", min == Double.MAX_VALUE ? "0" : money(min));
        return o;
    }

    static Object institutions(Req r) {
        String q = r.s("search_title"), type = r.s("type");
        List<JsonObject> is = filter(r.st.t("institutions"), i -> approved(i) && (type.isEmpty() || type.equals(s(i, "type"))) && matches(i, q, "name", "field", "desc"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : page(is, r)) rows.add(instItem(r, e.getAsJsonObject()));
        return data(rows);
    }

    static Object institutionDetail(Req r) {
        JsonObject i = r.st.byId("institutions", r.s("inst_id"));
        if (i == null || !approved(i)) throw fail("机构不存在");
        JsonObject o = instItem(r, i);
        String d = distance(r, i);
        o.addProperty("distance", d.isEmpty() ? "0" : d.replace("km", ""));
        JsonObject u = r.userOrNull();
        o.addProperty("is_follow", u != null && ContentApi.marked(r.st, s(u, "id"), "follow", "1", s(i, "id")) ? 1 : 0);
        o.addProperty("certificate", arr(i, "certificate").toString());
        o.add("class", j(r.st.where("inst_classes", "inst_id", s(i, "id"))));
        JsonArray ms = new JsonArray();
        for (JsonObject mt : filter(r.st.where("matches", "inst_id", s(i, "id")), x -> !is(x, "deleted"))) ms.add(pick(mt, "id", "name", "image", "desc"));
        o.add("match", ms);
        return data(o);
    }

    static JsonObject myInst(Req r) {
        JsonObject i = r.st.find("institutions", "uid", r.uid());
        if (i == null || !approved(i)) throw fail("您还不是入驻机构");
        return i;
    }

    static JsonObject instData(JsonObject i) {
        JsonObject o = pick(i, "id", "name", "type", "field", "inst_age", "scale", "tel", "address", "desc", "image", "video");
        o.addProperty("certificate", arr(i, "certificate").toString());
        return o;
    }

    static Object instApplyStatus(Req r) {
        r.user();
        JsonObject i = r.st.find("institutions", "uid", r.uid());
        if (i != null && approved(i)) throw fail("您已经入驻了");
        if (i != null && num(i, "status") == 1) throw fail("您的申请正在审核中");
        return ok("可以申请");
    }

    static Object saveInst(Req r, JsonObject i) {
        JsonObject u = r.user();
        for (String f : new String[]{"name", "field", "tel", "address", "desc"}) r.need(f, "请完善机构资料");
        if (!r.s("type").matches("[123]")) throw fail("请选择机构类型");
        boolean auto = !r.st.settings.has("auto_approve") || r.st.settings.get("auto_approve").getAsBoolean();
        if (i == null) {
            i = r.st.find("institutions", "uid", r.uid());
            if (i != null && num(i, "status") != 3) throw fail(approved(i) ? "您已经入驻了" : "您的申请正在审核中");
            if (r.list("certificate").size() == 0) throw fail("请上传资质证书");
            if (i == null) i = r.st.insert("institutions", o("uid", r.uid(), "lat", r.s("lat"), "lng", r.s("lng"), "city_code", s(r.st.settings, "city_code")));
            i.addProperty("status", auto ? 2 : 1);
            u.addProperty("jigou_status", auto ? 2 : 1);
            AccountApi.notify(r.st, r.uid(), "3", "机构入驻", auto ? "您的机构入驻申请已通过" : "您的机构入驻申请已提交，等待审核");
        } else if (!r.s("id", s(i, "id")).equals(s(i, "id"))) throw fail("记录不存在");
        for (String f : new String[]{"name", "type", "field", "inst_age", "scale", "tel", "address", "desc"}) i.addProperty(f, r.s(f));
        if (!r.s("image").isEmpty()) i.addProperty("image", r.s("image"));
        if (r.body.has("certificate")) i.add("certificate", r.list("certificate"));
        return with(ok(auto ? "申请成功" : "提交成功"), "status", num(i, "status"));
    }

    static Object classDetail(Req r) {
        JsonObject c = r.st.byId("inst_classes", r.s("class_id"));
        if (c == null) throw fail("班级不存在");
        JsonObject i = r.st.byId("institutions", s(c, "inst_id"));
        JsonObject o = c.deepCopy();
        o.addProperty("tel", s(i, "tel", ""));
        JsonObject u = r.userOrNull();
        o.addProperty("status", u != null && enrolled(r.st, s(u, "id"), s(c, "id")) != null ? "1" : "0");
        return data(o);
    }

    static JsonObject enrolled(State st, String uid, String classId) {
        for (JsonObject e : st.where("class_enrolls", "uid", uid)) if (classId.equals(s(e, "class_id")) && !"0".equals(s(e, "status"))) return e;
        return null;
    }

    static Object classEnroll(Req r) {
        JsonObject c = r.st.byId("inst_classes", r.s("class_id"));
        if (c == null) throw fail("班级不存在");
        if (!"1".equals(s(c, "is_sale", "1"))) throw fail("该班级暂停报名");
        if (enrolled(r.st, r.uid(), s(c, "id")) != null) throw fail("您已经报名了，请勿重复报名");
        r.need("name", "请输入姓名");
        if (!r.s("sex").matches("[xo]")) throw fail("请选择性别");
        if (!AccountApi.isMobile(r.s("tel"))) throw fail("请输入正确的手机号");
        r.st.insert("class_enrolls", o("uid", r.uid(), "class_id", s(c, "id"), "name", r.s("name"), "age", r.s("age"), "sex", r.s("sex"),
                "school", r.s("school"), "tel", r.s("tel"), "status", "1"));
        JsonObject i = r.st.byId("institutions", s(c, "inst_id"));
        if (i != null) AccountApi.notify(r.st, s(i, "uid"), "1", "新的报名", r.s("name") + " 报名了 " + s(c, "name"));
        return ok("报名成功");
    }
}

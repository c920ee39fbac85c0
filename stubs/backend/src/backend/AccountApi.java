// Backend stand-in: login, account, profile, role switch, messages, app version, upload tokens, agreements (areas A, B, C, N).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi extends Api {
    static void routes(Map<String, H> m) {
        m.put("/api/public/send_sms", AccountApi::sendSms);
        m.put("/api/login/mobile", AccountApi::loginMobile);
        m.put("/api/login/password", AccountApi::loginPassword);
        m.put("/api/login/auth", AccountApi::loginAuth);
        m.put("/api/login/set_password", AccountApi::setPassword);
        m.put("/api/login/aplash", r -> loginAnswer(r.user(), r.s("token"), "登录成功"));
        m.put("/api/login/logout", r -> { r.user(); r.st.sessions.remove(r.s("token")); return ok("已退出登录"); });
        m.put("/api/login/edit_role", AccountApi::editRole);
        m.put("/api/public/get_app_version", r -> data(r.st.settings.getAsJsonObject("app_version")));
        m.put("/api/user/get_info", r -> { JsonObject p = member(r.user()); p.remove("user_role_num"); return data(p); }); // profile only: the role in use is the app's choice
        m.put("/api/user/update_info", AccountApi::updateInfo);
        m.put("/api/user/update_mobile", AccountApi::updateMobile);
        m.put("/api/user/get_count_info", AccountApi::countInfo);
        m.put("/api/user/my_tg_list", r -> data(o("list", tgList(r))));
        m.put("/api/message/is_red", r -> with(ok("获取成功"), "count", String.valueOf(filter(messages(r), x -> "2".equals(s(x, "status"))).size())));
        m.put("/api/message/list", r -> data(o("list", page(filter(messages(r), x -> r.s("type").isEmpty() || r.s("type").equals(s(x, "msg_type"))), r))));
        m.put("/api/message/read", r -> { for (JsonObject x : messages(r)) if (r.s("id").isEmpty() ? r.s("msg_type").isEmpty() || r.s("msg_type").equals(s(x, "msg_type")) : r.s("id").equals(s(x, "id"))) x.addProperty("status", "1"); return ok(); });
        m.put("/api/message/destroy", r -> { JsonObject x = mine(r, "messages", "uid"); r.st.t("messages").remove(x); return ok("删除成功"); });
        m.put("/api/public/get_qiniu_token", AccountApi::qiniuToken);
        m.put("/api/public/get_city_promo", AccountApi::cityPromo);
        m.put("/api/public/location_city_android", r -> data(r.st.t("cities")));
        m.put("/api/public/get_customer_tel", r -> data(o("tel", s(r.st.settings, "customer_tel"))));
        m.put("/api/public/agreement", AccountApi::agreement);
        m.put("/api/public/feedback", r -> { r.st.insert("feedback", o("uid", r.uid(), "type", r.s("type"), "content", r.need("content", "请填写内容"), "mobile", r.s("mobile"), "image", r.s("image"))); return ok("提交成功"); });
        m.put("/api/public/warning_report_add", r -> { r.st.insert("reports", o("uid", r.uid(), "type", r.s("type"), "strvalue", r.s("strvalue"), "title", r.need("title", "请选择举报原因"), "content", r.s("content"), "image", r.s("image"))); return ok("举报成功"); });
    }

    // ---- login -------------------------------------------------------------------------------------

    static boolean isMobile(String m) { return m.matches("1\\d{10}"); }

    static Object sendSms(Req r) {
        String mobile = r.s("mobile"), type = r.s("type", "login");
        if (!isMobile(mobile)) throw fail("请填写正确手机号");
        String code = r.st.newSmsCode(mobile, type);
        // The code is only printed to this backend's log; no text message reaches the phone,
        // although the answer says one was sent.
        Backend.log("SMS to " + mobile + " (" + type + "): " + code);
        return ok("短信发送成功");
    }

    static void checkCode(Req r, String mobile) {
        String err = r.st.useSmsCode(mobile, r.s("code"));
        if (err != null) throw fail(err);
    }

    static JsonObject newUser(State st, String mobile) {
        return st.insert("users", o("mobile", mobile, "username", mobile, "nickname", "", "avatar", "", "sex", "", "birthday", "",
                "pw", "", "teacher_status", 0, "jigou_status", 0, "balance", "0.00", "integral", 0,
                "imtoken", State.hex(12), "disabled", false));
    }

    static Object loginMobile(Req r) {
        String mobile = r.s("mobile");
        if (!isMobile(mobile)) throw fail("请输入正确的手机号");
        checkCode(r, mobile);
        JsonObject u = r.st.userByMobile(mobile);
        if (u == null) u = newUser(r.st, mobile);
        return login(r, u);
    }

    static Object loginPassword(Req r) {
        JsonObject u = r.st.userByMobile(r.s("mobile"));
        if (u == null || s(u, "pw", "").isEmpty() || !s(u, "pw").equals(hash(s(u, "id"), r.s("password")))) throw fail("账号或密码错误");
        return login(r, u);
    }

    /** Third-party login: a bound account logs in; otherwise bind_phone "0" until mobile + code come along. */
    static Object loginAuth(Req r) {
        String type = r.need("type", "缺少登录类型");
        String openId = r.s("open_id", "weibo".equals(type) && r.s("mobile").isEmpty() ? r.s("code") : "");
        if (openId.isEmpty()) throw fail("授权失败");
        String key = "auth_" + type;
        JsonObject u = r.st.find("users", key, openId);
        if (u == null && !r.s("mobile").isEmpty()) {
            if (!isMobile(r.s("mobile"))) throw fail("请输入正确的手机号");
            checkCode(r, r.s("mobile"));
            u = r.st.userByMobile(r.s("mobile"));
            if (u == null) u = newUser(r.st, r.s("mobile"));
            u.addProperty(key, openId);
        }
        if (u == null) return o("result", 1, "msg", "请绑定手机号", "bind_phone", "0", "token", "");
        return login(r, u);
    }

    static JsonObject login(Req r, JsonObject u) {
        if (u.has("disabled") && u.get("disabled").getAsBoolean()) throw new Req.Fail(403, "账号已被禁用");
        if (!today().equals(s(u, "last_login_time", "").split(" ")[0])) MoneyApi.points(r.st, s(u, "id"), 10, "每日登录");
        u.addProperty("last_login_time", now());
        return loginAnswer(u, r.st.issueToken(s(u, "id")), "登录成功");
    }

    static JsonObject loginAnswer(JsonObject u, String token, String msg) {
        return o("result", 1, "msg", msg, "token", token, "bind_phone", "1", "member_info", member(u));
    }

    static Object setPassword(Req r) {
        String mobile = r.s("mobile", r.userOrNull() == null ? "" : s(r.user(), "mobile")), pw = r.s("password");
        if (!pw.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}")) throw fail("密码为6-20位字母和数字组合");
        JsonObject u = r.st.userByMobile(mobile);
        if (u == null) throw fail("该手机号未注册");
        checkCode(r, mobile);
        u.addProperty("pw", hash(s(u, "id"), pw));
        return ok("密码设置成功");
    }

    static String hash(String salt, String pw) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest((salt + ":" + pw).getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The approved role: "1" tutor, "2" institution, else "0". */
    static String role(JsonObject u) { return num(u, "teacher_status") == 2 ? "1" : num(u, "jigou_status") == 2 ? "2" : "0"; }

    static JsonObject member(JsonObject u) {
        JsonObject m = pick(u, "id", "username", "mobile", "last_login_time", "avatar", "nickname", "imtoken", "birthday", "sex", "level", "accid=id");
        m.addProperty("is_teacher", num(u, "teacher_status") == 2);
        m.addProperty("user_role_num", role(u));
        return m;
    }

    /** Switching out of the user role: the picker (0) unless a role is approved (1 tutor, 2 institution). */
    static Object editRole(Req r) {
        JsonObject u = r.user();
        String role = role(u);
        u.addProperty("current_role", role);
        return with(ok("0".equals(role) ? "请选择身份" : "切换成功"), "status", Integer.parseInt(role));
    }

    // ---- profile -----------------------------------------------------------------------------------

    static Object updateInfo(Req r) {
        JsonObject u = r.user();
        boolean any = false;
        for (String f : new String[]{"avatar", "nickname", "birthday", "sex"}) {
            if (!r.body.has(f)) continue;
            String v = r.s(f);
            if (v.isEmpty()) throw fail("内容不能为空");
            if (f.equals("sex") && !v.matches("[xo]")) throw fail("性别不正确");
            if (f.equals("birthday") && !v.matches("\\d{4}-\\d{2}-\\d{2}")) throw fail("生日格式不正确");
            if ((f.equals("sex") || f.equals("birthday")) && !s(u, f, "").isEmpty() && !s(u, f).equals(v))
                throw fail(f.equals("sex") ? "性别只能设置一次" : "生日只能设置一次");
            if (f.equals("nickname") && v.length() > 16) throw fail("昵称不能超过16个字");
            u.addProperty(f, v);
            any = true;
        }
        if (!any) throw fail("没有要修改的内容");
        return ok("修改成功");
    }

    static Object updateMobile(Req r) {
        JsonObject u = r.user();
        String mobile = r.s("mobile");
        if (!isMobile(mobile)) throw fail("请填写正确手机号");
        JsonObject other = r.st.userByMobile(mobile);
        if (other != null && other != u) throw fail("该手机号已被使用");
        checkCode(r, mobile);
        u.addProperty("mobile", mobile);
        JsonObject t = r.st.find("teachers", "uid", s(u, "id"));
        if (t != null) t.addProperty("mobile", mobile);
        return ok("手机号修改成功");
    }

    static Object countInfo(Req r) {
        String uid = r.uid();
        List<JsonObject> marks = r.st.where("marks", "uid", uid);
        return data(o("total_follow", String.valueOf(filter(marks, x -> "follow".equals(s(x, "kind"))).size()),
                "total_collect", String.valueOf(filter(marks, x -> "collect".equals(s(x, "kind"))).size()),
                "total_enroll", String.valueOf(filter(r.st.where("match_enrolls", "uid", uid), e -> !"0".equals(s(e, "status"))).size()
                        + filter(r.st.where("class_enrolls", "uid", uid), e -> !"0".equals(s(e, "status"))).size()),
                "total_extension", r.st.where("users", "referrer", uid).size()));
    }

    static JsonArray tgList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : r.st.where("users", "referrer", r.uid()))
            rows.add(o("id", s(u, "id"), "avatar", s(u, "avatar"), "nickname", s(u, "nickname", s(u, "mobile")), "created_at", s(u, "created")));
        return page(rows, r);
    }

    // ---- messages ----------------------------------------------------------------------------------

    static List<JsonObject> messages(Req r) { return r.st.where("messages", "uid", r.uid()); }

    /** A notice in a user's message centre (msg_type 0 system, 1 reminder, 2 tutor, 3 institution; status 2 = unread). */
    static void notify(State st, String uid, String type, String title, String content) {
        if (uid != null) st.insert("messages", o("uid", uid, "msg_type", type, "title", title, "content", content, "created_at", now(), "status", "2"));
    }

    /** A record of table with the id sent, owned by the caller (field owner), else refused. */
    static JsonObject mine(Req r, String table, String owner) {
        JsonObject x = r.st.byId(table, r.need("id", "缺少id"));
        if (x == null || !r.uid().equals(s(x, owner))) throw fail("记录不存在");
        return x;
    }

    // ---- misc --------------------------------------------------------------------------------------

    static Object qiniuToken(Req r) {
        r.user();
        // The token is a random "up-" string that only this backend's /upload accepts, and it is
        // valid for one hour. A Qiniu upload token is instead an access key, a signature and an
        // encoded upload policy joined by colons.
        String tok = "up-" + State.hex(12);
        r.st.uploadTokens.put(tok, System.currentTimeMillis() + 3600_000L);
        return data(o("token", tok, "domain", s(r.st.settings, "resource_base")));
    }

    /** The agreement page of a type (user, privacy, vip, teacher, teacher_home, join): data.json settings.agreements. */
    static Object agreement(Req r) {
        JsonObject all = r.st.settings.getAsJsonObject("agreements");
        String type = r.need("type", "缺少协议类型");
        if (all == null || !all.has(type)) throw fail("协议不存在");
        return data(all.get(type));
    }

    /** The city nearest to lat/lng, its local partner and how many tutors there are (and online). */
    static Object cityPromo(Req r) {
        JsonObject best = null;
        double bd = Double.MAX_VALUE;
        double[] p = where(r);
        for (JsonObject c : r.st.t("cities")) {
            double d = Math.pow(dbl(c, "lat") - p[0], 2) + Math.pow(dbl(c, "lng") - p[1], 2);
            if (d < bd) { bd = d; best = c; }
        }
        if (best == null) throw fail("暂无城市信息");
        String code = s(best, "city_code");
        List<JsonObject> ts = filter(r.st.t("teachers"), t -> num(t, "status") == 2 && code.equals(s(t, "city_code")));
        JsonObject d = best.deepCopy();
        d.addProperty("teacher_sum", String.valueOf(ts.size()));
        d.addProperty("teacher_online", String.valueOf(filter(ts, t -> "1".equals(s(t, "login_status"))).size()));
        return data(d);
    }
}

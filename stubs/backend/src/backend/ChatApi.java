// Backend stand-in: asking a tutor (queue, match, robot), consult and family groups, call billing (areas B16, R).
// As the app's server, it keeps each group's IM team in the IM cloud stand-in (NimCloud, in the same process).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ChatApi extends Api {
    static void routes(Map<String, H> m) {
        m.put("/api/chat/initiate_chat_im_push", ChatApi::initiate);
        m.put("/api/chat/check_wait_chat", ChatApi::checkWait);
        m.put("/api/chat/cancel_wait_chat", ChatApi::cancelWait);
        m.put("/api/chat/teacher_receive_chat", ChatApi::receive);
        m.put("/api/chat/get_auto_chat", ChatApi::robotReply);
        m.put("/api/chat/get_chat_time", r -> { r.user(); return with(ok("获取成功"), "count", String.valueOf(r.st.num("free_messages", 5))); });
        m.put("/api/chat/end_group_chat", ChatApi::endConsult);
        m.put("/api/chat/chat_history", ChatApi::history);
        m.put("/api/chat/get_chatlist", ChatApi::chatList);
        m.put("/api/chat/get_call", ChatApi::vipChat);
        m.put("/api/chat/get_group_user", ChatApi::members);
        m.put("/api/chat/get_invite_user", ChatApi::inviteUser);
        m.put("/api/chat/invite_chat", ChatApi::invite);
        m.put("/api/chat/kick_chat", ChatApi::kick);
        m.put("/api/chat/remove_chat", ChatApi::leave);
        m.put("/api/chat/edit_group_name", r -> { JsonObject g = family(r.st, r.uid(), true); if (g == null) throw fail("您还没有家庭群");
            g.addProperty("name", r.need("name", "群名称不能为空")); team(g); return ok("修改成功"); });
        m.put("/api/call/check", ChatApi::callCheck);
        m.put("/api/call/start", ChatApi::callStart);
        m.put("/api/call/is_continue", ChatApi::callContinue);
        m.put("/api/call/stop", ChatApi::callStop);
    }

    // ---- groups ------------------------------------------------------------------------------------

    static JsonObject group(State st, String kind, String owner, String... members) {
        JsonObject g = st.insert("groups", o("kind", kind, "owner", owner, "name", "family".equals(kind) ? "我的家庭" : "咨询", "status", "open"));
        // The team id is built here from the record id, so record 5 gets team 900005. NetEase IM's
        // server API instead returns a tid when it creates a team.
        g.addProperty("im_tid", String.valueOf(900000 + g.get("id").getAsLong()));
        JsonArray a = arr(g, "members");
        for (String mb : members) a.add(mb);
        g.addProperty("updated_at", now());
        team(g);
        return g;
    }

    /** The group's IM team gets its name and members (none: dismissed). */
    static void team(JsonObject g) {
        List<String> members = new ArrayList<>();
        for (JsonElement e : arr(g, "members")) members.add(e.getAsString());
        NimCloud.updateTeam(s(g, "im_tid"), s(g, "name"), members);
    }

    static JsonObject byTid(Req r, String tid, boolean member) {
        JsonObject g = r.st.find("groups", "im_tid", tid);
        if (g == null || member && !isMember(g, r.uid())) throw fail("群聊不存在");
        return g;
    }

    static boolean isMember(JsonObject g, String uid) {
        for (JsonElement e : arr(g, "members")) if (e.getAsString().equals(uid)) return true;
        return false;
    }

    /** The family group the user owns (own=true) or belongs to. */
    static JsonObject family(State st, String uid, boolean own) {
        for (JsonObject g : st.where("groups", "kind", "family"))
            if (own ? uid.equals(s(g, "owner")) : isMember(g, uid)) return g;
        return null;
    }

    static Object chatList(Req r) {
        JsonObject g = family(r.st, r.uid(), false);
        if (g == null && "1".equals(MoneyApi.vipStatus(r.user()))) return vipChat(r); // a VIP's family group is made on first use
        if (g == null) throw fail("暂无家庭群");
        return with(ok("获取成功"), "im_tid", s(g, "im_tid"));
    }

    /** Members get their family group; a member without one gets it made. */
    static Object vipChat(Req r) {
        JsonObject g = family(r.st, r.uid(), false);
        if (g == null) {
            if (!"1".equals(MoneyApi.vipStatus(r.user()))) throw fail("请先开通会员");
            g = group(r.st, "family", r.uid(), r.uid());
        }
        return with(ok("获取成功"), "im_tid", s(g, "im_tid"));
    }

    static Object members(Req r) {
        JsonObject g = byTid(r, r.need("im_tid", "缺少群id"), true);
        JsonArray a = new JsonArray();
        for (JsonElement e : arr(g, "members")) {
            JsonObject u = r.st.user(e.getAsString());
            if (u == null) continue;
            String type = e.getAsString().equals(s(g, "owner")) ? "owner" : "normal";
            a.add(o("id", s(u, "id"), "avatar", s(u, "avatar"), "nickname", s(u, "nickname", s(u, "mobile")), "type", type));
        }
        return data(a);
    }

    static Object inviteUser(Req r) {
        JsonObject u = r.st.userByMobile(r.s("mobile"));
        if (u == null) throw fail("该手机号未注册");
        if (r.uid().equals(s(u, "id"))) throw fail("不能邀请自己");
        return data(o("id", s(u, "id"), "avatar", s(u, "avatar"), "nickname", s(u, "nickname", s(u, "mobile")), "mobile", s(u, "mobile")));
    }

    static Object invite(Req r) {
        JsonObject g = family(r.st, r.uid(), true);
        if (g == null) throw fail("您还没有家庭群");
        JsonObject u = r.st.userByMobile(r.s("mobile"));
        if (u == null) throw fail("该手机号未注册");
        if (isMember(g, s(u, "id"))) throw fail("对方已在群里");
        if (family(r.st, s(u, "id"), false) != null) throw fail("对方已加入其他家庭群");
        if (arr(g, "members").size() >= r.st.num("family_max", 6)) throw fail("家庭群人数已满");
        arr(g, "members").add(s(u, "id"));
        team(g);
        AccountApi.notify(r.st, s(u, "id"), "0", "家庭群邀请", s(r.user(), "nickname", s(r.user(), "mobile")) + " 邀请您加入了家庭群");
        return ok("邀请成功");
    }

    static Object kick(Req r) {
        JsonObject g = byTid(r, r.need("im_tid", "缺少群id"), true);
        if (!r.uid().equals(s(g, "owner"))) throw fail("只有群主可以移出成员");
        JsonArray gone = r.list("accid");
        if (gone.size() == 0) throw fail("请选择成员");
        JsonArray keep = new JsonArray();
        for (JsonElement e : arr(g, "members")) if (!gone.contains(e) || e.getAsString().equals(r.uid())) keep.add(e);
        g.add("members", keep);
        team(g);
        return ok("移出成功");
    }

    static Object leave(Req r) {
        JsonObject g = byTid(r, r.need("im_tid", "缺少群id"), true);
        if (r.uid().equals(s(g, "owner"))) { r.st.t("groups").remove(g); g.add("members", new JsonArray()); }
        else { JsonArray keep = new JsonArray(); for (JsonElement e : arr(g, "members")) if (!e.getAsString().equals(r.uid())) keep.add(e); g.add("members", keep); }
        team(g);
        return ok("已退出群聊");
    }

    // ---- asking a tutor ----------------------------------------------------------------------------

    /** Consults a tutor still has open (for going offline). */
    static List<JsonObject> openConsults(State st, String teacherId) {
        return filter(st.where("groups", "teacher_id", teacherId), g -> "open".equals(s(g, "status")));
    }

    static JsonObject lastAsk(Req r) {
        List<JsonObject> asks = r.st.where("asks", "uid", r.uid());
        return asks.isEmpty() ? null : asks.get(0);
    }

    static void match(State st, JsonObject ask, JsonObject t) {
        JsonObject g = group(st, "consult", s(ask, "uid"), s(ask, "uid"), s(t, "uid"));
        g.addProperty("teacher_id", s(t, "id"));
        ask.addProperty("status", 2);
        ask.addProperty("teacher_id", s(t, "id"));
        ask.addProperty("im_tid", s(g, "im_tid"));
        t.addProperty("zx_count", num(t, "zx_count") + 1);
        // the tutor's notice of the consult: a private message from the asker
        NimCloud.post(s(ask, "uid"), MessageBuilder.createTextMessage(s(t, "uid"), SessionTypeEnum.P2P, "您好，我向您发起了咨询"));
    }

    static void robot(State st, JsonObject ask) {
        JsonObject g = group(st, "robot", s(ask, "uid"), s(ask, "uid"));
        ask.addProperty("status", 4);
        ask.addProperty("im_tid", s(g, "im_tid"));
    }

    /** Status 2 matched now, 1 queued (maxtime seconds), 4 no tutor online (robot group), 3 free questions used up. */
    static Object initiate(Req r) {
        JsonObject u = r.user();
        boolean vip = "1".equals(MoneyApi.vipStatus(u));
        int used = filter(r.st.where("asks", "uid", r.uid()), a -> num(a, "status") == 2 || num(a, "status") == 4).size();
        if (!vip && used >= r.st.num("free_consults", 3)) return with(ok("免费咨询次数已用完"), "status", 3);
        JsonObject prev = lastAsk(r);
        if (prev != null && num(prev, "status") == 1) prev.addProperty("status", 0);
        List<JsonObject> online = filter(r.st.t("teachers"), t -> TutorApi.approved(t) && "1".equals(s(t, "login_status")) && !r.uid().equals(s(t, "uid")));
        String tid = r.s("teacher_id");
        if (!tid.isEmpty()) {
            JsonObject t = r.st.byId("teachers", tid);
            if (t == null || !online.contains(t)) throw fail("导师当前不在线");
            online = java.util.Collections.singletonList(t);
        }
        JsonObject ask = r.st.insert("asks", o("uid", r.uid(), "teacher_id", tid, "status", 1, "since", System.currentTimeMillis(), "im_tid", ""));
        for (JsonObject t : online) if (is(t, "auto_accept")) { match(r.st, ask, t); break; }
        if (num(ask, "status") == 1 && online.isEmpty()) robot(r.st, ask);
        if (num(ask, "status") == 1)
            for (JsonObject t : online) AccountApi.notify(r.st, s(t, "uid"), "1", "新的咨询", "有用户向您发起咨询（" + s(ask, "id") + "）");
        return o("result", 1, "msg", "发起成功", "status", num(ask, "status"), "maxtime", String.valueOf(r.st.num("wait_seconds", 60)),
                "im_tid", s(ask, "im_tid"), "teacher_id", s(ask, "teacher_id"));
    }

    static Object checkWait(Req r) {
        JsonObject u = r.user(), ask = lastAsk(r);
        if (ask == null) return with(ok("没有进行中的咨询"), "data", o("status", "0"));
        if (num(ask, "status") == 1 && System.currentTimeMillis() - ask.get("since").getAsLong() > 1000L * r.st.num("wait_seconds", 60)) robot(r.st, ask);
        int st = num(ask, "status");
        JsonObject d = o("status", String.valueOf(st), "im_tid", s(ask, "im_tid"), "teacher_id", s(ask, "teacher_id"), "vipstatus", MoneyApi.vipStatus(u));
        return with(ok(st == 0 ? "咨询已取消" : st == 3 ? "导师拒绝了您的咨询" : "查询成功"), "data", d);
    }

    static Object cancelWait(Req r) {
        JsonObject ask = lastAsk(r);
        if (ask == null || num(ask, "status") != 1) throw fail("没有等待中的咨询");
        ask.addProperty("status", 0);
        return ok("取消成功");
    }

    /** A tutor answers a queued question (initiate_id = the ask id): type y accepts, n declines. */
    static Object receive(Req r) {
        JsonObject t = TutorApi.myTeacher(r);
        JsonObject ask = r.st.byId("asks", r.need("initiate_id", "缺少咨询id"));
        if (ask == null || num(ask, "status") != 1) throw fail("该咨询已被接听或已取消");
        if (!s(ask, "teacher_id", "").isEmpty() && !s(t, "id").equals(s(ask, "teacher_id"))) throw fail("该咨询不是发给您的");
        if (!"y".equals(r.s("type", "y"))) {
            if (!s(ask, "teacher_id", "").isEmpty()) ask.addProperty("status", 3);
            return ok("已拒绝");
        }
        match(r.st, ask, t);
        return data(o("im_tid", s(ask, "im_tid")));
    }

    static Object robotReply(Req r) {
        JsonObject g = byTid(r, r.need("im_tid", "缺少群id"), true);
        arr(g, "log").add(o("from", "robot", "text", s(r.st.settings, "robot_reply"), "time", now()));
        g.addProperty("updated_at", now());
        return ok("发送成功");
    }

    static Object endConsult(Req r) {
        JsonObject g = byTid(r, r.need("im_tid", "缺少群id"), true);
        if (!"consult".equals(s(g, "kind")) && !"robot".equals(s(g, "kind"))) throw fail("该群聊不能结束");
        if (!"open".equals(s(g, "status"))) throw fail("咨询已结束");
        int grade = r.i("grade", 0);
        if (grade < 1 || grade > 5) throw fail("请选择评分");
        g.addProperty("status", "closed");
        g.addProperty("updated_at", now());
        g.addProperty("grade", grade);
        g.addProperty("comment", r.s("content"));
        JsonObject t = r.st.byId("teachers", s(g, "teacher_id"));
        if (t != null) {
            List<JsonObject> rated = filter(r.st.where("groups", "teacher_id", s(t, "id")), x -> x.has("grade"));
            int good = filter(rated, x -> num(x, "grade") >= 4).size();
            if (!rated.isEmpty()) t.addProperty("good_comment", Math.round(100.0 * good / rated.size()) + "%");
        }
        return ok("咨询已结束");
    }

    static Object history(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : filter(r.st.where("groups", "kind", "consult"), x -> isMember(x, r.uid()))) {
            JsonObject t = r.st.byId("teachers", s(g, "teacher_id"));
            rows.add(o("id", s(g, "id"), "im_tid", s(g, "im_tid"), "teacher_id", s(g, "teacher_id"), "name", s(t, "name", ""), "positional", s(t, "good_at", ""), "status", s(g, "status"),
                    "updated_at", s(g, "updated_at")));
        }
        return data(o("list", page(rows, r)));
    }

    // ---- call billing (chatid = the call's channel id) ------------------------------------------------

    static double price(Req r, String type) {
        return MoneyApi.rate(r.st, "video".equals(type) || "2".equals(type) ? "call_price_video" : "call_price_media");
    }

    static Object callCheck(Req r) {
        JsonObject u = r.user();
        double p = price(r, r.s("type"));
        return data(o("call_price", money(p), "balance", dbl(u, "balance") == 0 ? "0" : s(u, "balance"), "call_status", dbl(u, "balance") >= p ? 1 : 0));
    }

    static JsonObject call(Req r) {
        JsonObject c = r.st.find("calls", "chatid", r.need("chatid", "缺少通话id"));
        if (c == null || !r.uid().equals(s(c, "uid"))) throw fail("通话不存在");
        return c;
    }

    static double cost(JsonObject c) {
        long ms = (c.has("end") ? c.get("end").getAsLong() : System.currentTimeMillis()) - c.get("start").getAsLong();
        return Math.max(1, (long) Math.ceil(ms / 60000.0)) * dbl(c, "price");
    }

    static Object callStart(Req r) {
        JsonObject u = r.user();
        double p = price(r, r.s("type"));
        if (dbl(u, "balance") < p) throw fail("余额不足");
        r.st.insert("calls", o("uid", r.uid(), "chatid", r.need("chatid", "缺少通话id"), "type", r.s("type"), "price", money(p), "start", System.currentTimeMillis()));
        return ok("开始计费");
    }

    /** status 1 go on, 3 under a minute of balance left, 2 balance used up (or call over). */
    static Object callContinue(Req r) {
        JsonObject c = call(r);
        if (c.has("end")) return with(ok("通话已结束"), "status", 2);
        double left = dbl(r.user(), "balance") - cost(c);
        return with(ok("查询成功"), "status", left < 0 ? 2 : left < dbl(c, "price") ? 3 : 1);
    }

    static Object callStop(Req r) {
        JsonObject c = call(r);
        if (c.has("end")) throw fail("通话已结束");
        c.addProperty("end", System.currentTimeMillis());
        double fee = Math.min(cost(c), Math.max(0, dbl(r.user(), "balance")));
        c.addProperty("fee", money(fee));
        if (fee > 0) MoneyApi.entry(r.st, r.uid(), false, fee, "0", "call", "video".equals(s(c, "type")) ? "视频通话" : "语音通话");
        return with(ok("通话结束"), "money", money(fee));
    }
}

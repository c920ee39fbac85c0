// Backend stand-in: wallet ledger, orders and payments, VIP, payout accounts, cash-out, points, addresses (areas O, P, Q).
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class MoneyApi extends Api {
    static void routes(Map<String, H> m) {
        m.put("/api/user/get_credit", r -> o("result", 1, "msg", "获取成功", "data", s(r.user(), "balance", "0.00")));
        m.put("/api/user/get_credit1", MoneyApi::walletSum);
        m.put("/api/recharge/log1", MoneyApi::ledger);
        m.put("/api/recharge/store", r -> pay(r, order(r, "recharge", "", positive(r.d("money")), "余额充值"), method(r)));
        m.put("/api/withdraw/get_formal", r -> o("result", 1, "msg", "获取成功", "data", Math.round(rate(r.st, "withdraw_fee_rate") * 100) + "%"));
        m.put("/api/withdraw/store", MoneyApi::withdraw);
        m.put("/api/withdraw/log", r -> with(ok("获取成功"), "list", page(r.st.where("withdrawals", "uid", r.uid()), r)));
        m.put("/api/account/lists", r -> with(ok("获取成功"), "lists", j(filter(r.st.where("accounts", "uid", r.uid()), a -> r.s("account_name").isEmpty() || r.s("account_name").equals(s(a, "account_name"))))));
        m.put("/api/account/store", MoneyApi::bindAccount);
        m.put("/api/account/binding_page", MoneyApi::bindings);
        // VIP
        m.put("/api/vip/vip_verify", r -> data(o("status", vipStatus(r.user()), "code", s(r.user(), "vip_code", ""), "vip_end_time", vipEnd(r.user()))));
        m.put("/api/vip/get_vip", r -> data(r.st.t("vip_plans")));
        m.put("/api/vip/order_vip", MoneyApi::orderVip);
        m.put("/api/vip/join_vip", MoneyApi::joinVip);
        // purchases
        m.put("/api/course/create_order", MoneyApi::buyCourse);
        m.put("/api/public/buy_parent_class", MoneyApi::buyParentClass);
        m.put("/api/match/pay_match", MoneyApi::buyMatch);
        m.put("/api/activity/bespeak", MoneyApi::bespeak);
        m.put("/api/order/pay_order", MoneyApi::payOrder);
        // points, addresses
        m.put("/api/personal/integral_detail", r -> data(o("integral", num(r.user(), "integral"), "integral_detail", page(r.st.where("integral", "uid", r.uid()), r))));
        m.put("/api/address/index", r -> with(ok("获取成功"), "lists", j(r.st.where("addresses", "uid", r.uid()))));
        m.put("/api/address/store", r -> saveAddress(r, r.st.insert("addresses", o("uid", r.uid()))));
        m.put("/api/address/edit", r -> saveAddress(r, AccountApi.mine(r, "addresses", "uid")));
        m.put("/api/address/delete", r -> { r.st.t("addresses").remove(AccountApi.mine(r, "addresses", "uid")); return ok("删除成功"); });
    }

    static double rate(State st, String key) { return st.settings.has(key) ? st.settings.get(key).getAsDouble() : 0; }

    static double positive(double v) { if (!(v > 0)) throw fail("金额不正确"); return v; }

    // ---- ledger --------------------------------------------------------------------------------

    /** One wallet movement: type 1 in / 2 out; currType 1 course income, 2 consult income, 3 referral, 4 recharge, 0 other. */
    static void entry(State st, String uid, boolean in, double amount, String currType, String cat, String remarks) {
        JsonObject u = st.user(uid);
        if (u == null) return;
        double bal = dbl(u, "balance") + (in ? amount : -amount);
        u.addProperty("balance", money(bal));
        st.insert("ledger", o("uid", uid, "type", in ? "1" : "2", "currType", currType, "cat", cat, "money", money(amount), "remarks", remarks, "created_at", now()));
    }

    static Object walletSum(Req r) {
        JsonObject u = r.user();
        double in = 0, out = 0, kc = 0, zx = 0, tj = 0;
        for (JsonObject x : r.st.where("ledger", "uid", r.uid())) {
            double v = dbl(x, "money");
            if ("2".equals(s(x, "type"))) { out += v; continue; }
            in += v;
            if ("1".equals(s(x, "currType"))) kc += v;
            if ("2".equals(s(x, "currType"))) zx += v;
            if ("3".equals(s(x, "currType"))) tj += v;
        }
        return data(o("balance", s(u, "balance", "0.00"), "total_s", money(in), "total_z", money(out), "total_kc", money(kc), "total_zx", money(zx),
                "total_tj", money(tj), "total_agent", "0.00"));
    }

    static Object ledger(Req r) {
        String t = r.s("currType", "0");
        List<JsonObject> rows = filter(r.st.where("ledger", "uid", r.uid()), x -> "0".equals(t) || t.equals(s(x, "currType")));
        return with(ok("获取成功"), "list", page(rows, r));
    }

    // ---- orders and payment --------------------------------------------------------------------

    static JsonObject order(Req r, String kind, String target, double amount, String subject) {
        return r.st.insert("orders", o("orderid", "ORD" + System.currentTimeMillis() + r.st.newId(), "uid", r.uid(), "kind", kind, "target", target,
                "amount", money(amount), "subject", subject, "status", "0"));
    }

    /** Balance when credit_pay=1 or the method says credit/balance, else the SDK named (alipay, wxpay, union...). */
    static String method(Req r) {
        if ("1".equals(r.s("credit_pay"))) return "credit";
        String m = r.s("pay_type", r.s("pay_method", r.s("paymethod")));
        if (m.matches("credit|balance|1")) return "credit";
        if (m.matches("alipay|wxpay|union|unionpay")) return m;
        throw fail("请选择支付方式");
    }

    static JsonObject pay(Req r, JsonObject ord, String method) {
        ord.addProperty("pay_method", method);
        if (method.equals("credit")) {
            if ("recharge".equals(s(ord, "kind"))) throw fail("不能用余额充值");
            double amount = dbl(ord, "amount");
            if (dbl(r.user(), "balance") < amount) throw fail("余额不足，请先充值");
            entry(r.st, r.uid(), false, amount, "0", s(ord, "kind"), s(ord, "subject"));
            fulfil(r.st, ord);
            return with(ok("支付成功"), "orderid", s(ord, "orderid"));
        }
        if (method.startsWith("union")) throw fail("暂不支持银联支付");
        JsonObject a = with(ok("下单成功"), "orderid", s(ord, "orderid"));
        // The sign value here comes from State.hex with only a length as argument, so it does not
        // depend on the order fields; real Alipay and WeChat Pay signatures are computed over the
        // request parameters with the merchant key and checked by the payment service.
        if (method.equals("alipay"))
            a.addProperty("alipay", "app_id=" + s(r.st.settings, "alipay_app_id") + "&method=alipay.trade.app.pay&out_trade_no=" + s(ord, "orderid")
                    + "&total_amount=" + s(ord, "amount") + "&subject=" + s(ord, "subject") + "&sign=" + State.hex(16));
        else
            a.add("wxpay", o("appid", s(r.st.settings, "wechat_app_id"), "partnerid", s(r.st.settings, "wechat_partner_id"), "prepayid", "wx" + State.hex(12),
                    "noncestr", State.hex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "packagestr", "Sign=WXPay",
                    "sign", State.hex(16).toUpperCase()));
        return a;
    }

    /** What a paid order buys. */
    static void fulfil(State st, JsonObject ord) {
        ord.addProperty("status", "1");
        ord.addProperty("paid_at", now());
        String uid = s(ord, "uid"), kind = s(ord, "kind"), target = s(ord, "target");
        double amount = dbl(ord, "amount");
        switch (kind) {
            case "recharge": entry(st, uid, true, amount, "4", "recharge", "余额充值"); return;
            case "vip": {
                JsonObject u = st.user(uid), plan = st.byId("vip_plans", target);
                extendVip(u, plan == null ? 30 : num(plan, "days"));
                break;
            }
            case "goods": break;
            default: st.insert("purchases", o("uid", uid, "kind", kind, "target", target, "orderid", s(ord, "orderid")));
        }
        if (kind.equals("course")) {
            JsonObject c = st.byId("courses", target), t = c == null ? null : st.byId("teachers", s(c, "teacher_id"));
            if (t != null) {
                entry(st, s(t, "uid"), true, amount, "1", "course", "课程收入：" + s(c, "title"));
                AccountApi.notify(st, s(t, "uid"), "1", "课程售出", "您的课程「" + s(c, "title") + "」已售出");
            }
        }
        JsonObject u = st.user(uid);
        double rr = rate(st, "referral_rate");
        if (u != null && !s(u, "referrer", "").isEmpty() && rr > 0)
            entry(st, s(u, "referrer"), true, Math.round(amount * rr * 100) / 100.0, "3", "referral", "推荐提成");
    }

    /** Whether the caller may see an item as bought (free items count as bought). */
    static boolean owns(Req r, String kind, JsonObject item) {
        JsonObject u = r.userOrNull();
        if (kind.equals("course") && s(item, "price", "-1").matches("-1(\\.00)?|0(\\.00)?")) return true;
        if (kind.equals("parent_class") && (dbl(item, "price") == 0 || "1".equals(vipStatus(u)) && dbl(item, "vip_price") == 0)) return true;
        if (u == null) return false;
        for (JsonObject p : r.st.where("purchases", "uid", s(u, "id"))) if (kind.equals(s(p, "kind")) && s(item, "id").equals(s(p, "target"))) return true;
        return false;
    }

    static Object buyCourse(Req r) {
        JsonObject c = r.st.byId("courses", r.s("course_id"));
        if (c == null || is(c, "deleted")) throw fail("课程不存在");
        if (!(dbl(c, "price") > 0)) throw fail("该课程无需购买");
        if (owns(r, "course", c)) throw fail("您已购买过该课程");
        return pay(r, order(r, "course", s(c, "id"), dbl(c, "price"), "课程：" + s(c, "title")), method(r));
    }

    static Object buyParentClass(Req r) {
        JsonObject c = r.st.byId("parent_classes", r.s("classid"));
        if (c == null) throw fail("课程不存在");
        if (owns(r, "parent_class", c)) throw fail("您已购买过该课程");
        double p = Double.parseDouble(ContentApi.classPrice(r, c));
        if (p < 0) throw fail("该课程仅限会员观看，请先开通会员");
        return pay(r, order(r, "parent_class", s(c, "id"), positive(p), "父母课堂：" + s(c, "title")), method(r));
    }

    static Object buyMatch(Req r) {
        JsonObject mt = r.st.byId("matches", r.s("match_id"));
        if (mt == null || !(dbl(mt, "price") > 0)) throw fail("该赛事无需购买");
        if (owns(r, "match", mt)) throw fail("您已购买过");
        return pay(r, order(r, "match", s(mt, "id"), dbl(mt, "price"), "赛事直播：" + s(mt, "name")), method(r));
    }

    static Object bespeak(Req r) {
        JsonObject a = r.st.byId("activities", r.s("act_id"));
        if (a == null) throw fail("活动不存在");
        if (owns(r, "activity", a)) throw fail("您已预约过该活动");
        return pay(r, order(r, "activity", s(a, "id"), positive(dbl(a, "price")), "活动预约：" + s(a, "name")), method(r));
    }

    /** Pays an unpaid order of the caller's (goods orders also take getmethod, leavemsg, addressid). */
    static Object payOrder(Req r) {
        JsonObject ord = r.st.find("orders", "orderid", r.need("orderid", "缺少订单号"));
        if (ord == null || !r.uid().equals(s(ord, "uid"))) throw fail("订单不存在");
        if (!"0".equals(s(ord, "status"))) throw fail("订单已支付");
        if (!r.s("addressid").isEmpty()) {
            JsonObject a = r.st.byId("addresses", r.s("addressid"));
            if (a == null || !r.uid().equals(s(a, "uid"))) throw fail("收货地址不存在");
            ord.addProperty("addressid", r.s("addressid"));
        }
        for (String f : new String[]{"getmethod", "leavemsg"}) if (!r.s(f).isEmpty()) ord.addProperty(f, r.s(f));
        return pay(r, ord, method(r));
    }

    // ---- VIP -----------------------------------------------------------------------------------

    /** "1" member, "2" never a member, "3" membership run out. */
    static String vipStatus(JsonObject u) {
        if (u == null || !u.has("vip_end")) return "2";
        return u.get("vip_end").getAsLong() > System.currentTimeMillis() ? "1" : "3";
    }

    static String vipEnd(JsonObject u) { return u.has("vip_end") ? date(u.get("vip_end").getAsLong()) : ""; }

    static void extendVip(JsonObject u, int days) {
        long from = Math.max(System.currentTimeMillis(), u.has("vip_end") ? u.get("vip_end").getAsLong() : 0);
        u.addProperty("vip_end", from + days * 86_400_000L);
        if (s(u, "vip_code", "").isEmpty()) u.addProperty("vip_code", "VIP" + (100000 + Integer.parseInt(s(u, "id")) % 900000));
    }

    static Object orderVip(Req r) {
        JsonObject plan = r.st.byId("vip_plans", r.s("vipid"));
        if (plan == null) throw fail("请选择会员套餐");
        return pay(r, order(r, "vip", s(plan, "id"), dbl(plan, "price"), "会员：" + s(plan, "name")), method(r));
    }

    static Object joinVip(Req r) {
        JsonObject u = r.user();
        JsonObject card = r.st.find("vip_cards", "code", r.need("card_code", "请输入会员卡号"));
        if (card == null) throw fail("会员卡号不存在");
        if (is(card, "used")) throw fail("该会员卡已被使用");
        if (!AccountApi.isMobile(r.s("mobile"))) throw fail("请填写正确手机号");
        AccountApi.checkCode(r, r.s("mobile"));
        card.addProperty("used", true);
        card.addProperty("uid", r.uid());
        extendVip(u, num(card, "days"));
        AccountApi.notify(r.st, r.uid(), "0", "会员开通", "您已成功开通会员，有效期至 " + vipEnd(u));
        return ok("验证通过");
    }

    // ---- accounts and cash-out -----------------------------------------------------------------

    static Object bindAccount(Req r) {
        r.user();
        String name = r.s("account_name");
        if (!name.matches("alipay|wxpay|qq|bank")) throw fail("账户类型不正确");
        String account = name.matches("wxpay|qq") ? r.need("open_id", "授权失败") : r.need("account", "请输入账号");
        if (!r.s("code").isEmpty()) AccountApi.checkCode(r, r.s("mobile", s(r.user(), "mobile")));
        for (JsonObject a : r.st.where("accounts", "uid", r.uid()))
            if (name.equals(s(a, "account_name")) && account.equals(s(a, "account"))) throw fail("该账户已绑定");
        if (!name.equals("bank")) r.st.t("accounts").removeAll(filter(r.st.where("accounts", "uid", r.uid()), a -> name.equals(s(a, "account_name"))));
        r.st.insert("accounts", o("uid", r.uid(), "account_name", name, "account", account, "name", r.s("name", r.s("nickname")),
                "bankname", r.s("bankname"), "banklogo", r.s("banklogo"), "mobile", r.s("mobile")));
        return ok("绑定成功");
    }

    static Object bindings(Req r) {
        List<JsonObject> as = r.st.where("accounts", "uid", r.uid());
        JsonObject wx = null;
        int ali = 0, bank = 0;
        boolean qq = false;
        for (JsonObject a : as) {
            switch (s(a, "account_name")) {
                case "alipay": ali++; break;
                case "bank": bank++; break;
                case "qq": qq = true; break;
                default: wx = a;
            }
        }
        return o("result", 1, "msg", "获取成功", "zhifubao", String.valueOf(ali), "bank_card", String.valueOf(bank), "qq", qq ? "1" : "0",
                "weixinname", wx == null ? "" : s(wx, "name", "已绑定"));
    }

    static Object withdraw(Req r) {
        JsonObject u = r.user(), acc = r.st.byId("accounts", r.need("account_id", "请先绑定提现账户"));
        if (acc == null || !r.uid().equals(s(acc, "uid"))) throw fail("提现账户不存在");
        double amount = positive(r.d("money"));
        if (amount < rate(r.st, "withdraw_min")) throw fail("最低提现" + money(rate(r.st, "withdraw_min")) + "元");
        if (amount > dbl(u, "balance")) throw fail("账户里没有那么多钱");
        double fee = Math.round(amount * rate(r.st, "withdraw_fee_rate") * 100) / 100.0;
        entry(r.st, r.uid(), false, amount, "0", "withdraw", "提现");
        r.st.insert("withdrawals", o("uid", r.uid(), "account_id", s(acc, "id"), "account_name", s(acc, "account_name"), "money", money(amount - fee),
                "fee", money(fee), "status", "2", "created_at", now()));
        return ok("提现申请已提交，请等待审核");
    }

    // ---- points, addresses ---------------------------------------------------------------------

    static void points(State st, String uid, int n, String remarks) {
        JsonObject u = st.user(uid);
        if (u == null) return;
        u.addProperty("integral", num(u, "integral") + n);
        st.insert("integral", o("uid", uid, "integral_info", (n >= 0 ? "+" : "") + n, "remarks", remarks, "created", now()));
    }

    static Object saveAddress(Req r, JsonObject a) {
        String name = r.s("name"), mobile = r.s("mobile");
        if (name.isEmpty() || r.s("area").isEmpty() || r.s("address").isEmpty() || !AccountApi.isMobile(mobile)) {
            if (!a.has("name")) r.st.t("addresses").remove(a);
            throw fail(AccountApi.isMobile(mobile) ? "请填写完整地址信息" : "请填写正确手机号");
        }
        boolean def = "1".equals(r.s("is_default"));
        if (def) for (JsonObject x : r.st.where("addresses", "uid", r.uid())) x.addProperty("isDefault", 2);
        for (String f : new String[]{"name", "mobile", "area", "address"}) a.addProperty(f, r.s(f));
        a.addProperty("isDefault", def ? 1 : 2);
        return ok("保存成功");
    }
}

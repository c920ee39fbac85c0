/*
 * Covers the VIP features against the backend: the plan page for members and non-members, buying a
 * plan through the payment chooser, activating a VIP card with an SMS code, the prompt dialog's
 * three states, and the WeChat callback screens. Each test signs in as a seeded user, drives the
 * screens, and waits for a toast or a screen text. It then reads the user record through user to
 * see whether vip_end and balance changed. Several tests open the plan page through the centre
 * helper, which waits until the monthly plan label has loaded.
 */
package com.selvobex.jiaoyu;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selvobex.jiaoyu.ui.dialog.CheckVipDialog;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.main_new.UserCenterActivity;
import com.selvobex.jiaoyu.ui.main_new.user.dialog.BuyVipDialogActivity;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.selvobex.jiaoyu.utils.pay.PayUtils;
import com.selvobex.jiaoyu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.selvobex.jiaoyu.MineJobsTest.text;
import static com.selvobex.jiaoyu.MineJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Area Q: VIP centre, buying VIP, VIP cards, the VIP prompt, the WeChat return screens. */
public class VipJobsTest extends AppTest {

    private static VipBuyActivity centre() {
        VipBuyActivity v = launch(VipBuyActivity.class);
        await("plans", () -> "月度会员".equals(text(v, R.id.monthTv1)));
        return v;
    }

    /** 114: the VIP centre offers three plans to a non-member; a member sees expiry and a copyable number. */
    @Test
    public void centre114() {
        signIn("13800000001");
        VipBuyActivity v = centre();
        assertEquals("您当前未开通VIP", text(v, R.id.state));
        click(v, R.id.year);
        // Choosing the year plan puts its price, 298.00, into the pay button's text.
        assertEquals("立即支付298.00元", text(v, R.id.pay));
        // Switches to a second seeded user whose expiry lies in 2100 and reopens the plan page for
        // them.
        signIn("13800000008");
        VipBuyActivity m = centre();
        await("member", () -> text(m, R.id.state).contains("2100-01-01"));
        assertEquals("VIP100008", text(m, R.id.vip_number));
        click(m, R.id.vip_number_copy);
        // The copy button must put the exact shown VIP number on the system clipboard.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VIP100008", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** 115: a quarter's VIP is paid from the balance: membership starts, the balance drops. */
    @Test
    public void buyWithBalance() {
        signIn("13800000001");
        VipBuyActivity v = centre();
        click(v, R.id.quarter);
        click(v, R.id.pay);
        BuyVipDialogActivity d = next(BuyVipDialogActivity.class);
        // The balance option shows user 1's seeded 100.00 once it has loaded.
        await("balance", () -> text(d, R.id.mBalancePay).contains("100.00"));
        click(d, R.id.mBalancePay);
        click(d, R.id.pay);
        await("paid", () -> "支付完成".equals(toast()));
        // 100.00 minus the 20.00 left means the quarter plan cost 80.00.
        assertEquals("20.00", user("1").get("balance").getAsString());
        // vip_end must lie more than 89 days ahead (89 × 86,400,000 ms), a lower bound that allows
        // for the time taken by the test.
        assertTrue(user("1").get("vip_end").getAsLong() > System.currentTimeMillis() + 89L * 86_400_000L);
    }

    /** 115 rules: Alipay and WeChat stay unpaid; the balance can't cover a year. */
    @Test
    public void buyRules() {
        signIn("13800000001");
        VipBuyActivity v = centre();
        click(v, R.id.year);
        click(v, R.id.pay);
        BuyVipDialogActivity d = next(BuyVipDialogActivity.class);
        // Pressing pay without choosing a method uses Alipay, whose answer here is a cancel.
        click(d, R.id.pay);
        await("alipay answer", () -> "支付取消".equals(toast()));
        click(d, R.id.mWxPay);
        click(d, R.id.pay);
        // Each attempt, one with Alipay and one with WeChat, leaves one vip order, so the wait
        // ends at two.
        await("two orders", () -> backend.state().where("orders", "kind", "vip").size() == 2);
        click(d, R.id.mBalancePay);
        click(d, R.id.pay);
        // A 100.00 balance cannot cover the 298.00 year plan.
        await("refused", () -> "余额不足，请先充值".equals(toast()));
        // None of the three attempts may start membership or touch the balance.
        assertFalse(user("1").has("vip_end"));
        assertEquals("100.00", user("1").get("balance").getAsString());
    }

    /** 116: a VIP card with an SMS code makes the user a member. */
    @Test
    public void activateCard() {
        signIn("13800000001");
        VipBuyActivity v = centre();
        click(v, R.id.check_vip);
        CheckVipDialog c = next(CheckVipDialog.class);
        type(c, R.id.inputVipCard, "VIPCARD001");
        type(c, R.id.inputPhoneNum, "13800000001");
        click(c, R.id.getCode);
        await("code", () -> backend.smsCode("13800000001") != null);
        // The code is read back from the SMS the backend recorded for that phone, so no fixed
        // value is assumed.
        type(c, R.id.inputCode, backend.smsCode("13800000001"));
        click(c, R.id.submit);
        await("activated", () -> "验证通过，恭喜你成为VIP".equals(toast()));
        assertTrue(user("1").has("vip_end"));
    }

    /** 116 rules: incomplete form, wrong code and an already used card are refused. */
    @Test
    public void cardRules() {
        signIn("13800000001");
        // The card dialog is launched directly with its form empty.
        CheckVipDialog c = launch(CheckVipDialog.class);
        click(c, R.id.submit);
        assertEquals("请填写完整信息", toast());
        type(c, R.id.inputVipCard, "VIPCARD001");
        type(c, R.id.inputPhoneNum, "13800000001");
        click(c, R.id.getCode);
        await("code", () -> backend.smsCode("13800000001") != null);
        type(c, R.id.inputCode, "000000");
        click(c, R.id.submit);
        await("wrong code", () -> "验证码错误".equals(toast()));
        // The used flag is set straight in backend state. The form still holds the code typed
        // above, so this wait only ends if the used-card message is reported in its place.
        backend.state().find("vip_cards", "code", "VIPCARD001").addProperty("used", true);
        click(c, R.id.submit);
        await("used card", () -> "该会员卡已被使用".equals(toast()));
        assertFalse(user("1").has("vip_end"));
    }

    /** 117: the VIP prompt from the dashboard: upsell for a non-member, renewal when expired, status for a member. */
    @Test
    public void prompt() {
        signIn("13800000001");
        UserCenterActivity u = launch(UserCenterActivity.class);
        click(u, R.id.huk);
        MakeVipDialog d = next(MakeVipDialog.class);
        await("upsell", () -> "您还未开通VIP哦".equals(text(d, R.id.title)));
        // A non-member sees the card and buy buttons but not the renewal button.
        assertTrue(d.findViewById(R.id.checkVip).isShown() && d.findViewById(R.id.doVip).isShown());
        assertFalse(d.findViewById(R.id.btn_vip).isShown());
        click(d, R.id.doVip);
        next(VipBuyActivity.class);
        // Sets the expiry one day (86,400,000 ms) in the past. A freshly launched dialog then
        // reads the changed record.
        user("1").addProperty("vip_end", System.currentTimeMillis() - 86_400_000L);
        MakeVipDialog expired = launch(MakeVipDialog.class);
        await("expired", () -> text(expired, R.id.title).startsWith("会员已于"));
        assertTrue(expired.findViewById(R.id.btn_vip).isShown());
        assertFalse(expired.findViewById(R.id.checkVip).isShown() || expired.findViewById(R.id.doVip).isShown());
        // Sets the expiry one day ahead. A member sees none of the three buttons.
        user("1").addProperty("vip_end", System.currentTimeMillis() + 86_400_000L);
        MakeVipDialog member = launch(MakeVipDialog.class);
        await("member", () -> text(member, R.id.title).startsWith("会员将于"));
        assertFalse(member.findViewById(R.id.checkVip).isShown() || member.findViewById(R.id.doVip).isShown()
                || member.findViewById(R.id.btn_vip).isShown());
    }

    /** 118: WeChat's pay answer (as WeChat sends it) reaches the waiting payment; the login entry refuses a foreign intent. */
    @Test
    public void wechatReturn() {
        // A one-element array lets the anonymous listener store which callback ran.
        String[] got = new String[1];
        // The listener goes into a static field on PayUtils, where the WeChat entry screen is
        // expected to find it.
        PayUtils.payResultListener = new PayUtils.OnTnreadPayResultListener() {
            public void onSuccess() { got[0] = "paid"; }
            public void onCancel() { got[0] = "cancel"; }
            public void onFailed() { got[0] = "failed"; }
        };
        PayResp resp = new PayResp();
        // -2 is the SDK's user-cancel code, so onCancel should be the callback that runs.
        resp.errCode = -2;
        Bundle b = new Bundle();
        // Writes the response's fields into the bundle that becomes the intent's extras.
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        // The other extras copy the envelope the WeChat app sends. The checksum extra is computed
        // from the same content, version number and package passed in the other extras, so all
        // four must be changed together.
        Intent fromWx = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D41).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D41, "com.tencent.mm"));
        WXPayEntryActivity w = launch(WXPayEntryActivity.class, fromWx);
        // The cancel must already be reported once launch returns.
        assertEquals("cancel", got[0]);
        assertTrue(w.isFinishing());
        // The login entry, launched with no WeChat extras, must finish at once.
        assertTrue(launch(com.selvobex.jiaoyu.wxapi.WXEntryActivity.class).isFinishing());
    }
}

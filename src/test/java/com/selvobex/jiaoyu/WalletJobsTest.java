/*
 * Exercises the wallet screens against the backend: the summary, the history tabs, top-up,
 * cash-out with its fee, binding payout accounts, and a tutor's income list. Tests put rows
 * straight into backend tables such as accounts, withdrawals and ledger. They then open a screen,
 * wait for its text, and finally compare the user's balance or the stored rows. The alipayAccount
 * helper inserts one Alipay payout account for a user and returns the inserted row, whose id ties
 * a withdrawal record to that account.
 */
package com.selvobex.jiaoyu;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvobex.jiaoyu.ui.mine.mywallet.CashActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.MyWalletActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.MyWalletSumActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.RechargeActivity;
import com.selvobex.jiaoyu.ui.setting.BindActivity;
import com.selvobex.jiaoyu.ui.setting.bankcard.BankCardActivity;
import com.selvobex.jiaoyu.ui.setting.bind.BindZFBActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherIncomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.selvobex.jiaoyu.MineJobsTest.o;
import static com.selvobex.jiaoyu.MineJobsTest.text;
import static com.selvobex.jiaoyu.MineJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Area O: wallet summary and history, top-up, cash-out, payout accounts, income. */
public class WalletJobsTest extends AppTest {

    private static JsonObject alipayAccount(String uid) {
        return backend.state().insert("accounts", o("uid", uid, "account_name", "alipay", "account", "pay@example.com", "name", "张三"));
    }

    /** 104: the summary shows the balance and the totals from the ledger, and leads to top-up and cash-out. */
    @Test
    public void summary() {
        signIn("13800000001");
        MyWalletSumActivity w = launch(MyWalletSumActivity.class);
        // 100.00 is user 1's seeded balance. Revenue matches it and spending is zero.
        await("balance", () -> "100.00".equals(text(w, R.id.moneyTv)));
        assertEquals("100.00", text(w, R.id.total_revenue_price));
        assertEquals("0.00", text(w, R.id.total_spending_price));
        // Both buttons are pressed on the same summary screen, and each must start its own screen.
        click(w, R.id.recharge);
        next(RechargeActivity.class);
        click(w, R.id.cash);
        next(CashActivity.class);
    }

    /** 105: history tabs: money in and out, and the cash-out records with their state. */
    @Test
    public void history() {
        signIn("13800000001");
        JsonObject acc = alipayAccount("1");
        // A withdrawal of 9.90 plus a 0.10 fee with status 2, tied to the account above. The
        // cash-out tab must show it with the status label checked at the end.
        backend.state().insert("withdrawals", o("uid", "1", "account_id", acc.get("id").getAsString(), "account_name", "alipay",
                "money", "9.90", "fee", "0.10", "status", "2", "created_at", "2024-03-01 10:00:00"));
        MyWalletActivity w = launch(MyWalletActivity.class);
        View root = w.getWindow().getDecorView();
        // Waits for the top-up row on the first tab before switching pages.
        Ui.row(w, root, R.id.recycler, "余额充值");
        ((ViewPager) w.findViewById(R.id.viewpager)).setCurrentItem(4);
        // Page 4 is the cash-out tab. Its rows are read through the whole pager.
        idle();
        await("cash-out tab", () -> Ui.rows(w, root, R.id.viewpager).contains("提现到支付宝"));
        assertTrue(Ui.rows(w, root, R.id.viewpager).contains("待审核"));
    }

    /** 106: a top-up by Alipay or WeChat is ordered but stays unpaid: nothing is credited. */
    @Test
    public void topUpUnpaid() {
        signIn("13800000001");
        RechargeActivity r = launch(RechargeActivity.class);
        await("balance", () -> text(r, R.id.moneyTv).contains("100.00"));
        // An amount with a unit after the digits is refused before any order is made, checked
        // straight after the click.
        type(r, R.id.edit, "10元");
        click(r, R.id.zfb);
        click(r, R.id.pay);
        assertTrue(backend.state().where("orders", "kind", "recharge").isEmpty());
        // Plain 50 goes through with Alipay still selected. Alipay's answer here is a cancel.
        type(r, R.id.edit, "50");
        click(r, R.id.pay);
        await("alipay answer", () -> "充值取消".equals(toast()));
        click(r, R.id.wx);
        click(r, R.id.pay);
        await("two orders", () -> backend.state().where("orders", "kind", "recharge").size() == 2);
        // Both orders stay at status 0 and the balance is unchanged, so nothing was credited.
        for (JsonObject ord : backend.state().where("orders", "kind", "recharge")) assertEquals("0", ord.get("status").getAsString());
        assertEquals("100.00", user("1").get("balance").getAsString());
    }

    /** 107: cash-out to the bound Alipay account: fee shown, balance debited, record kept. */
    @Test
    public void withdraw() {
        signIn("13800000001");
        alipayAccount("1");
        CashActivity c = launch(CashActivity.class);
        await("fee", () -> text(c, R.id.mFeesTv).contains("1%"));
        settle(); // the payout accounts load too
        // 10 at 1% gives a 0.10 fee and a 9.90 payout. The full 10.00 comes off 100.00, leaving
        // 90.00.
        type(c, R.id.edit, "10");
        click(c, R.id.pay);
        await("withdrawn", () -> !backend.state().where("withdrawals", "uid", "1").isEmpty());
        JsonObject w = backend.state().where("withdrawals", "uid", "1").get(0);
        assertEquals("9.90", w.get("money").getAsString());
        assertEquals("0.10", w.get("fee").getAsString());
        assertEquals("90.00", user("1").get("balance").getAsString());
    }

    /** 107 rules: without an account cash-out asks to bind one; more than the balance is refused. */
    @Test
    public void withdrawRules() {
        signIn("13800000001");
        CashActivity c = launch(CashActivity.class);
        await("balance", () -> text(c, R.id.moneyTv).contains("100.00"));
        type(c, R.id.edit, "10");
        // With no payout account, pay leads to the Alipay binding screen instead of a withdrawal.
        click(c, R.id.pay);
        next(BindZFBActivity.class);
        alipayAccount("1");
        // A fresh screen is opened so it loads the account inserted just before.
        CashActivity again = launch(CashActivity.class);
        await("balance", () -> text(again, R.id.moneyTv).contains("100.00"));
        settle();
        // 500 is more than the 100.00 balance. The refusal toast is shown at once and no record is
        // written.
        type(again, R.id.edit, "500");
        click(again, R.id.pay);
        assertEquals("账户里没有那么多钱", toast());
        assertTrue(backend.state().where("withdrawals", "uid", "1").isEmpty());
    }

    /** 108: payout accounts: Alipay, WeChat (sign-in) and a bank card with an SMS code are bound. */
    @Test
    public void bindAccounts() {
        signIn("13800000001");
        BindActivity b = launch(BindActivity.class);
        // The Alipay entry reads 0 before any account is bound.
        await("binding page", () -> "0".equals(text(b, R.id.tv_zfb_bind)));
        click(b, R.id.rl_zfb);
        BindZFBActivity z = next(BindZFBActivity.class);
        type(z, R.id.et_account, "pay@example.com");
        type(z, R.id.et_name, "张三");
        click(z, R.id.btn_bind);
        await("alipay bound", () -> "绑定成功".equals(toast()));
        // WeChat binding has no form and must leave an accounts row named wxpay.
        click(b, R.id.rl_wx);
        await("wechat bound", () -> !backend.state().where("accounts", "account_name", "wxpay").isEmpty());
        click(b, R.id.rl_yhk);
        BankCardActivity k = next(BankCardActivity.class);
        click(k, R.id.tv_add_card);
        type(k, R.id.et_bank_name, "示例银行");
        type(k, R.id.et_card_no, "6222020200001234");
        type(k, R.id.et_holder, "张三");
        click(k, R.id.tv_send_code);
        await("code", () -> backend.smsCode("13800000001") != null);
        type(k, R.id.et_code, backend.smsCode("13800000001"));
        click(k, R.id.btn_save_card);
        // The saved card shows masked down to its last four digits, 1234.
        Ui.row(k, k.getWindow().getDecorView(), R.id.mRecyclerView, "**** **** **** 1234");
        // Three rows for uid 1: Alipay, WeChat and the bank card.
        assertEquals(3, backend.state().where("accounts", "uid", "1").size());
    }

    /** 109: a tutor's income details list the course sales. */
    @Test
    public void income() {
        signIn("13800000003");
        // Inserts one course-sale row for tutor uid 3. The type fields are set to 1 as they stand.
        backend.state().insert("ledger", o("uid", "3", "type", "1", "currType", "1", "cat", "course", "money", "19.90",
                "remarks", "课程收入：初中数学", "created_at", "2024-03-01 10:00:00"));
        TeacherIncomeActivity t = launch(TeacherIncomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherIncomeActivity.class).putExtra(TeacherIncomeActivity.INCOME_TYPE, "1"));
        // Finding this row is the whole check: the income list must show the inserted sale.
        Ui.row(t, t.getWindow().getDecorView(), R.id.mRecyclerView, "课程收入：初中数学");
    }
}

/*
 * Robolectric tests for the parent-class screens: the three-tab class finder, a class page with
 * its footer paywall, buying through the purchase dialog, the evaluation page, class search and
 * the list of bought courses. Most tests first sign a member in and fetch the VIP status, because
 * the footer price and buttons depend on who is reading. A class page counts as ready once its web
 * view has a URL. List checks find the first shown RecyclerView, wait for an exact row count and
 * tap rows by adapter position. Purchase tests check the toast shown and then the backend's
 * balance, orders and purchases.
 */
package com.selvobex.jiaoyu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvobex.jiaoyu.ui.dialog.BuyFmktDialog;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.EvaluateWebActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FMKTActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FindParentsClassActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog.BuyFMKCDialogActivity;
import com.selvobex.jiaoyu.ui.main_new.search.SearchFmktActivity;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.selvobex.jiaoyu.ui.mine.myclss.MineClassActivity;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 77-83: parent classes (browse, read with paywall, buy, evaluation, search, my courses). */
public class ParentClassJobsTest extends AppTest {

    /** Signs in and fetches the VIP status as the user centre does. */
    private static void member(String mobile) {
        // Signs in, then fetches the VIP status and waits for it, so pages opened afterwards are
        // built with that member's status.
        signIn(mobile);
        // A one-element array lets the anonymous listener set a flag that the await lambda can
        // read. onError leaves the flag false, so a failed fetch never satisfies the wait.
        boolean[] done = {false};
        HttpUtils.getMyVipInformation(new HttpUtils.OnPostFileListener() {
            public void onSuccess(String end) { done[0] = true; }
            public void onError() { }
        });
        await("the VIP status", () -> done[0]);
    }

    /**
     * The class page reads its id from the "classid" extra. The purchase dialog's intent below
     * uses "classId", with a capital I.
     */
    private static Intent classIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), FMKTActivity.class).putExtra("classid", id);
    }

    /** Opens a class page and waits until its detail has been applied. */
    private static FMKTActivity open(String id) {
        return loaded(launch(FMKTActivity.class, classIntent(id)));
    }

    /**
     * A non-null web view URL marks the class detail as applied, so footer checks made after this
     * see the loaded state rather than the empty layout.
     */
    private static FMKTActivity loaded(FMKTActivity page) {
        await("the class page", () -> url(page, R.id.webView) != null);
        return page;
    }

    /**
     * The price goes in as a string with two decimals, for example "19.90", as the pay flow's own
     * choice dialog carries it.
     */
    private static Intent buyIntent(String id, String money) {
        return new Intent(RuntimeEnvironment.getApplication(), BuyFMKCDialogActivity.class).putExtra("classId", id).putExtra("money", money);
    }

    /** The first shown list in the view tree. */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /**
     * Waits until three things hold: a list is shown, its BaseQuickAdapter holds exactly the given
     * number of rows, and row 0 is bound. The list is searched again on every check because the
     * shown list can change while data loads. A bound row 0 is what lets getChildAt(0) and tapRow
     * work afterwards.
     */
    private static RecyclerView awaitRows(View root, int rows) {
        await(rows + " rows", () -> list(root) != null && ((BaseQuickAdapter) list(root).getAdapter()).getData().size() == rows
                && list(root).findViewHolderForAdapterPosition(0) != null);
        return list(root);
    }

    /**
     * The same wait, run over the whole window so that any shown list on the screen counts.
     */
    private static RecyclerView awaitRows(Activity a, int rows) {
        return awaitRows(a.getWindow().getDecorView(), rows);
    }

    /** The view of page i of a tab pager. */
    private static View tab(Activity a, int pagerId, int i) {
        android.support.v4.view.ViewPager pager = a.findViewById(pagerId);
        pager.setCurrentItem(i);
        idle();
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * An unbound row has no holder to click. Scrolling to it and forcing a layout with the current
     * bounds binds it first; the idle afterwards lets the resulting screen start be recorded.
     */
    private static void tapRow(RecyclerView r, int position) {
        if (r.findViewHolderForAdapterPosition(position) == null) {
            r.scrollToPosition(position);
            r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
        }
        r.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The id must resolve to the com.tencent.smtt WebView, or the cast fails. getUrl stays null
     * until a page load has started.
     */
    private static String url(Activity a, int webViewId) {
        return ((com.tencent.smtt.sdk.WebView) a.findViewById(webViewId)).getUrl();
    }

    /**
     * Only VISIBLE counts as shown. INVISIBLE and GONE both give false.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // 77
    @Test
    public void browseThreeTabsAndOpenTheEvaluationBanner() {
        // The first tab should list two classes for this member.
        member("13800000001");
        FindParentsClassActivity find = launch(FindParentsClassActivity.class);
        awaitRows(find, 2);
        assertTrue(texts(find), texts(find).contains("如何培养孩子的阅读习惯"));
        // The wait is scoped to the second tab's fragment view, so the first tab's list cannot
        // satisfy it.
        RecyclerView second = awaitRows(tab(find, R.id.viewpager, 1), 1);
        assertEquals("家庭教育中的规则", ((TextView) second.getChildAt(0).findViewById(R.id.title)).getText().toString());
        tapRow(second, 0);
        // Tapping the single row requests the class page with that row's id in "classid".
        assertEquals("503", next(FMKTActivity.class).getIntent().getStringExtra("classid"));
        RecyclerView third = awaitRows(tab(find, R.id.viewpager, 2), 1);
        assertEquals("幼小衔接全攻略", ((TextView) third.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The banner leads to the evaluation web screen.
        click(find, R.id.single_banner_view);
        next(EvaluateWebActivity.class);
    }

    // 79
    @Test
    public void readAClassBehindThePaywallAndShareIt() {
        member("13800000001");
        // For this member class 502 is paid: the footer shows its price and the members-only
        // button is hidden. The page URL ends with the class's h5 path.
        FMKTActivity page = open("502");
        assertTrue(shown(page, R.id.fmkt_footer_layout));
        assertEquals("本课程需付费方可阅读全篇：￥19.9", ((TextView) page.findViewById(R.id.fmkt_footer_title)).getText().toString());
        assertFalse(shown(page, R.id.fmkt_footer_btn_vip));
        assertTrue(url(page, R.id.webView).endsWith("/h5/parent_class/502"));
        ((ViewGroup) page.findViewById(R.id.topbar)).getChildAt(2).performClick();
        // The third child of the top bar opens the share sheet as a dialog, so the test waits
        // until the latest dialog is showing before tapping a share target.
        await("the share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixin).performClick();
        await("the share", () -> "分享成功".equals(toast()));
        // Pay opens the choice dialog. It carries the price with two decimals ("19.90") while the
        // footer shows "19.9".
        click(page, R.id.fmkt_footer_btn_pay);
        BuyFmktDialog choice = next(BuyFmktDialog.class);
        assertEquals("19.90", choice.getIntent().getStringExtra("mPayPrice"));
        // Choosing membership instead of buying goes to the VIP purchase screen.
        click(choice, R.id.sub_vip);
        next(VipBuyActivity.class);
    }

    // 80
    @Test
    public void buyAClassWithTheBalance() {
        // Full balance purchase. Balance 100.00 minus price 19.90 leaves 80.10, and one purchase
        // row is stored for user 1.
        member("13800000001");
        FMKTActivity page = open("502");
        assertTrue(shown(page, R.id.fmkt_footer_layout));
        click(page, R.id.fmkt_footer_btn_pay);
        click(next(BuyFmktDialog.class), R.id.sub_pay);
        BuyFMKCDialogActivity buy = next(BuyFMKCDialogActivity.class);
        await("the balance", () -> texts(buy).contains("100.00"));
        // The balance method is chosen before pay. Without it the dialog uses its default method,
        // as the next test shows.
        click(buy, R.id.mBalancePay);
        click(buy, R.id.pay);
        await("the purchase", () -> "购买成功".equals(toast()));
        // The dialog closes on success, and the class page that is still open drops its paywall
        // without being reopened.
        assertTrue(buy.isFinishing());
        await("the paywall to lift", () -> !shown(page, R.id.fmkt_footer_layout));
        assertEquals("80.10", backend.state().user("1").get("balance").getAsString());
        assertEquals(1, backend.state().where("purchases", "uid", "1").size());
    }

    // G10: Alipay and WeChat answer unpaid, so nothing is bought; an empty balance is refused.
    @Test
    public void thirdPartyPaymentsStayUnpaidAndAnEmptyBalanceIsRefused() {
        // With no method tapped, paying ends in the cancelled-payment toast and the dialog closes.
        member("13800000001");
        BuyFMKCDialogActivity buy = launch(BuyFMKCDialogActivity.class, buyIntent("502", "19.90"));
        click(buy, R.id.pay);
        await("the cancelled payment", () -> "支付取消".equals(toast()));
        assertTrue(buy.isFinishing());
        BuyFMKCDialogActivity wx = launch(BuyFMKCDialogActivity.class, buyIntent("502", "19.90"));
        click(wx, R.id.mWxPay);
        click(wx, R.id.pay);
        // Waits until two orders for class 502 exist, one from each attempt. The idle then lets
        // any late status change apply before checking that every one of them is still status "0"
        // and that nothing was bought.
        await("two orders", () -> backend.state().t("orders").stream().filter(o -> "502".equals(o.get("target").getAsString())).count() == 2);
        idle();
        assertTrue(backend.state().t("orders").stream().allMatch(o -> !"502".equals(o.get("target").getAsString()) || "0".equals(o.get("status").getAsString())));
        assertEquals(0, backend.state().where("purchases", "uid", "1").size());

        // The second member has too little balance, so the balance payment is refused with a
        // top-up toast.
        member("13800000002");
        BuyFMKCDialogActivity poor = launch(BuyFMKCDialogActivity.class, buyIntent("502", "19.90"));
        click(poor, R.id.mBalancePay);
        click(poor, R.id.pay);
        await("the refusal", () -> "余额不足，请先充值".equals(toast()));
        // The whole purchases table is checked, because neither member bought anything in this
        // test.
        assertEquals(0, backend.state().t("purchases").size());
    }

    // G3: members-only content offers only membership; a member pays the member price or reads free.
    @Test
    public void membersOnlyClassesOfferMembershipAndMembersPayTheMemberPrice() {
        // Class 503 is members-only: only the membership button is offered and it leads to the VIP
        // purchase screen.
        member("13800000001");
        FMKTActivity vipOnly = open("503");
        assertTrue(shown(vipOnly, R.id.fmkt_footer_btn_vip));
        assertFalse(shown(vipOnly, R.id.fmkt_footer_btn_pay));
        click(vipOnly, R.id.fmkt_footer_btn_vip);
        next(VipBuyActivity.class);

        // Another member sees the member price 9.9 on class 502 and no paywall at all on class
        // 504.
        member("13800000008");
        FMKTActivity paid = open("502");
        assertTrue(shown(paid, R.id.fmkt_footer_layout));
        assertEquals("本课程需付费方可阅读全篇：￥9.9", ((TextView) paid.findViewById(R.id.fmkt_footer_title)).getText().toString());
        assertFalse(shown(open("504"), R.id.fmkt_footer_layout));
    }

    // 81
    @Test
    public void takeTheEvaluationAndShareIt() {
        // The evaluation screen's web view id is lowercase "webview", unlike the class page's. Its
        // URL is a fixed h5 address.
        EvaluateWebActivity page = launch(EvaluateWebActivity.class);
        await("the evaluation page", () -> url(page, R.id.webview) != null);
        assertEquals("http://api.edu-app.example:10000/h5/evaluate", url(page, R.id.webview));
        ((ViewGroup) page.findViewById(R.id.topbar)).getChildAt(2).performClick();
        // After an idle the share sheet is expected to be showing already, so no wait is used here
        // before tapping the QQ target.
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.view_share_QQ).performClick();
        await("the share", () -> "分享成功".equals(toast()));
    }

    // 82
    @Test
    public void searchParentClasses() {
        // Searching before typing anything is refused with a toast and loads no list.
        SearchFmktActivity search = launch(SearchFmktActivity.class);
        click(search, R.id.header_layout_btn_search);
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.header_layout_edit, "沟通");
        click(search, R.id.header_layout_btn_search);
        // The typed word matches exactly one class; tapping it requests class 502.
        RecyclerView rows = awaitRows(search, 1);
        assertEquals("青春期沟通技巧", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        tapRow(rows, 0);
        assertEquals("502", next(FMKTActivity.class).getIntent().getStringExtra("classid"));
    }

    // 83
    @Test
    public void myBoughtCoursesReopenAClass() {
        // Buys class 502 from the balance first, so the bought-course list has one row to reopen.
        member("13800000001");
        BuyFMKCDialogActivity buy = launch(BuyFMKCDialogActivity.class, buyIntent("502", "19.90"));
        click(buy, R.id.mBalancePay);
        click(buy, R.id.pay);
        await("the purchase", () -> "购买成功".equals(toast()));
        MineClassActivity mine = launch(MineClassActivity.class);
        RecyclerView rows = awaitRows(mine, 1);
        assertTrue(texts(mine), texts(mine).contains("青春期沟通技巧"));
        tapRow(rows, 0);
        // The page reopened from the list is waited on until loaded and shows no paywall, because
        // the class is now owned.
        FMKTActivity page = loaded(next(FMKTActivity.class));
        assertEquals("502", page.getIntent().getStringExtra("classid"));
        assertFalse(shown(page, R.id.fmkt_footer_layout));
    }
}

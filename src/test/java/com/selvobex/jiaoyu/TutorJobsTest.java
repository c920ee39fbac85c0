/*
 * Robolectric tests that drive the tutor screens through their views, then check both what the
 * screen shows and the rows left in the in-memory backend state. Each test signs in, launches an
 * activity with an Intent, acts through clicks, and uses next to get the activity started in
 * response so it can check that activity's extras. Helpers open a tutor profile by id, find list
 * rows by scrolling RecyclerViews, and query backend tables such as marks, asks, orders and
 * purchases. Direct edits to backend state are wrapped in synchronized(backend.state()), so they
 * cannot interleave with other code that locks the same object.
 */
package com.selvobex.jiaoyu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.selvobex.jiaoyu.activitys.InviteDaoshiActivity;
import com.selvobex.jiaoyu.activitys.InviteDaoshiFragment1;
import com.selvobex.jiaoyu.activitys.InviteDaoshiFragment3;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.been.RecommendLiveBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.WenzhangWebActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.NewServiceFragment;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.TeacherDetailActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog.BuyCourseDialogActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.fragment.DaoshiKeChengFragment;
import com.selvobex.jiaoyu.ui.main.fragment.home.activity.HomeRecommendLiveActivity;
import com.selvobex.jiaoyu.ui.main_new.TeacherAllActivity;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.selvobex.jiaoyu.utils.http.HttpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area D: tutors (jobs 25–36) and the gates they rest on (G1, G4, G10, G12). */
public class TutorJobsTest extends AppTest {
    /**
     * Sign-in identities for the tests. After signing in as USER, the tests read that user's
     * backend rows under uid "1".
     */
    static final String USER = "13800000001", TUTOR = "13800000003", VIP = "13800000008";

    /**
     * Returns only once tv_name shows some text, so callers can read a loaded profile. An id with
     * no tutor would never pass this wait.
     */
    static DaoshiDetailsTabLayoutActivity profile(String teacherId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DaoshiDetailsTabLayoutActivity.class).putExtra("EXTRA_ID", teacherId);
        DaoshiDetailsTabLayoutActivity a = launch(DaoshiDetailsTabLayoutActivity.class, i);
        await("the tutor's profile", () -> ((TextView) a.findViewById(R.id.tv_name)).getText().length() > 0);
        return a;
    }

    /**
     * The supplier looks up the course fragment's view again on every check, so a fragment whose
     * view appears late is still searched.
     */
    static View courseRow(DaoshiDetailsTabLayoutActivity a, String title) {
        return row(a, () -> Ui.fragment(a, DaoshiKeChengFragment.class).getView(), R.id.recycler, title);
    }

    /** The row of a list showing the text, scrolling the list to it as a person would; waits for it to arrive. */
    static View row(android.app.Activity a, java.util.function.Supplier<View> root, int listId, String text) {
        // A one-element array lets the lambda record the match, because a lambda cannot assign a
        // captured local.
        View[] found = new View[1];
        await("a row with " + text, () -> {
            RecyclerView rv = root.get().findViewById(listId);
            // The loop stops at the end of the adapter or as soon as a match is kept. The whole
            // scan restarts on each await check while nothing has been found.
            for (int i = 0; i < rv.getAdapter().getItemCount() && found[0] == null; i++) {
                // Scrolling and then laying out makes the RecyclerView bind the row at i as an
                // attached child. Only attached children are searched, so unbound rows are never
                // matched.
                rv.scrollToPosition(i);
                Ui.layout(a);
                // If several attached children contain the text, the last one checked is the one
                // kept.
                for (int k = 0; k < rv.getChildCount(); k++)
                    if (Ui.texts(rv.getChildAt(k)).contains(text)) found[0] = rv.getChildAt(k);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Thin wrapper so tests can query any backend table by a field value in one call.
     */
    static List<JsonObject> rows(String table, String field, String value) {
        return backend.state().where(table, field, value);
    }

    /**
     * Every one of kind, type and target must match exactly. A field missing from a mark reads as
     * "" through s, so it never matches a non-empty argument.
     */
    static boolean marked(String uid, String kind, String type, String target) {
        for (JsonObject m : rows("marks", "uid", uid))
            if (kind.equals(s(m, "kind")) && type.equals(s(m, "type")) && target.equals(s(m, "target"))) return true;
        return false;
    }

    static String s(JsonObject o, String k) {
        // Absent keys and JSON nulls both become "", so assertions compare strings instead of
        // meeting null. Numbers come back as text, e.g. a status stored as 2 reads as "2".
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /**
     * The first row returned for the uid is the one the tests check. The result is null when the
     * user has no asks.
     */
    static JsonObject lastAsk(String uid) {
        List<JsonObject> asks = rows("asks", "uid", uid);
        return asks.isEmpty() ? null : asks.get(0);
    }

    /** The "ask" buttons ignore a tap within 800 ms of the last one (ButtonUtils, static): tap as a person would. */
    static void calmTap(android.app.Activity a, int id) {
        try {
            // 850 ms clears the 800 ms window by 50 ms. An interrupt is rethrown unchecked so the
            // test fails instead of tapping early.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        click(a, id);
    }

    /**
     * Starts the VIP fetch, then waits until UserHelper reports the expected value. Tests call it
     * after changing a membership, so the cached state is current before a course is tapped.
     */
    static void vipStateKnown(String expected) {
        HttpUtils.getMyVipInformation(); // as the Mine tab does on opening
        await("the VIP state", () -> expected.equals(UserHelper.getIsVip()));
    }

    // ---- jobs ----

    @Test
    public void job25_browseTutorsByCategoryWithBanner() {
        signIn(USER);
        TeacherAllActivity a = launch(TeacherAllActivity.class);
        Fragment f = Ui.fragment(a, NewServiceFragment.class);
        // The first wait confirms the default category lists this tutor before the category is
        // switched.
        row(a, () -> f.getView(), R.id.recycler, "王老师（示例）");
        click(a, R.id.mRadio3);
        row(a, () -> f.getView(), R.id.recycler, "张老师（示例）");
        // After the switch to mRadio3, the earlier tutor must be gone from the list, not just the
        // new one present.
        assertFalse(Ui.rows(a, f.getView(), R.id.recycler).contains("王老师"));
        // The banner's first child is taken as its pager, and tapping the pager's first page
        // should open tutor 101's profile.
        ViewGroup bannerPager = (ViewGroup) ((ViewGroup) f.getView().findViewById(R.id.banner)).getChildAt(0);
        Ui.click(bannerPager.getChildAt(0));
        assertEquals("101", next(DaoshiDetailsTabLayoutActivity.class).getIntent().getStringExtra("EXTRA_ID"));
    }

    @Test
    public void job26_askWhicheverTutorIsFree() {
        signIn(USER);
        TeacherAllActivity a = launch(TeacherAllActivity.class);
        row(a, () -> Ui.fragment(a, NewServiceFragment.class).getView(), R.id.recycler, "王老师（示例）");
        // Paced tap, so the button's repeat guard does not swallow it.
        calmTap(a, R.id.zxds);
        next(TeamMessageActivity.class);
        // The ask is looked up under uid "1", the id the backend keeps for USER.
        JsonObject ask = lastAsk("1");
        assertEquals("2", s(ask, "status"));
        assertEquals("101", s(ask, "teacher_id"));
    }

    @Test
    public void job27_tutorProfile() {
        signIn(USER);
        DaoshiDetailsTabLayoutActivity a = profile("102");
        String t = texts(a);
        assertTrue(t, t.contains("李老师（示例）") && t.contains("擅长领域：亲子沟通、心理辅导") && t.contains("心理学")
                && t.contains("示例大学") && t.contains("1.50元/分") && t.contains("3.00元/分") && t.contains("加关注"));
        // Launched directly rather than through profile, because no name ever loads for id "999"
        // and profile's wait would not end.
        DaoshiDetailsTabLayoutActivity unknown = launch(DaoshiDetailsTabLayoutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DaoshiDetailsTabLayoutActivity.class).putExtra("EXTRA_ID", "999"));
        // Nothing is asserted here: the test passes as long as the tap raises nothing.
        click(unknown, R.id.iv_pic); // no tutor behind the id: the tap does nothing
    }

    @Test
    public void job28_followAndUnfollowTutor() {
        signIn(USER);
        DaoshiDetailsTabLayoutActivity a = profile("102");
        click(a, R.id.follow);
        await("followed", () -> "已关注".equals(((TextView) a.findViewById(R.id.followTxt)).getText().toString()));
        // Following writes a "follow" mark of type "2" for target 102, and unfollowing removes it
        // again.
        assertTrue(marked("1", "follow", "2", "102"));
        click(a, R.id.follow);
        await("unfollowed", () -> "加关注".equals(((TextView) a.findViewById(R.id.followTxt)).getText().toString()));
        assertFalse(marked("1", "follow", "2", "102"));
    }

    @Test
    public void job29_askThisTutor() {
        signIn(USER);
        DaoshiDetailsTabLayoutActivity a = profile("101");
        // The course row is awaited before the ask button is tapped.
        courseRow(a, "初中数学函数入门（免费）");
        calmTap(a, R.id.zxds);
        next(TeamMessageActivity.class);
        assertEquals("101", s(lastAsk("1"), "teacher_id"));
        assertEquals("2", s(lastAsk("1"), "status"));
    }

    @Test
    public void job30_tutorCoursesWatchOrBuy() {
        signIn(USER);
        // Course 302's cover is blanked before the profile opens, so the profile loads the course
        // as edited.
        synchronized (backend.state()) { backend.state().byId("courses", "302").addProperty("cover", ""); }
        DaoshiDetailsTabLayoutActivity a = profile("101");
        // A free course plays in place, and its title shows in the banner title view.
        Ui.click(courseRow(a, "初中数学函数入门（免费）"));
        assertEquals("初中数学函数入门（免费）", ((TextView) a.findViewById(R.id.tv_banner_title)).getText().toString());
        // A paid course instead opens the buy dialog for course 302, showing the price and the
        // user's balance.
        Ui.click(courseRow(a, "中考数学压轴题精讲"));
        BuyCourseDialogActivity buy = next(BuyCourseDialogActivity.class);
        assertEquals("302", buy.getIntent().getStringExtra("classId"));
        await("the price and balance", () -> texts(buy).contains("9.90元") && texts(buy).contains("100.00元"));
    }

    @Test
    public void job31_watchCourseLikeCollectShareReport() {
        signIn(USER);
        TeacherDetailActivity a = launch(TeacherDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherDetailActivity.class).putExtra("EXTRA_ID", "301"));
        // A watch count of "11" signals that the course data has loaded.
        await("the course", () -> "11".equals(((TextView) a.findViewById(R.id.mWatch)).getText().toString()));
        View room = a.findViewById(R.id.mChatViewLinearLayout);
        find(room, EditText.class).setText("老师讲得很清楚");
        Ui.click(TutorCentreJobsTest.byText(room, "发送"));
        // The layout inside the check makes the ListView bind new rows before its texts are read.
        await("the chat room message", () -> {
            Ui.layout(a);
            return Ui.texts(find(room, ListView.class)).contains("老师讲得很清楚");
        });
        ((android.support.design.widget.TabLayout) a.findViewById(R.id.mTabLayout)).getTabAt(2).select();
        row(a, () -> a.getWindow().getDecorView(), R.id.mCourseRecyclerView, "中考数学压轴题精讲");
        click(a, R.id.likeParent);
        // A like raises the count to "1" and records a "praise" mark. Collecting records a
        // "collect" mark, both of type "5" on course 301.
        await("liked", () -> "1".equals(((TextView) a.findViewById(R.id.mLike)).getText().toString()));
        assertTrue(marked("1", "praise", "5", "301"));
        click(a, R.id.collectionParent);
        await("collected", () -> "已收藏".equals(((TextView) a.findViewById(R.id.mCollection)).getText().toString()));
        assertTrue(marked("1", "collect", "5", "301"));
        click(a, R.id.mShare);
        await("the share picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(a, R.id.iv_jubao);
        Intent report = next(JubaoActivity.class).getIntent();
        // The report screen receives the course id along with report type "7".
        assertEquals("7", report.getStringExtra("type"));
        assertEquals("301", report.getStringExtra("strvalue"));
    }

    @Test
    public void job32_buyCourseWithBalance() {
        signIn(USER);
        BuyCourseDialogActivity buy = openBuy("302", "9.90");
        click(buy, R.id.mBalancePay);
        click(buy, R.id.pay);
        await("the purchase", () -> "购买成功".equals(toast()));
        assertTrue(buy.isFinishing());
        // Paying 9.90 from a balance of 100.00 leaves 90.10, and the purchase row targets course
        // 302.
        assertEquals("90.10", s(backend.state().user("1"), "balance"));
        assertEquals("302", s(rows("purchases", "uid", "1").get(0), "target"));
    }

    @Test
    public void job34_inviteTutorIntoMyGroup() {
        signIn(USER);
        // With status 1 the tutor is kept out of the invite list, so the list shows its empty
        // placeholder.
        synchronized (backend.state()) { backend.state().byId("teachers", "101").addProperty("status", 1); } // not yet approved
        InviteDaoshiActivity a = launch(InviteDaoshiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteDaoshiActivity.class).putExtra("teamId", "team-family-1"));
        Fragment f = Ui.fragment(a, InviteDaoshiFragment1.class);
        await("the empty list", () -> Ui.rows(a, f.getView(), R.id.recycler).contains("暂无数据"));
        synchronized (backend.state()) { backend.state().byId("teachers", "101").addProperty("status", 2); }
        // After status becomes 2, a pull-to-refresh reloads the list and the tutor appears.
        pullDown(f.getView().findViewById(R.id.mSmartRefreshLayout));
        View row = row(a, () -> f.getView(), R.id.recycler, "王老师（示例）");
        Ui.click(row.findViewById(R.id.tv_invite));
        next(TeamMessageActivity.class);
        // Inviting opens the team chat and finishes the invite screen.
        assertTrue(a.isFinishing());
        assertEquals("101", s(lastAsk("1"), "teacher_id"));
    }

    @Test
    public void job35_recommendedLiveFollowHostAndSwitch() {
        signIn(USER);
        // The live is built by hand and passed as the recommendLive extra. Its teacher_idX is the
        // host that the follow below targets.
        RecommendLiveBean.DataBean live = new RecommendLiveBean.DataBean();
        live.id = "871";
        live.title = "中考数学冲刺直播";
        live.teacher_idX = "101";
        live.roomid = "room871";
        live.teacher_desc = "王老师（示例）的个人介绍";
        HomeRecommendLiveActivity a = launch(HomeRecommendLiveActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeRecommendLiveActivity.class).putExtra("id", "871").putExtra("recommendLive", live));
        assertTrue(texts(a).contains("中考数学冲刺直播"));
        click(a, R.id.mLlAttention);
        await("following the host", () -> "已关注".equals(((TextView) a.findViewById(R.id.mIsAttentionTv)).getText().toString()));
        assertTrue(marked("1", "follow", "2", "101"));
        // Another live from the screen's list opens a new instance with id 872.
        View other = row(a, () -> a.getWindow().getDecorView(), R.id.mRecyclerView, "亲子沟通公开课");
        Ui.click(other);
        HomeRecommendLiveActivity b = next(HomeRecommendLiveActivity.class);
        assertEquals("872", b.getIntent().getStringExtra("id"));
        assertTrue(texts(b).contains("亲子沟通公开课"));
    }

    @Test
    public void job36_tutorProfileFromChatAvatar() {
        signIn(USER);
        DaoshiDetailsTabLayoutActivity p = profile("101");
        courseRow(p, "初中数学函数入门（免费）");
        calmTap(p, R.id.zxds);
        TeamMessageActivity chat = next(TeamMessageActivity.class);
        // The ask row holds the team id of the chat just opened.
        String tid = s(lastAsk("1"), "im_tid");
        // A text posted into that team from account "3" gives the chat a tutor message to tap.
        NimCloud.post("3", MessageBuilder.createTextMessage(tid, SessionTypeEnum.Team, "您好，我是王老师"));
        idle();
        ListView list = find(chat.getWindow().getDecorView(), ListView.class);
        Ui.layout(chat);
        // Tapping the last list item, which should be the new message, opens the profile of tutor
        // 101.
        list.performItemClick(list.getChildAt(list.getCount() - 1), list.getCount() - 1, 0);
        assertEquals("101", next(DaoshiDetailsTabLayoutActivity.class).getIntent().getStringExtra("EXTRA_ID"));
    }

    /** Pulls the list down from the top and lets go, as a person refreshes it. */
    static void pullDown(View refresh) {
        // Every event uses the same down and event time.
        long t = android.os.SystemClock.uptimeMillis();
        // The finger stays at x 10 and drags y from 10 to 400, a 390-pixel pull, then lifts at
        // 400.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}};
        for (int[] m : moves) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 10, m[1], 0));
        idle();
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order. It returns
     * the first match, or null when nothing in the tree has the type.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    // ---- rules ----

    BuyCourseDialogActivity openBuy(String courseId, String money) {
        // Position -1 is passed along with the price and the course id, and the dialog is returned
        // only once its balance label shows.
        BuyCourseDialogActivity buy = launch(BuyCourseDialogActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BuyCourseDialogActivity.class).putExtra("money", money).putExtra("classId", courseId).putExtra("position", -1));
        await("the balance", () -> texts(buy).contains("余额"));
        return buy;
    }

    /** G10: Alipay and WeChat answer unpaid; a balance too small is refused; nothing is bought. */
    @Test
    public void paymentsOutsideTheBalanceStayUnpaid() {
        // The refusal comes before any order is created on the balance path.
        signIn("13800000002"); // balance 0.00
        BuyCourseDialogActivity buy = openBuy("302", "9.90");
        click(buy, R.id.mBalancePay);
        click(buy, R.id.pay);
        await("the refusal", () -> "余额不足，请先充值".equals(toast()));

        // Registering an activity for the alipays: URI makes it resolve, so the app starts the
        // Alipay payment instead of stopping for lack of a handler.
        Intent alipays = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.eg.android.AlipayGphone";
        ri.activityInfo.name = "Pay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(alipays, ri);
        buy = openBuy("302", "9.90");
        click(buy, R.id.mAliPay);
        click(buy, R.id.pay);
        await("Alipay's answer", () -> "支付取消".equals(toast()));

        buy = openBuy("302", "9.90");
        click(buy, R.id.mWxPay);
        click(buy, R.id.pay);
        await("the WeChat order", () -> rows("orders", "uid", "2").size() == 3); // one per attempt, none paid
        idle();
        assertFalse(buy.isFinishing());
        // Every order made must still have status "0", and the user's zero balance must be
        // unchanged.
        for (JsonObject o : rows("orders", "uid", "2")) assertEquals("0", s(o, "status"));
        assertTrue(rows("purchases", "uid", "2").isEmpty());
        assertEquals("0.00", s(backend.state().user("2"), "balance"));
    }

    /** G1: VIP-only courses need VIP (never bought: upsell dialog; expired: renew screen); a VIP reads them. */
    @Test
    public void vipOnlyCourseNeedsVip() {
        signIn(USER);
        // The user starts in VIP state "2", and tapping the course then shows the upsell dialog.
        vipStateKnown("2");
        DaoshiDetailsTabLayoutActivity a = profile("101");
        Ui.click(courseRow(a, "物理学习方法（会员专享）"));
        next(MakeVipDialog.class);
        synchronized (backend.state()) { backend.state().user("1").addProperty("vip_end", 1000L); } // a membership that ran out
        // After vip_end changes, the state must read "3" before the same course opens the renew
        // screen instead.
        vipStateKnown("3");
        Ui.click(courseRow(a, "物理学习方法（会员专享）"));
        next(VipBuyActivity.class);

        signIn(VIP);
        // A VIP account reads the course directly, and the article screen receives id 303.
        vipStateKnown("1");
        DaoshiDetailsTabLayoutActivity v = profile("101");
        Ui.click(courseRow(v, "物理学习方法（会员专享）"));
        assertEquals("303", next(WenzhangWebActivity.class).getIntent().getStringExtra("id"));
    }

    /** G12/G4: asking a tutor needs the tutor online, and free questions left unless VIP. */
    @Test
    public void askingNeedsTutorOnlineAndFreeQuestionsLeft() {
        signIn(USER);
        DaoshiDetailsTabLayoutActivity off = profile("103");
        click(off, R.id.zxds);
        // The toast is checked at once with no wait, so the offline refusal must come straight
        // from the tap.
        assertEquals("当前导师不在线", toast());
        assertTrue(rows("asks", "uid", "1").isEmpty());

        InviteDaoshiActivity inv = launch(InviteDaoshiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteDaoshiActivity.class).putExtra("teamId", "team-family-1"));
        ((android.support.v4.view.ViewPager) inv.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        View row = row(inv, () -> Ui.fragment(inv, InviteDaoshiFragment3.class).getView(), R.id.recycler, "张老师（示例）");
        Ui.click(row.findViewById(R.id.tv_invite));
        assertEquals("当前导师不在线或者已在该群组中", toast());

        // With free_consults at 0, a non-VIP ask shows the upsell dialog and the used-up toast,
        // and no ask row is created.
        synchronized (backend.state()) { backend.state().settings.addProperty("free_consults", 0); }
        TeacherAllActivity all = launch(TeacherAllActivity.class);
        row(all, () -> Ui.fragment(all, NewServiceFragment.class).getView(), R.id.recycler, "王老师（示例）");
        calmTap(all, R.id.zxds);
        next(MakeVipDialog.class);
        assertEquals("免费咨询次数已用完,请成为会员再继续咨询", toast());
        assertTrue(rows("asks", "uid", "1").isEmpty());
    }

    /** A tutor can't follow themself, and sees no "ask" button on a profile. */
    @Test
    public void tutorCannotFollowOrAskThemself() {
        signIn(TUTOR);
        // Waiting for role "1" makes sure the profile opens with the tutor role already known,
        // which hides the ask button.
        await("the tutor role", () -> "1".equals(UserHelper.getUserRoleNum()));
        DaoshiDetailsTabLayoutActivity a = profile("101");
        assertEquals(View.GONE, a.findViewById(R.id.zxds).getVisibility());
        click(a, R.id.follow);
        await("the refusal", () -> "不能关注自己".equals(toast()));
        // The refused follow leaves the button text unchanged.
        assertEquals("加关注", ((TextView) a.findViewById(R.id.followTxt)).getText().toString());
    }
}

/*
 * Robolectric tests that drive the competition screens through their views, usually after signing
 * in by mobile number: they launch an activity, click and type by view id, then check the next
 * started screen, the latest toast and the records in the store returned by st(). The tests before
 * the rules section follow the normal flows: browsing, match details, enrolment, replays,
 * publishing, search and booking a paid activity. The tests after it push the same flows into
 * their refusal paths and check that no record was added. Row lookup by text, file picking and
 * detail intents come statically from InstitutionJobsTest.
 */
package com.selvobex.jiaoyu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvobex.jiaoyu.ui.dialog.ReservationDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.ZhiyisdActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ArtCompetitionActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ArtCompetitionRDetailsActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ReleaseContestActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ReplayMatchActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEnterNameActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.dialog.EndMatchDialogActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.dialog.SelectTalentTypeDialogActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.JiGouDetailActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog.BuyFMKCDialogActivity;
import com.selvobex.jiaoyu.ui.main_new.saishi.AddSaishiVideoActivity;
import com.selvobex.jiaoyu.ui.main_new.search.SearchZysdActivity;
import com.selvobex.jiaoyu.ui.video_detail.baoming.BaoMingDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoLandscapeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.selvobex.jiaoyu.InstitutionJobsTest.detail;
import static com.selvobex.jiaoyu.InstitutionJobsTest.list;
import static com.selvobex.jiaoyu.InstitutionJobsTest.pick;
import static com.selvobex.jiaoyu.InstitutionJobsTest.row;
import static com.selvobex.jiaoyu.InstitutionJobsTest.st;
import static com.selvobex.jiaoyu.InstitutionJobsTest.text;
import static com.selvobex.jiaoyu.InstitutionJobsTest.textsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area J: competitions (jobs 68–76). */
public class ContestJobsTest extends AppTest {

    /**
     * Returns the decor view so that row and list lookups search the whole window, not only one
     * content layout.
     */
    private static View root(Activity a) { return a.getWindow().getDecorView(); }

    @Test
    public void job68_competitionHomeAndList() {
        // The same mobile number in job73 can tap tv_release, but for this user the button must
        // stay hidden.
        signIn("13800000001");
        ZhiyisdActivity a = launch(ZhiyisdActivity.class);
        // Each list row is located by its title text, and its status label is read from the texts
        // inside that row: an open match offers "立即报名", a closed one shows "报名结束".
        assertTrue(textsOf(row(root(a), R.id.mRecyclerView, "少儿舞蹈大赛")).contains("立即报名"));
        assertTrue(textsOf(row(root(a), R.id.mRecyclerView, "小学生篮球联赛")).contains("报名结束"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_release).getVisibility());
        row(root(a), R.id.mRecyclerView, "小学生篮球联赛").performClick();
        // Opening a row must pass the match id to the details screen as EXTRA_ID, here 602 for the
        // basketball league.
        assertEquals("602", next(ZhiYiEventDetailsActivity.class).getIntent().getStringExtra("EXTRA_ID"));
        click(a, R.id.tv_replay);
        next(ReplayMatchActivity.class);
    }

    @Test
    public void job70_matchDetailCollectAndOrganiser() {
        signIn("13800000001");
        ZhiYiEventDetailsActivity a = launch(ZhiYiEventDetailsActivity.class, detail(ZhiYiEventDetailsActivity.class, "601"));
        // Details load after launch, so the test waits for the name before it reads the organiser
        // and enrol labels that arrive with it.
        await("the match", () -> text(a, R.id.tv_name).equals("少儿舞蹈大赛（示例）"));
        assertEquals("主办方：阳光艺术培训（示例）", text(a, R.id.tv_jigou));
        assertEquals("立即报名", text(a, R.id.tv_enroll));
        click(a, R.id.tv_collect);
        await("collected", () -> text(a, R.id.tv_collect).equals("已收藏"));
        // The collect click must store a "marks" record of kind "collect" whose target is the
        // match id 601.
        assertEquals("601", st().find("marks", "kind", "collect").get("target").getAsString());
        click(a, R.id.tv_jigou);
        // The organiser link carries the institution id, 201, not the match id.
        assertEquals("201", next(JiGouDetailActivity.class).getIntent().getStringExtra("EXTRA_ID"));
        click(a, R.id.tv_enroll);
        next(ZhiYiEnterNameActivity.class);
    }

    @Test
    public void job71_enrolAsIndividualWithWorks() throws Exception {
        signIn("13800000001");
        ZhiyisdActivity home = launch(ZhiyisdActivity.class);
        // Uses the row's own submit button rather than the row, so enrolment starts straight from
        // the list.
        row(root(home), R.id.mRecyclerView, "少儿舞蹈大赛").findViewById(R.id.submit).performClick();
        ZhiYiEnterNameActivity a = next(ZhiYiEnterNameActivity.class);
        type(a, R.id.mPersonalName, "小红");
        type(a, R.id.mPersonalAge, "7");
        type(a, R.id.mPersonalPhone, "13900000002");
        click(a, R.id.mFemale);
        works(a);
        click(a, R.id.mSubmit);
        // The store's first match_enrolls entry is read only after the success toast, when the
        // submit has finished.
        await("enrolled", () -> "报名成功".equals(toast()));
        JsonObject e = st().t("match_enrolls").get(0);
        assertEquals("601", e.get("match_id").getAsString());
        // works() picks exactly one image and one video, so each array is expected to hold one
        // entry.
        assertEquals(1, e.getAsJsonArray("opus_images").size());
        assertEquals(1, e.getAsJsonArray("opus_video").size());
        assertTrue(a.isFinishing());
    }

    /** Picks an image and a video through the screen's add buttons and waits for both uploads. */
    private static void works(Activity a) throws Exception {
        // Takes the file count before picking so that files stored by earlier steps do not satisfy
        // the wait below.
        int files = st().files.size();
        // The first child of each works list is taken to be its add button, so this only holds
        // while that list has no picked items yet.
        list(root(a), R.id.mImageRecyclerView).getChildAt(0).performClick();
        pick(a, "png");
        list(root(a), R.id.mVideoRecyclerView).getChildAt(0).performClick();
        pick(a, "mp4");
        // Waits until at least two new files are in the store, one per pick, then pauses and idles
        // the main looper so the screen can take in the upload results before the caller submits.
        await("uploads", () -> st().files.size() >= files + 2);
        Thread.sleep(500);
        idle();
    }

    /** Opens the replay's detail from the replays screen and waits for it. */
    private static ZhiYiEventDetailsActivity replayDetail(ReplayMatchActivity a, String id) {
        click(a, R.id.goDetail);
        ZhiYiEventDetailsActivity d = next(ZhiYiEventDetailsActivity.class);
        // Checks the id handed over by goDetail before waiting for the detail text, so a wrong id
        // fails here and not as a timeout.
        assertEquals(id, d.getIntent().getStringExtra("EXTRA_ID"));
        await("the replay", () -> !text(d, R.id.tv_name).isEmpty());
        return d;
    }

    @Test
    public void job72_replaysByCategory() {
        signIn("13800000001");
        ReplayMatchActivity a = launch(ReplayMatchActivity.class);
        // The lookup doubles as an assertion that the basketball replay is listed under the
        // default category.
        row(root(a), R.id.mRecyclerView, "篮球联赛决赛回放");
        click(replayDetail(a, "604"), R.id.tv_video);
        // Replay 604 asks for payment first, so the video click must open the purchase dialog
        // instead of the player.
        BuyFMKCDialogActivity buy = next(BuyFMKCDialogActivity.class);
        click(buy, R.id.mBalancePay);
        click(buy, R.id.pay);
        assertEquals("http://res.eduapp.example/sample.mp4", next(VideoActivity.class).getIntent().getStringExtra("VIDEO_URL"));
        // Paying from balance must debit the user at once; the stored balance is kept as a
        // two-decimal string.
        assertEquals("94.00", st().userByMobile("13800000001").get("balance").getAsString());
        click(a, R.id.mArtRadioButton);
        row(root(a), R.id.mRecyclerView, "上届舞蹈大赛精彩回放");
        // After switching to the art category the list must show only art replays, so the
        // basketball title has to be gone.
        assertFalse(textsOf(list(root(a), R.id.mRecyclerView)).contains("篮球联赛决赛回放"));
        click(replayDetail(a, "603"), R.id.tv_video);
        // Replay 603 is expected to open the player directly, with no purchase dialog in between.
        next(VideoActivity.class);
        // The landscape player is reached from the replays screen's top layout, not from the
        // detail screen.
        click(a, R.id.layout_top);
        next(VideoLandscapeActivity.class);
    }

    /** Fills the publish form (same ids on both publish screens), with a picked image and video. */
    private static void fillPublish(Activity a, String title) throws Exception {
        // Clears earlier toasts so the callers' waits for "发布成功" cannot match a toast left over
        // from a previous publish.
        org.robolectric.shadows.ShadowToast.reset();
        type(a, R.id.mVideoTitle, title);
        type(a, R.id.mContent, "简介");
        type(a, R.id.mLocation, "示例体育馆");
        type(a, R.id.mEndTime, "2031-01-01");
        type(a, R.id.mDetails, "详情");
        // The culture choice made here is what job73 expects to find stored as type "3".
        click(a, R.id.mCultureRadioButton);
        works(a);
        click(a, R.id.mSubmit);
    }

    @Test
    public void job73_publishMatchAndMatchVideo() throws Exception {
        // Publishing needs an institution account; onlyInstitutionsPublishMatchPoints shows that
        // 13800000001 is refused.
        signIn("13800000006");
        ZhiyisdActivity home = launch(ZhiyisdActivity.class);
        click(home, R.id.tv_release);
        fillPublish(next(ReleaseContestActivity.class), "书法大赛");
        await("published", () -> "发布成功".equals(toast()));
        JsonObject m = st().find("matches", "name", "书法大赛");
        // Both screens write to the "matches" table, and only the kind tells them apart: "zysd"
        // from ReleaseContestActivity, "jcss" from AddSaishiVideoActivity below.
        assertEquals("zysd", m.get("kind").getAsString());
        assertEquals("3", m.get("type").getAsString());
        // The picked video must have been uploaded and its reference saved with the match.
        assertFalse(m.get("video").getAsString().isEmpty());
        fillPublish(launch(AddSaishiVideoActivity.class), "书法大赛回放");
        await("published", () -> "发布成功".equals(toast()));
        assertEquals("jcss", st().find("matches", "name", "书法大赛回放").get("kind").getAsString());
    }

    @Test
    public void job74_searchMatches() {
        // Search runs without signing in.
        SearchZysdActivity a = launch(SearchZysdActivity.class);
        type(a, R.id.header_layout_edit, "篮球");
        click(a, R.id.header_layout_btn_search);
        row(root(a), R.id.mRecyclerView, "小学生篮球联赛").performClick();
        // The keyword must filter the list, so a match whose title lacks "篮球" may not appear.
        assertFalse(textsOf(list(root(a), R.id.mRecyclerView)).contains("少儿舞蹈大赛"));
        assertEquals("602", next(ZhiYiEventDetailsActivity.class).getIntent().getStringExtra("EXTRA_ID"));
    }

    /**
     * Builds the booking intent for activity 651 at a price of "20.00", passed as a string extra.
     */
    private static Intent reservation() {
        return new Intent(RuntimeEnvironment.getApplication(), ReservationDialogActivity.class)
                .putExtra("EXTRA_ID", "651").putExtra("PRICE_NUM", "20.00");
    }

    @Test
    public void job75_bookPaidActivityWithBalance() {
        signIn("13800000001");
        ReservationDialogActivity a = launch(ReservationDialogActivity.class, reservation());
        // Waits until the balance option shows the user's funds, so the pay click does not act on
        // a balance that has not loaded yet.
        await("the balance", () -> text(a, R.id.mBalancePay).contains("100.00"));
        click(a, R.id.mBalancePay);
        click(a, R.id.mPayButton);
        next(SubmitSuccessDialog.class);
        // Worked numbers: a balance of 100.00 minus the price of 20.00 leaves "80.00".
        assertEquals("80.00", st().userByMobile("13800000001").get("balance").getAsString());
        // The purchase is stored with kind "activity" and the activity id as its target.
        assertEquals("651", st().find("purchases", "kind", "activity").get("target").getAsString());
    }

    @Test
    public void job76_screensWithoutLogicOpen() {
        // Each of these screens only has to open and render its fixed texts; no data flow is
        // checked.
        assertTrue(InstitutionJobsTest.textsOf(root(launch(ArtCompetitionActivity.class, detail(ArtCompetitionActivity.class, "601")))).contains("往期回顾"));
        assertTrue(InstitutionJobsTest.textsOf(root(launch(ArtCompetitionRDetailsActivity.class, detail(ArtCompetitionRDetailsActivity.class, "601")))).contains("往期回顾"));
        EndMatchDialogActivity end = launch(EndMatchDialogActivity.class);
        click(end, R.id.mClosed);
        assertTrue(end.isFinishing());
        SelectTalentTypeDialogActivity pick = launch(SelectTalentTypeDialogActivity.class);
        click(pick, R.id.mSelectType03);
        // Option 03 must hand back "小品" as ZHIYI_TYPE in the dialog's result intent.
        assertEquals("小品", shadowOf(pick).getResultIntent().getStringExtra("ZHIYI_TYPE"));
        BaoMingDetailActivity bm = launch(BaoMingDetailActivity.class, detail(BaoMingDetailActivity.class, "601"));
        // The sign-up button on this screen must lead to the details of the same match, 601.
        click(bm, R.id.btn_baoming);
        ZhiYiEventDetailsActivity d = next(ZhiYiEventDetailsActivity.class);
        await("the match 601", () -> text(d, R.id.tv_name).equals("少儿舞蹈大赛（示例）"));
    }

    // ---- rules and error paths ----

    @Test
    public void enrolmentRulesTeamClosedAndTwice() {
        signIn("13800000001");
        // check_invoke runs the enrolment pre-check for match 602 from any activity, and a closed
        // match must be refused before any form opens.
        ZhiYiEnterNameActivity.check_invoke(launch(ZhiyisdActivity.class), "602");
        await("refusal", () -> "报名已结束".equals(toast()));
        ZhiYiEnterNameActivity a = launch(ZhiYiEnterNameActivity.class, detail(ZhiYiEnterNameActivity.class, "601"));
        click(a, R.id.mTeamRadioButton);
        type(a, R.id.mTeamName, "舞蹈队");
        type(a, R.id.mTeamNum, "1");
        type(a, R.id.mTeamAge, "8");
        // A five-digit phone number is invalid; with both the phone and the team count wrong, the
        // phone message must come first, which fixes the order of the checks.
        type(a, R.id.mTeamPhone, "12345");
        click(a, R.id.mSubmit);
        // Checked without waiting, so this refusal has to be shown synchronously on submit.
        assertEquals("请输入正确的手机号", toast());
        type(a, R.id.mTeamPhone, "13900000003");
        click(a, R.id.mSubmit);
        // A team count of "1" is refused as if no count were given; "6" below is accepted.
        await("refusal", () -> "请输入团队人数".equals(toast()));
        type(a, R.id.mTeamNum, "6");
        click(a, R.id.mSubmit);
        await("enrolled", () -> "报名成功".equals(toast()));
        // A team enrolment is stored with type "2".
        assertEquals("2", st().t("match_enrolls").get(0).get("type").getAsString());
        ZhiYiEventDetailsActivity d = launch(ZhiYiEventDetailsActivity.class, detail(ZhiYiEventDetailsActivity.class, "601"));
        await("enrolled", () -> text(d, R.id.tv_enroll).equals("已报名"));
        // Once enrolled, the details screen must show "已报名" and disable the enrol button.
        assertFalse(d.findViewById(R.id.tv_enroll).isEnabled());
        ZhiYiEnterNameActivity.check_invoke(d, "601");
        // Enrolling twice in the same match must be refused by the pre-check too, not only by the
        // disabled button.
        await("refusal", () -> "您已经报名了".equals(toast()));
    }

    @Test
    public void onlyInstitutionsPublishMatchPoints() throws Exception {
        signIn("13800000001");
        ReleaseContestActivity a = launch(ReleaseContestActivity.class);
        // An empty form fails on the title first, synchronously and before anything is uploaded.
        click(a, R.id.mSubmit);
        assertEquals("标题不能为空", toast());
        // Counts the matches before the full submit so the refusal can be shown to add no record.
        int before = st().t("matches").size();
        fillPublish(a, "家长的赛事");
        await("refusal", () -> "只有入驻机构可以发布赛点".equals(toast()));
        assertEquals(before, st().t("matches").size());
    }

    @Test
    public void reservationUnpaidByAlipayAndShortBalance() {
        signIn("13800000001");
        ReservationDialogActivity a = launch(ReservationDialogActivity.class, reservation());
        // Choosing Alipay must not create a purchase whatever the payment answer is, so the wait
        // accepts any toast that begins with "支付".
        click(a, R.id.mAliPay);
        click(a, R.id.mPayButton);
        await("the payment answer", () -> toast() != null && toast().startsWith("支付"));
        assertTrue(st().where("purchases", "kind", "activity").isEmpty());
        // Lowers the stored balance to 5.00, below the 20.00 price, so the balance option has to
        // refuse.
        st().userByMobile("13800000001").addProperty("balance", "5.00");
        ReservationDialogActivity b = launch(ReservationDialogActivity.class, reservation());
        click(b, R.id.mBalancePay);
        click(b, R.id.mPayButton);
        await("refusal", () -> "余额不足，请先充值".equals(toast()));
        assertTrue(st().where("purchases", "kind", "activity").isEmpty());
    }

    @Test
    public void paidReplayStaysLockedWhenAlipayAnswersUnpaid() {
        signIn("13800000001");
        ZhiYiEventDetailsActivity d = launch(ZhiYiEventDetailsActivity.class, detail(ZhiYiEventDetailsActivity.class, "604"));
        await("the replay", () -> text(d, R.id.tv_name).equals("篮球联赛决赛回放"));
        click(d, R.id.tv_video);
        BuyFMKCDialogActivity buy = next(BuyFMKCDialogActivity.class);
        // No payment method is chosen before paying; the answer expected here is the cancelled
        // Alipay result.
        click(buy, R.id.pay);
        await("the cancelled payment", () -> "支付取消".equals(toast()));
        assertTrue(buy.isFinishing());
        // Drains every started intent and checks that none of them opened a video player, in
        // portrait or landscape.
        for (Intent i; (i = InstitutionJobsTest.started()) != null; ) assertFalse(i.getComponent().getClassName().endsWith("VideoActivity"));
        assertTrue(st().where("purchases", "kind", "match").isEmpty());
        // With no purchase stored the replay stays locked, so a second video click must open the
        // purchase dialog again.
        click(d, R.id.tv_video);
        next(BuyFMKCDialogActivity.class);
    }

    @Test
    public void emptySearchIsRefused() {
        SearchZysdActivity a = launch(SearchZysdActivity.class);
        // An empty keyword is refused at once, before any search runs.
        click(a, R.id.header_layout_btn_search);
        assertEquals("请输入搜索内容", toast());
    }
}

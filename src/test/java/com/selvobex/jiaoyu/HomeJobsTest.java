/*
 * Robolectric tests for the main screen and role switching. Each test signs in as USER, TUTOR or
 * VIP and drives MainActivity and the screens it starts. Many screens are only requested, not
 * opened, so started() drains the application's started-activity queue until the wanted class
 * appears, and some tests drain the whole queue to show a screen was never requested. Touch
 * helpers send raw MotionEvents stamped with the current uptime, and idleFor() moves main-looper
 * time between them to time long presses and taps. knowDuration() registers a duration for every
 * millisecond-named file the recorder may write.
 */
package com.selvobex.jiaoyu;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.selvobex.jiaoyu.activitys.VideoActivity;
import com.selvobex.jiaoyu.activitys.VideoCutActivity;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.ConnectionWaitingDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.WelcomeDialogActivity;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FindParentsClassActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.ZhiyisdActivity;
import com.selvobex.jiaoyu.ui.main.fragment.home.city.SelectCityActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.JigouNewActivity;
import com.selvobex.jiaoyu.ui.main_new.SwitchRoleDialogActivity;
import com.selvobex.jiaoyu.ui.main_new.TeacherAllActivity;
import com.selvobex.jiaoyu.ui.main_new.UserCenterActivity;
import com.selvobex.jiaoyu.ui.main_new.video.JingpinVideoActivity;
import com.selvobex.jiaoyu.ui.main_new.video.ListVideoActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoLandscapeActivity;
import com.selvobex.jiaoyu.ui.setting.ApplyTutorActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.MessageCenterActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherPersonalCenterActivity;
import com.selvobex.jiaoyu.utils.FileUtils;
import com.selvobex.jiaoyu.widget.guideview.GuideView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area B (home and main screen, jobs 11–23) and C (role switching, job 24). */
public class HomeJobsTest extends AppTest {
    /**
     * Phone numbers of the three test accounts. The backend checks tie USER to uid 1, VIP to owner
     * "8" and TUTOR to teacher 101.
     */
    static final String USER = "13800000001", TUTOR = "13800000003", VIP = "13800000008";

    @Test
    public void job11_homeShowsUserBarAndRedDot() {
        // An unread system message for uid 1 (message() stores status "2") makes the red dot
        // appear.
        message("1", "0", "系统通知");
        MainActivity main = signIn(USER);
        // tv_change shows its label once the profile refresh has run. For a plain user the user
        // bar is visible and the tutor order bar is GONE.
        await("profile refresh", () -> "合作".equals(text(main, R.id.tv_change)));
        await("red dot", () -> main.findViewById(R.id.tv_red_point).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mBottomRelativeLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mBottomRelativeLayoutOrder).getVisibility());
        assertEquals(USER, UserHelper.getUserMobile());
    }

    @Test
    public void job12_featuredLiveFullScreenAndList() throws Exception {
        MainActivity main = signIn(USER);
        Object fragment = main.getSupportFragmentManager().getFragments().get(0);
        // Reads the first fragment's private data field by reflection and waits until it is set,
        // so the live info has loaded before the top block is tapped.
        java.lang.reflect.Field data = fragment.getClass().getDeclaredField("data");
        data.setAccessible(true);
        await("live info", () -> get(data, fragment) != null);
        click(main, R.id.layout_top1);
        VideoLandscapeActivity full = next(VideoLandscapeActivity.class);
        assertEquals("http://res.eduapp.example/sample.mp4", full.getIntent().getStringExtra("videoUrl"));
        // The full-screen player must not be in the error state after opening the featured live's
        // URL.
        assertTrue(full.getGSYVideoPlayer().getCurrentPlayer().getCurrentState() != GSYBaseVideoPlayer.CURRENT_STATE_ERROR);
        click(main, R.id.goDetail);
        JingpinVideoActivity list = next(JingpinVideoActivity.class);
        await("featured videos", () -> texts(list).contains("三分钟学会因式分解"));
        // The featured list includes the featured video and leaves out the user's own clip.
        assertFalse(texts(list).contains("我家孩子的第一次演出"));
    }

    @Test
    public void job12_noFeaturedLiveTopVideoStaysPut() {
        // Unfeatures live 871 while holding the state's lock. The tap must then request no
        // landscape player; the loop drains every started intent and skips any that has no
        // component.
        synchronized (backend.state()) { backend.state().byId("lives", "871").addProperty("featured", false); }
        MainActivity main = signIn(USER);
        click(main, R.id.layout_top1);
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            assertFalse(i.getComponent() != null && i.getComponent().getClassName().equals(VideoLandscapeActivity.class.getName()));
    }

    @Test
    public void job13_cityDetectedShowsLocalPromoAndNavigates() {
        MainActivity main = signIn(USER);
        // The detected city appears in mCityTv, and a welcome dialog for its district follows.
        await("city", () -> "北京市".equals(text(main, R.id.mCityTv)));
        WelcomeDialogActivity promo = next(WelcomeDialogActivity.class);
        await("promo", () -> "海淀区合作中心（示例）".equals(text(promo, R.id.mServiceAreaTv)));
        assertEquals("欢迎来到美丽的海淀区", text(promo, R.id.welcomeTxt));
        click(promo, R.id.mAreaTv);
        // Confirming the dialog starts a map VIEW intent whose data holds the centre's
        // coordinates.
        click(dialogView(), R.id.ok);
        Intent map = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().contains("39.961,116.301"));
    }

    @Test
    public void job14_chooseCityByHand() {
        MainActivity main = signIn(USER);
        await("located", () -> "北京市".equals(text(main, R.id.mCityTv)));
        click(main, R.id.tv_weizhi_switch);
        SelectCityActivity pick = next(SelectCityActivity.class);
        await("city list", () -> find(pick.findViewById(R.id.indexable_city), "广州市") != null);
        // Picking a city finishes the picker with the city in its result and saves it in
        // UserHelper.
        clickUp(find(pick.findViewById(R.id.indexable_city), "广州市"));
        assertTrue(pick.isFinishing());
        assertEquals("广州市", shadowOf(pick).getResultIntent().getStringExtra("city"));
        assertEquals("广州市", UserHelper.getCity());
        // onResume is called by hand so the main screen reads the saved city again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main); // back on the main screen
        assertEquals("广州市", text(main, R.id.mCityTv));
        // Tapping the city bar now opens the promo for the picked city rather than the detected
        // one.
        click(main, R.id.mCityLinearLayout);
        WelcomeDialogActivity promo = next(WelcomeDialogActivity.class);
        await("the picked city's promo", () -> "天河区合作中心（示例）".equals(text(promo, R.id.mServiceAreaTv)));
    }

    @Test
    public void job15_allSectionsMenuOpensASection() {
        MainActivity main = signIn(USER);
        click(main, R.id.header_left_all);
        // The menu item is looked up from the decor view, and it must be gone from there after it
        // is tapped.
        View item = main.getWindow().getDecorView().findViewById(R.id.tv_section_jigou);
        assertNotNull("menu shown", item);
        item.performClick();
        idle();
        started(JigouNewActivity.class);
        assertNull(main.getWindow().getDecorView().findViewById(R.id.tv_section_jigou));
    }

    @Test
    public void job16_askByVoiceIsMatchedWithATutor() {
        MainActivity main = signIn(USER);
        askByVoice(main);
        // Ask status "2" means a tutor matched. The team chat then holds an audio message, and the
        // group is tagged "consult".
        await("a match", () -> "2".equals(ask("status")));
        String tid = ask("im_tid");
        started(TeamMessageActivity.class);
        List<IMMessage> sent = NimCloud.messages(tid, SessionTypeEnum.Team);
        assertTrue(sent.stream().anyMatch(m -> m.getMsgType() == MsgTypeEnum.audio));
        assertEquals("consult", backend.state().find("groups", "im_tid", tid).get("kind").getAsString());
    }

    @Test
    public void job16_questionHeldToTheFullLengthIsSent() {
        MainActivity main = signIn(USER);
        // Holding the button for 61 seconds still ends in a match.
        askByVoice(main, 61_000);
        await("a match", () -> "2".equals(ask("status")));
    }

    @Test
    public void job16_queueCanBeCancelledRobotAnswersWhenNobodyOnlineQuotaEnds() {
        // With teacher 101 offline, the ask waits and can be cancelled (status "0"). With 102
        // offline as well, the robot answers (status "4") and its group gets a log. With
        // free_consults set to 1, the next ask gives the quota toast.
        backend.state().byId("teachers", "101").addProperty("login_status", "0");
        MainActivity main = signIn(USER);
        askByVoice(main);
        ConnectionWaitingDialogActivity wait = next(ConnectionWaitingDialogActivity.class);
        click(wait, R.id.mBackHome);
        await("cancelled", () -> "0".equals(ask("status")));
        backend.state().byId("teachers", "102").addProperty("login_status", "0");
        askByVoice(main);
        await("robot", () -> "4".equals(ask("status")));
        JsonObject robot = backend.state().find("groups", "kind", "robot");
        await("robot reply", () -> robot.has("log"));
        backend.state().settings.addProperty("free_consults", 1);
        askByVoice(main);
        await("quota", () -> "免费咨询次数已用完,请成为会员再继续咨询".equals(toast()));
    }

    @Test
    public void job17_vipDoubleTapOpensFamilyChat() {
        MainActivity main = signIn(VIP);
        View say = main.findViewById(R.id.iv_say);
        // Two quick taps as VIP create a family group owned by uid 8, save its chat id in
        // UserHelper, and post a tip message to it.
        tap(say);
        tap(say);
        Intent chat = started(TeamMessageActivity.class);
        JsonObject family = backend.state().find("groups", "kind", "family");
        assertEquals("8", family.get("owner").getAsString());
        String tid = family.get("im_tid").getAsString();
        assertEquals(tid, UserHelper.getVipChatId());
        assertTrue(NimCloud.messages(tid, SessionTypeEnum.Team).stream().anyMatch(m -> m.getMsgType() == MsgTypeEnum.tip));
        assertNotNull(chat);
    }

    @Test
    public void job17_noFamilyGroupWithoutVip() {
        MainActivity main = signIn(USER);
        View say = main.findViewById(R.id.iv_say);
        tap(say);
        tap(say);
        // The plain user's VIP check stores "2". Half a second later no team chat has been
        // requested and no family group exists.
        await("VIP checked", () -> "2".equals(UserHelper.getIsVip()));
        pause(500);
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            assertFalse(i.getComponent().getClassName().equals(TeamMessageActivity.class.getName()));
        assertTrue(backend.state().where("groups", "kind", "family").isEmpty());
    }

    @Test
    public void job18_tutorGoesOnlineAndOffline() {
        MainActivity main = signIn(TUTOR);
        JsonObject me = backend.state().byId("teachers", "101");
        // The tutor starts offline with the order bar shown. Each order_frame click flips
        // login_status, and going online shows the stop image.
        await("offline at start", () -> "0".equals(me.get("login_status").getAsString())
                && main.findViewById(R.id.mBottomRelativeLayoutOrder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.mBottomRelativeLayout).getVisibility());
        click(main, R.id.order_frame);
        await("online", () -> "1".equals(me.get("login_status").getAsString()) && showing(main, R.mipmap.teacher_order_stop));
        click(main, R.id.order_frame);
        await("offline", () -> "0".equals(me.get("login_status").getAsString()));
    }

    @Test
    public void job19_recordTrimAndPublishAShortVideo() throws Exception {
        MainActivity main = signIn(USER);
        click(main, R.id.down_submit);
        VideoActivity recorder = next(VideoActivity.class);
        Intent capture = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // Writes a small byte payload into a temporary .mp4 that stands in for the captured clip.
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // Registers a 10 000 ms duration before the capture result arrives. VideoCutActivity then
        // gets 10, the duration in whole seconds.
        knowDuration(10_000);
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        idle();
        VideoCutActivity cut = next(VideoCutActivity.class);
        assertEquals(10, cut.getIntent().getIntExtra(VideoCutActivity.VIDEO_DURATION, 0));
        ((CheckBox) cut.findViewById(R.id.cb_action)).setChecked(true);
        // Checking cb_action publishes the clip; uid 1 then has two video rows, and
        // ListVideoActivity is requested.
        await("published", () -> backend.state().where("videos", "uid", "1").size() == 2);
        started(ListVideoActivity.class);
        assertEquals("发布成功", toast());
    }

    @Test
    public void job20_messageCentreCountsAndMarksRead() {
        JsonObject notice = message("1", "0", "系统通知");
        JsonObject family = message("1", "5", "家庭群邀请");
        MainActivity main = signIn(USER);
        click(main, R.id.down_xx);
        MessageCenterActivity centre = next(MessageCenterActivity.class);
        // Each category shows a count of 1. Opening the family row sets that message's status to
        // "1", while the system notice stays "2" until its own row is tapped.
        await("points", () -> "1".equals(text(centre, R.id.tv_system_point)) && "1".equals(text(centre, R.id.tv_famliy_point)));
        assertTrue(texts(centre).contains("系统通知"));
        click(centre, R.id.msg_famliy_msg);
        await("family row read", () -> centre.findViewById(R.id.tv_famliy_point).getVisibility() == View.GONE);
        assertEquals("1", family.get("status").getAsString());
        assertEquals("2", notice.get("status").getAsString());
        // clickUp climbs from the title text to the row that handles clicks.
        clickUp(find(centre.findViewById(R.id.rv_system_message), "系统通知"));
        await("notice read", () -> centre.findViewById(R.id.tv_system_point).getVisibility() == View.GONE);
        assertEquals("1", notice.get("status").getAsString());
    }

    @Test
    public void job21_ownCentreFollowsRole() {
        MainActivity main = signIn(USER);
        // The same header button opens UserCenterActivity for a user and
        // TeacherPersonalCenterActivity for a tutor.
        click(main, R.id.header_right_user);
        started(UserCenterActivity.class);
        MainActivity tutor = signIn(TUTOR);
        click(tutor, R.id.header_right_user);
        started(TeacherPersonalCenterActivity.class);
    }

    @Test
    public void job22_homeSectionJumps() {
        MainActivity main = signIn(USER);
        click(main, R.id.home_hdts);
        started(ListVideoActivity.class);
        click(main, R.id.home_zysd);
        started(ZhiyisdActivity.class);
        click(main, R.id.home_fmkt);
        started(FindParentsClassActivity.class);
        click(main, R.id.home_dszx);
        started(TeacherAllActivity.class);
    }

    @Test
    public void job23_coachMarksShowOnceAndStep() {
        MainActivity main = signIn(USER);
        // Runs 400 ms of posted looper work before looking for the GuideView.
        idleFor(400);
        GuideView guide = guide(main);
        assertNotNull("coach mark shown", guide);
        // Child 1 is the step control. One click sets child 0's tag to 2, a second click removes
        // the guide, and a new MainActivity shows none.
        View next = guide.getChildAt(1);
        next.performClick();
        assertEquals(2, guide.getChildAt(0).getTag());
        next.performClick();
        assertNull(guide(main));
        MainActivity again = launch(MainActivity.class);
        idleFor(400);
        assertNull("shown only once", guide(again));
    }

    @Test
    public void job24_switchRoles() {
        MainActivity tutor = signIn(TUTOR);
        click(tutor, R.id.down_qh);
        // After the tutor switches to the user role, a 500 ms pause lets the profile refresh run;
        // the role must still be "0".
        assertEquals("已切换至用户身份", toast());
        await("user bar", () -> tutor.findViewById(R.id.mBottomRelativeLayout).getVisibility() == View.VISIBLE);
        pause(500);
        assertEquals("the profile refresh keeps the chosen role", "0", UserHelper.getUserRoleNum());
        click(tutor, R.id.down_qh);
        await("back to tutor", () -> "已切换至导师身份".equals(toast()));
        assertEquals("1", UserHelper.getUserRoleNum());
        MainActivity user = signIn(USER);
        // A plain user gets the role picker. Choosing the tutor option opens the tutor application
        // screen and leaves the role at "0".
        click(user, R.id.down_qh);
        SwitchRoleDialogActivity picker = next(SwitchRoleDialogActivity.class);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.click_teacher).getVisibility());
        click(picker, R.id.click_teacher);
        started(ApplyTutorActivity.class);
        assertEquals("0", UserHelper.getUserRoleNum());
    }

    // ---- helpers --------------------------------------------------------------------------------

    static void pause(long ms) {
        // Sleeps in real time so background threads can run, then idle() runs what they posted to
        // the main looper.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        idle();
    }

    static boolean showing(Activity a, int res) {
        // False when order_img has no drawable; otherwise compares the resource id the drawable
        // was created from.
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) a.findViewById(R.id.order_img)).getDrawable();
        return d != null && shadowOf(d).getCreatedFromResId() == res;
    }

    static JsonObject message(String uid, String type, String title) {
        // content is derived from the title. status starts at "2", which the message-centre test
        // treats as unread and which changes to "1" once read.
        JsonObject m = new JsonObject();
        m.addProperty("uid", uid);
        m.addProperty("msg_type", type);
        m.addProperty("title", title);
        m.addProperty("content", title + "内容");
        m.addProperty("created_at", "2024-01-01 09:00:00");
        m.addProperty("status", "2");
        return backend.state().insert("messages", m);
    }

    /** Status of the newest question asked ("" before any). */
    static String ask(String field) {
        List<JsonObject> asks = backend.state().t("asks");
        // The first row of asks is taken as the newest. Returning "" keeps await conditions false
        // until the first ask exists, instead of failing on an empty list.
        return asks.isEmpty() ? "" : asks.get(0).get(field).getAsString();
    }

    static Object get(java.lang.reflect.Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due, without
        // sleeping in real time as pause() does.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The app asked to start this screen (not opened). */
    static Intent started(Class<?> type) {
        // A one-slot array lets the lambda hand out the match. Each check drains the queue, so
        // intents for other classes are consumed and are lost to later checks.
        Intent[] found = new Intent[1];
        await(type.getSimpleName() + " started", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                    return true;
                }
            return false;
        });
        return found[0];
    }

    /** Long press on the voice button for three seconds: records and sends the question. */
    static void askByVoice(MainActivity main) {
        askByVoice(main, 3000);
    }

    static void askByVoice(MainActivity main, long ms) {
        // After a 600 ms real pause, looper time of 600 + ms passes between DOWN and UP, so the
        // default three-second ask holds for 3600 ms.
        pause(600);
        View say = main.findViewById(R.id.iv_say);
        touch(say, MotionEvent.ACTION_DOWN);
        idleFor(600);
        idleFor(ms);
        touch(say, MotionEvent.ACTION_UP);
        idle();
    }

    static void tap(View v) {
        // DOWN and UP are sent with no looper time between them, so two calls in a row form a
        // quick double tap.
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
        idle();
    }

    static void touch(View v, int action) {
        // Both event times are the current uptime, and the point 10,10 is inside any view at least
        // that large. The event goes straight to the view's dispatchTouchEvent.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    /** The first view under root whose text is exactly this. */
    static View find(View root, String text) {
        // Searches depth-first, children in index order, and returns null when no TextView's text
        // matches exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = find(((ViewGroup) root).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Clicks the view, or the nearest parent that takes clicks. */
    static void clickUp(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // The climb stops at the top View even when that view has no listener, and performClick is
        // called on it anyway.
        v.performClick();
        idle();
    }

    static View dialogView() {
        // The latest dialog's decor view, used to click its buttons by id.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void click(View root, int id) {
        // findViewById returns null when the id is absent under root, so performClick then throws.
        root.findViewById(id).performClick();
        idle();
    }

    static GuideView guide(Activity a) {
        // Only the decor's direct children are checked, so a GuideView nested deeper is not found.
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof GuideView) return (GuideView) decor.getChildAt(i);
        return null;
    }

    /** The recorder copies the camera's clip to a time-named file: tell the media reader its length. */
    static void knowDuration(long ms) {
        // Starting at the current millisecond, one path per millisecond for the next ten seconds,
        // 10 000 paths in all, gets the duration, so the recorder's copy is covered whenever it is
        // made in that window.
        String dir = FileUtils.getAppDir(FileUtils.ICON_DIR);
        long now = System.currentTimeMillis();
        for (long t = now; t < now + 10000; t++)
            ShadowMediaMetadataRetriever.addMetadata(dir + t + ".mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
    }
}

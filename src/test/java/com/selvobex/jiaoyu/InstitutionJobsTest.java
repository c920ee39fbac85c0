/*
 * Robolectric tests for the institution screens, each launching one activity against the test
 * backend, driving it through its views and checking both the UI and the backend tables that
 * `st()` exposes. The static helpers at the top give every test the same way to get views into a
 * known state: `list` forces a fixed-size layout, `row` and `textsOf` find rows by their visible
 * text, and `confirm`, `started` and `pick` answer dialogs, read launched intents and answer
 * picker requests. Tests that change data either seed rows through `st()` before launching or read
 * them back after an `await`, because loads and submits finish asynchronously.
 */
package com.selvobex.jiaoyu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.JigouNewActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.baoming.RegistrationClassActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.JiGouDetailActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all.JigouAllActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.main_new.JiGouCenterActivity;
import com.selvobex.jiaoyu.ui.main_new.SwitchRoleDialogActivity;
import com.selvobex.jiaoyu.ui.main_new.UserCenterActivity;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouFaBuActivity;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouFansActivity;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouInfoDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.jigou.JiGouMySaidActivity;
import com.selvobex.jiaoyu.ui.main_new.jigou.ZysdFaBuFragment;
import com.selvobex.jiaoyu.ui.main_new.jigou.mysaid.JiGouMySaidFragment2;
import com.selvobex.jiaoyu.ui.mine.cooperation.CooperationActivity;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;
import com.selvobex.jiaoyu.widget.TopBar;
import com.selvobex.jiaoyu.ui.video_detail.banxing.BanxingDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area E: institutions (jobs 37–49). */
public class InstitutionJobsTest extends AppTest {

    // ---- helpers shared with ContestJobsTest ----

    static RecyclerView list(View root, int id) {
        // Measures and lays out the list on every call so that it binds rows for data that arrived
        // since the last pass; without this an unattached RecyclerView may report no children.
        RecyclerView rv = root.findViewById(id);
        // The width is fixed at 720 px and the height may grow to 4000 px, so every call gives the
        // same layout whatever the screen configuration.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The laid-out height is at least 2000 px even if fewer rows measured smaller, e.g. a 300
        // px measurement still yields a 2000 px viewport, so more rows get bound once data loads.
        rv.layout(0, 0, 720, Math.max(rv.getMeasuredHeight(), 2000));
        return rv;
    }

    /** Waits until the list under root shows text, and returns the row that shows it. */
    static View row(View root, int id, String text) {
        // A one-slot array because the lambda cannot assign a local variable of this method.
        View[] found = new View[1];
        // Re-lays out the list on each poll, so the row is found once the asynchronous load has
        // filled the adapter.
        await("a row with " + text, () -> {
            RecyclerView rv = list(root, id);
            // Only bound children are searched, so a row outside the laid-out height is not found;
            // the first matching child wins.
            for (int i = 0; i < rv.getChildCount(); i++)
                if (textsOf(rv.getChildAt(i)).contains(text)) { found[0] = rv.getChildAt(i); return true; }
            return false;
        });
        // Non-null here because `await` returns only after the lambda stored a row.
        return found[0];
    }

    /**
     * Flattens the visible text of a view tree, depth first, each text followed by " | ", so tests
     * can match rows by substring.
     */
    static String textsOf(View v) {
        // A view that is INVISIBLE or GONE contributes nothing, and neither does anything beneath
        // it.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(" | ");
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(textsOf(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * Presses the ok button of the most recently shown dialog; a dialog with that id must be
     * showing, otherwise `findViewById` returns null and this throws.
     */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(com.netease.nim.avchatkit.R.id.ok).performClick();
        // Lets the work posted by the button run before the test checks its effects.
        idle();
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    /**
     * Each call consumes one intent from the application's queue and returns null once it is
     * empty, which the drain loops further down depend on.
     */
    static Intent started() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }

    /** Answers the picker the screen opened (through the PictureSelector stand-in) with a fresh file. */
    static void pick(Activity a, String ext) throws Exception {
        // Takes the screen's pending request for a result; this throws if the screen did not start
        // one.
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, req.getAction());
        // A real temp file, because the screen and the backend receive its absolute path.
        File f = File.createTempFile("pick", "." + ext);
        // A png gets an 8×8 RGB image that ImageIO can read; any other extension gets fixed
        // eight-byte content instead of an image.
        if (ext.equals("png")) ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        else java.nio.file.Files.write(f.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ArrayList<LocalMedia> media = new ArrayList<>();
        // The media type follows the extension: image for png, video for anything else.
        media.add(new LocalMedia(f.getAbsolutePath(), ext.equals("png") ? PictureMimeType.ofImage() : PictureMimeType.ofVideo()));
        // Answers with RESULT_OK and the one-item selection under the picker's own extra key, then
        // idles so the screen handles it.
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, media));
        idle();
    }

    /**
     * Builds the launch intent the detail and registration screens read their record id from.
     */
    static Intent detail(Class<?> c, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("EXTRA_ID", id);
    }

    static State st() { return backend.state(); }

    /** The view of the fragment of that class the screen shows (several pages may share ids). */
    static View page(android.support.v4.app.FragmentActivity a, Class<?> c) {
        // Returns the first fragment of that class; the page must already exist, which is why the
        // pager tests set the page and idle before calling this.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError("no " + c.getSimpleName());
    }

    // ---- jobs ----

    @Test
    public void job37_browseByCategoryWithBannerAndAsk() {
        // The institution list starts on its default category, in which institution 202 is not
        // listed.
        JigouNewActivity a = launch(JigouNewActivity.class);
        View root = a.getWindow().getDecorView();
        row(root, R.id.recycler, "阳光艺术培训");
        assertFalse(textsOf(list(root, R.id.recycler)).contains("启航体育培训"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner).getVisibility());
        // Switching to the third category brings in the row for institution 202.
        click(a, R.id.mRadio3);
        row(root, R.id.recycler, "启航体育培训");
        click(a, R.id.zxds);
        // With no tutors available, the consult button only toasts.
        assertEquals("当前没有导师可以咨询", toast());
        row(root, R.id.recycler, "启航体育培训").performClick();
        // Opening the row passes the institution's id, 202, to the detail screen.
        assertEquals("202", next(JiGouDetailActivity.class).getIntent().getStringExtra("EXTRA_ID"));
    }

    @Test
    public void job39_institutionDetailTabsCallMapReport() {
        // Institution 201 is the sample shown with its size, match list, phone number and map
        // position.
        JiGouDetailActivity a = launch(JiGouDetailActivity.class, detail(JiGouDetailActivity.class, "201"));
        await("the detail", () -> text(a, R.id.tv_name).contains("阳光艺术培训"));
        assertTrue(text(a, R.id.tv_guimo).contains("50-100人"));
        row(a.getWindow().getDecorView(), R.id.recycler, "少儿舞蹈大赛");
        click(a, R.id.btn_call);
        // Call and map both ask through a dialog first, so each launch is checked only after
        // `confirm`.
        confirm();
        Intent dial = started();
        assertEquals("tel:020-00000001", dial.getData().toString());
        click(a, R.id.rl_address);
        confirm();
        // The map intent carries the institution's coordinates in its data string.
        assertTrue(started().getDataString().contains("latlng:23.138,113.330"));
        ((TopBar) a.findViewById(R.id.topbar)).getRightImageView().performClick();
        // The report screen receives the institution id under the key "strvalue".
        assertEquals("201", next(JubaoActivity.class).getIntent().getStringExtra("strvalue"));
    }

    @Test
    public void job40_followInstitution() {
        // Following needs a signed-in user; the guest path is checked in
        // `guestFollowAsksForLogin`.
        signIn("13800000001");
        JiGouDetailActivity a = launch(JiGouDetailActivity.class, detail(JiGouDetailActivity.class, "201"));
        await("the detail", () -> text(a, R.id.followTxt).equals("加关注"));
        click(a, R.id.follow);
        await("followed", () -> text(a, R.id.followTxt).equals("已关注"));
        // Exactly one mark targets 201, so a follow that wrote twice would fail here.
        assertEquals(1, st().where("marks", "target", "201").size());
    }

    /** Scrolls the list to its end and swipes on up, as a person does to load its next page. */
    static void swipeUpAtEnd(Activity a, int listId) {
        // The adapter must have at least one item, since `getItemCount() - 1` is the target
        // position.
        RecyclerView rv = a.findViewById(listId);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        // Lays out again so the last row is on screen before the swipe.
        Ui.layout(a);
        // The touch events go to the list's parent, not the list itself.
        View v = (View) rv.getParent();
        // All events share one timestamp.
        long t = SystemClock.uptimeMillis();
        // Presses at x 360, y 1800, then moves up in 200 px steps from 1600 to 200, eight moves in
        // all, and lifts at 200: a 1600 px upward drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 1800, 0));
        for (int y = 1600; y >= 200; y -= 200) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 360, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 360, 200, 0));
        idle();
    }

    @Test
    public void job41_allClassesAndMatches() {
        // Ten new classes fill the first page, so 402, one of the sample classes, appears only
        // after the next page loads.
        for (int i = 1; i <= 10; i++) { // a full first page of newer classes: the sample ones come on page 2
            // Copies class 401 so that renaming does not change the stored sample row.
            JsonObject c = st().byId("inst_classes", "401").deepCopy();
            c.addProperty("name", "新开班" + i);
            st().insert("inst_classes", c);
        }
        JigouAllActivity a = launch(JigouAllActivity.class, new Intent(RuntimeEnvironment.getApplication(), JigouAllActivity.class)
                .putExtra("type", "1").putExtra("INST_ID", "201"));
        // Waiting for a new class confirms the first page is shown before swiping.
        row(a.getWindow().getDecorView(), R.id.mRecyclerView, "新开班1");
        swipeUpAtEnd(a, R.id.mRecyclerView);
        // Uses the tutor tests' `row` variant, which takes a supplier for the root view.
        TutorJobsTest.row(a, () -> a.getWindow().getDecorView(), R.id.mRecyclerView, "少儿美术创意班").performClick();
        assertEquals("402", next(BanxingDetailActivity.class).getIntent().getStringExtra("EXTRA_ID"));
        // Type "2" lists the institution's matches instead of its classes.
        JigouAllActivity m = launch(JigouAllActivity.class, new Intent(RuntimeEnvironment.getApplication(), JigouAllActivity.class)
                .putExtra("type", "2").putExtra("INST_ID", "201"));
        row(m.getWindow().getDecorView(), R.id.mRecyclerView, "少儿舞蹈大赛").performClick();
        assertEquals("601", next(ZhiYiEventDetailsActivity.class).getIntent().getStringExtra("EXTRA_ID"));
    }

    @Test
    public void job42_classDetailCallThenEnrol() {
        BanxingDetailActivity a = launch(BanxingDetailActivity.class, detail(BanxingDetailActivity.class, "401"));
        await("the class", () -> text(a, R.id.mTvtitle).equals("少儿舞蹈启蒙班"));
        // The price is shown with the currency sign, a space and two decimals.
        assertEquals("￥ 1200.00", text(a, R.id.tv_money));
        click(a, R.id.btn_call);
        // Unlike the institution detail, the class detail starts the dial intent with no
        // confirmation dialog.
        assertEquals("tel:020-00000001", started().getDataString());
        click(a, R.id.btn_baoming);
        assertEquals("401", next(RegistrationClassActivity.class).getIntent().getStringExtra("EXTRA_ID"));
    }

    @Test
    public void job43_enrolChildInClass() {
        signIn("13800000001");
        // The registration screen receives the class id through the same extra as the detail
        // screens.
        RegistrationClassActivity a = launch(RegistrationClassActivity.class, detail(RegistrationClassActivity.class, "401"));
        type(a, R.id.mClassName, "示例小学");
        type(a, R.id.mUserName, "小明");
        type(a, R.id.mPersonalAge, "5");
        type(a, R.id.mPersonalPhone, "13900000000");
        // Choosing the female option is expected to store the sex as "o".
        click(a, R.id.mFemale);
        click(a, R.id.mSubmit);
        next(SubmitSuccessDialog.class);
        // Takes row 0 of `class_enrolls`, so this relies on no other enrolment being stored at
        // this point.
        JsonObject e = st().t("class_enrolls").get(0);
        assertEquals("401", e.get("class_id").getAsString());
        assertEquals("o", e.get("sex").getAsString());
        BanxingDetailActivity d = launch(BanxingDetailActivity.class, detail(BanxingDetailActivity.class, "401"));
        // After enrolling, the class detail's enrol button shows the enrolled label.
        await("enrolled", () -> text(d, R.id.btn_baoming).equals("已报名"));
    }

    /** Asks to join as an institution the way the user centre offers it (switch role → institution). */
    private static void applyAsInstitution() {
        // Reaches the application through the user centre, then the role dialog's institution
        // choice.
        click(launch(UserCenterActivity.class), R.id.iv_cake);
        click(next(SwitchRoleDialogActivity.class), R.id.click_jigou);
    }

    /** Opens the application form as user 1 and fills it in. */
    private static CooperationActivity applicationForm() {
        // Every text field is filled, but type, photos and agreement are not set, so each caller
        // picks which of those to supply.
        signIn("13800000001");
        applyAsInstitution();
        CooperationActivity a = next(CooperationActivity.class);
        type(a, R.id.inputJGName, "小星星书法");
        type(a, R.id.inputJGAge, "3年");
        type(a, R.id.inputJGGuiMo, "20-50人");
        type(a, R.id.inputJGAddress, "广州市示例路 9 号");
        type(a, R.id.inputJGPxfw, "书法");
        type(a, R.id.inputJGPhone, "13900000001");
        type(a, R.id.inputJiGouDesc, "少儿书法");
        return a;
    }

    @Test
    public void job44_applyAsInstitutionWithPhotos() throws Exception {
        CooperationActivity a = applicationForm();
        // The second type option is stored as type "2".
        click(a, R.id.typeSelect2);
        // The first image list takes the licence, which the application requires; the second takes
        // the image checked below.
        list(a.getWindow().getDecorView(), R.id.mImageRecyclerView).getChildAt(0).performClick();
        pick(a, "png");
        list(a.getWindow().getDecorView(), R.id.mImageRecyclerView1).getChildAt(0).performClick();
        pick(a, "png");
        click(a, R.id.checkBox);
        click(a, R.id.mSubmitApplication);
        await("the application", () -> st().find("institutions", "name", "小星星书法") != null);
        JsonObject i = st().find("institutions", "name", "小星星书法");
        assertEquals("2", i.get("type").getAsString());
        String cert = i.getAsJsonArray("certificate").get(0).getAsString();
        // The certificate is stored as a path; its last segment, e.g. "x.png" from ".../x.png",
        // must be a key of the backend's files.
        assertTrue(st().files.containsKey(cert.substring(cert.lastIndexOf('/') + 1)));
        assertFalse(i.get("image").getAsString().isEmpty());
        // A successful submit closes the form and shows a success toast.
        await("closed", a::isFinishing);
        assertEquals("申请成功", toast());
    }

    @Test
    public void job45_editMyInstitution() {
        // This account owns institution 201, which the edit screen loads.
        signIn("13800000006");
        JiGouInfoDetailActivity a = launch(JiGouInfoDetailActivity.class);
        await("my data", () -> text(a, R.id.inputJGName).contains("阳光艺术培训"));
        type(a, R.id.inputJGPhone, "020-88888888");
        // The first type option is stored as type "1", replacing the sample's type.
        click(a, R.id.typeSelect1);
        click(a, R.id.mSubmitApplication);
        next(SubmitSuccessDialog.class);
        JsonObject i = st().byId("institutions", "201");
        assertEquals("020-88888888", i.get("tel").getAsString());
        assertEquals("1", i.get("type").getAsString());
    }

    @Test
    public void job46_institutionDashboard() {
        signIn("13800000006");
        // Seeds one follower, so the fan count reads 1.
        st().insert("marks", follow("1"));
        JiGouCenterActivity a = launch(JiGouCenterActivity.class);
        await("the dashboard", () -> text(a, R.id.tv_name).contains("阳光艺术培训"));
        assertEquals("1", text(a, R.id.mMyFansNum));
        // Income is shown as zero with two decimals.
        assertEquals("0.00元", text(a, R.id.tvNUm4));
        click(a, R.id.mMyFans);
        next(JiGouFansActivity.class);
        click(a, R.id.mMyRelease);
        next(JiGouFaBuActivity.class);
        click(a, R.id.mLlMyGroup);
        next(JiGouMySaidActivity.class);
        // The role number is set to "2" first, so the reset to "0" shows the switch itself changed
        // it.
        UserHelper.setUserRoleNum("2");
        click(a, R.id.mSwitchAccount);
        assertEquals("0", UserHelper.getUserRoleNum());
        assertEquals("已切换至用户身份", toast());
        // The dashboard closes after switching back to the user role.
        assertTrue(a.isFinishing());
    }

    /**
     * Builds a follow mark from the given user for institution 201, the shape `job40` expects the
     * screen to store.
     */
    static JsonObject follow(String uid) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("kind", "follow");
        o.addProperty("type", "1");
        o.addProperty("target", "201");
        return o;
    }

    @Test
    public void job47_myFans() {
        // The follower is seeded before signing in as the institution's owner.
        st().insert("marks", follow("1"));
        signIn("13800000006");
        JiGouFansActivity a = launch(JiGouFansActivity.class);
        row(a.getWindow().getDecorView(), R.id.recycler, "示例家长");
    }

    @Test
    public void job48_manageMyPublishedItems() {
        // Help request 802 is handed to the owner's uid so it is listed among their items.
        st().byId("hbhz", "802").addProperty("uid", "6");
        signIn("13800000006");
        JiGouFaBuActivity a = launch(JiGouFaBuActivity.class);
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(4);
        // Idles so the pager creates the page before `page` looks for it.
        idle();
        View r = row(page(a, ZysdFaBuFragment.class), R.id.mRecyclerView, "少儿舞蹈大赛");
        r.findViewById(R.id.mDeleteRelease).performClick();
        confirm();
        // Deleting a match only marks it deleted; the row stays in the table.
        await("deleted", () -> st().byId("matches", "601").has("deleted"));
        assertEquals("删除成功", toast());
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        View help = page(a, com.selvobex.jiaoyu.ui.main_new.jigou.HbhzFragment1.class);
        row(help, R.id.recycler, "求借一本五年级数学辅导书").findViewById(R.id.hbhz_delete).performClick();
        confirm();
        // A help request, by contrast, is removed from its table.
        await("help request deleted", () -> st().byId("hbhz", "802") == null);
        // The list must also reload without the deleted item.
        await("the list without it", () -> !textsOf(list(help, R.id.recycler)).contains("求借一本五年级数学辅导书"));
    }

    @Test
    public void job49_closeMatchEnrolment() {
        signIn("13800000006");
        JiGouMySaidActivity a = launch(JiGouMySaidActivity.class);
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // The button with id `click_delete` on this page closes a match's enrolment rather than
        // deleting it.
        row(page(a, JiGouMySaidFragment2.class), R.id.recycler, "少儿舞蹈大赛").findViewById(R.id.click_delete).performClick();
        confirm();
        // Closing sets `is_status` to "1" on match 601.
        await("closed", () -> "1".equals(st().byId("matches", "601").get("is_status").getAsString()));
        assertEquals("已结束报名", toast());
    }

    // ---- rules and error paths ----

    @Test
    public void classEnrolmentRules() {
        signIn("13800000001");
        // Class 404 is used because its enrolment is paused.
        RegistrationClassActivity a = launch(RegistrationClassActivity.class, detail(RegistrationClassActivity.class, "404"));
        click(a, R.id.mSubmit);
        // School, name, age and phone are checked before anything is sent, so an empty form only
        // toasts.
        assertEquals("学校、姓名、年龄、联系方式不能为空！", toast());
        type(a, R.id.mClassName, "示例小学");
        type(a, R.id.mUserName, "小明");
        type(a, R.id.mPersonalAge, "5");
        type(a, R.id.mPersonalPhone, "13900000000");
        click(a, R.id.mSubmit);
        // With all fields filled, the paused class is refused by the backend's answer.
        await("refusal", () -> "该班级暂停报名".equals(toast()));
        // Seeds an enrolment of uid "1" in class 401 so the next attempt is a duplicate.
        st().insert("class_enrolls", enrolment());
        // Calls the screen's static enrolment check directly with class 401.
        RegistrationClassActivity.jigou_invoke(a, "401");
        await("refusal", () -> "您已经报名了，请勿重复报名".equals(toast()));
        // Drains every launched intent and checks that neither refusal opened the registration
        // screen.
        for (Intent i; (i = started()) != null; ) assertFalse(i.getComponent().getClassName().endsWith("RegistrationClassActivity"));
    }

    /**
     * Builds a stored enrolment of uid "1" in class 401 with status "1".
     */
    private static JsonObject enrolment() {
        JsonObject e = new JsonObject();
        e.addProperty("uid", "1");
        e.addProperty("class_id", "401");
        e.addProperty("status", "1");
        return e;
    }

    @Test
    public void applicationNeedsAgreementAndLicenceNotCover() throws Exception {
        CooperationActivity a = applicationForm();
        click(a, R.id.mSubmitApplication);
        // The agreement is checked before any photo.
        assertEquals("请先同意协议", toast());
        click(a, R.id.checkBox);
        click(a, R.id.mSubmitApplication);
        // Then the licence image is required.
        assertEquals("请上传营业执照图片", toast());
        list(a.getWindow().getDecorView(), R.id.mImageRecyclerView).getChildAt(0).performClick();
        pick(a, "png");
        click(a, R.id.mSubmitApplication);
        // The second image list is left empty, so only the licence is needed for a submit to
        // succeed.
        await("the application", () -> st().find("institutions", "name", "小星星书法") != null);
    }

    @Test
    public void applyRefusedWhileUnderReview() {
        // A pending application by uid "1", with status 1 stored as a number.
        JsonObject pending = new JsonObject();
        pending.addProperty("uid", "1");
        pending.addProperty("name", "小星星书法");
        pending.addProperty("status", 1);
        st().insert("institutions", pending);
        signIn("13800000001");
        applyAsInstitution();
        await("refusal", () -> "您的申请正在审核中".equals(toast()));
        // Drains the launched intents to check the form never opened.
        for (Intent i; (i = started()) != null; ) assertFalse(i.getComponent().getClassName().endsWith("CooperationActivity"));
    }

    @Test
    public void guestFollowAsksForLogin() {
        // No one is signed in.
        JiGouDetailActivity a = launch(JiGouDetailActivity.class, detail(JiGouDetailActivity.class, "201"));
        await("the detail", () -> text(a, R.id.followTxt).equals("加关注"));
        click(a, R.id.follow);
        next(LoginPhoneActivity.class);
        // The label stays unchanged and no mark is written while the user is a guest.
        assertEquals("加关注", text(a, R.id.followTxt));
        assertTrue(st().t("marks").isEmpty());
    }
}

/*
 * Robolectric tests for a tutor's live applications and the tutor centre: dashboard, account and
 * profile edits, publishing and managing video, article and live courses, call prices and fans.
 * They sign in as the shared tutor account and check results on the backend's rows, such as the
 * teacher 101 row, the courses and live_applies tables and the uploaded files. Picker answers go
 * through pick and Ui.handBack. Tests that upload files call settle, which waits until the
 * backend's file count stops growing, before submitting.
 */
package com.selvobex.jiaoyu;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvobex.jiaoyu.ui.dialog.SetPriceDialogActivity;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.SetVideoPriceDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.SetVoicePriceDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.ui.main_new.teacher.TeacherFaBuActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.PersonalIntroductionActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherFansActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherInfoDataActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherPersonalCenterActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherPersonalInfoActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherReleaseCourseActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherReleaseCourseListActivity;
import com.selvobex.jiaoyu.ui.teacher.dialog.ReservationFailureDialogActivity;
import com.selvobex.jiaoyu.ui.teacher.dialog.TeacherAgainApplicationIofoActivity;
import com.selvobex.jiaoyu.ui.teacher.dialog.TeacherApplicationIofoActivity;
import com.selvobex.jiaoyu.ui.teacher.dialog.TeacherChangeNickNameDialog;
import com.selvobex.jiaoyu.ui.teacher.dialog.TeacherChangePhoneNumDialog;
import com.selvobex.jiaoyu.ui.teacher.fragment.TeacherFaBuFragment;
import com.selvobex.jiaoyu.ui.teacher.fragment.TeacherReleaseArticleFragment;
import com.selvobex.jiaoyu.ui.teacher.fragment.TeacherReleaseLiveFragment;
import com.selvobex.jiaoyu.ui.teacher.fragment.TeacherReleaseVideoFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static com.selvobex.jiaoyu.TutorJobsTest.TUTOR;
import static com.selvobex.jiaoyu.TutorJobsTest.rows;
import static com.selvobex.jiaoyu.TutorJobsTest.s;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Areas I and S: live applications (jobs 65–67) and the tutor centre (jobs 129–137), as tutor 13800000003 (teacher 101). */
public class TutorCentreJobsTest extends AppTest {

    /**
     * Reads the teacher 101 row from the backend each time it is called, so checks after an edit
     * see the stored values.
     */
    static JsonObject teacher() {
        return backend.state().byId("teachers", "101");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly on a view inside a fragment, without focus or key events. This serves
     * fragment views, which have no activity of their own.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps the "add" cell of a picture grid and answers the picker with the file. */
    static void pick(Activity host, View root, int gridId, File file, String mime) {
        // Lays the host out so the grid has children, taps its last child as the add cell, then
        // answers the picker with the file and its MIME type.
        RecyclerView grid = root.findViewById(gridId);
        Ui.layout(host);
        Ui.click(grid.getChildAt(grid.getChildCount() - 1));
        Ui.handBack(host, file, mime);
    }

    static File video() throws Exception {
        // Writes a short fixed header into lesson.mp4 in the app cache directory, replacing any
        // earlier file of that name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return f;
    }

    /** Waits until the uploads the screen started have all landed and their answers are in. */
    static void settle(int atLeast) throws InterruptedException {
        // First waits until at least the given number of files exist. It then loops until the
        // count is the same before and after a 200 ms sleep plus idle, three rounds in a row.
        await("the uploads", () -> uploads() >= atLeast);
        // n starts at -1 and still is updated only after each pass, so at least three passes
        // always run. Counts 3, 3, 3 give still 1, 2, 3 and the loop ends; a new file in any round
        // resets still to 0.
        for (int n = -1, still = 0; still < 3; still = n == uploads() ? still + 1 : 0) {
            n = uploads();
            Thread.sleep(200);
            idle();
        }
    }

    /**
     * Index 0 of the courses table, which the publishing tests read as the course they just
     * created.
     */
    static JsonObject newestCourse() {
        return backend.state().t("courses").get(0);
    }

    static int uploads() {
        // Counts the files while holding the state object's monitor, so the read cannot overlap
        // any other code that synchronizes on that object.
        synchronized (backend.state()) {
            return backend.state().files.size();
        }
    }

    // ---- I. live ----

    @Test
    public void job65_applyToHostALive() throws Exception {
        // Fills in the application, uploads one plan image through the upload button and settles
        // before submitting. This way the stored application carries one file and status "1".
        signIn(TUTOR);
        TeacherApplicationIofoActivity a = launch(TeacherApplicationIofoActivity.class);
        type(a, R.id.mTitle, "中考冲刺直播");
        type(a, R.id.mCourseContent, "每周六晚讲压轴题");
        type(a, R.id.mPhone, "13800000003");
        int before = uploads();
        click(a, R.id.mUploadVideo);
        Ui.handBack(a, Ui.png("plan.png"), "image/png");
        settle(before + 1);
        click(a, R.id.mSubmit);
        next(SubmitSuccessDialog.class);
        JsonObject live = rows("live_applies", "teacher_id", "101").get(0);
        assertEquals("中考冲刺直播", s(live, "title"));
        assertEquals("1", s(live, "status"));
        assertEquals(1, live.getAsJsonArray("files").size());
    }

    @Test
    public void job66_seeRejectionAndReapply() {
        signIn(TUTOR);
        // A refused application with status "3" and a reason is inserted. The later assertions
        // read l itself, so they depend on the backend updating this same object in place.
        JsonObject l = new JsonObject(); // an application the reviewers turned down
        for (String[] kv : new String[][]{{"teacher_id", "101"}, {"title", "旧标题"}, {"content", "旧内容"}, {"mobile", "13800000003"},
                {"status", "3"}, {"reason", "直播内容不完整"}})
            l.addProperty(kv[0], kv[1]);
        backend.state().insert("live_applies", l);
        ReservationFailureDialogActivity f = launch(ReservationFailureDialogActivity.class);
        // The failure screen must show both the reason and the old title before the test goes on
        // to resubmit.
        await("the reason", () -> texts(f).contains("直播内容不完整") && texts(f).contains("旧标题"));
        click(f, R.id.mSubmit);
        TeacherAgainApplicationIofoActivity again = next(TeacherAgainApplicationIofoActivity.class);
        // The resubmit form comes prefilled with the old content. After submitting, the title
        // changes, the status returns to "1" and the reason is cleared to an empty string.
        assertEquals("旧内容", text(again, R.id.mCourseContent));
        type(again, R.id.mTitle, "新标题");
        click(again, R.id.mSubmit);
        next(SubmitSuccessDialog.class);
        assertEquals("新标题", s(l, "title"));
        assertEquals("1", s(l, "status"));
        assertEquals("", s(l, "reason"));
    }

    @Test
    public void job67_publishALiveCourse() {
        signIn(TUTOR);
        TeacherReleaseCourseActivity a = launch(TeacherReleaseCourseActivity.class);
        // The live form needs no upload. Price 29.9 is stored as "29.90", and live courses get
        // type "3".
        click(a, R.id.mSelectLive);
        View live = Ui.fragment(a, TeacherReleaseLiveFragment.class).getView();
        type(live, R.id.mTitle, "周末答疑直播");
        type(live, R.id.mPrice, "29.9");
        Ui.click(live.findViewById(R.id.mReleaseButton));
        SubmitSuccessDialog ok = next(SubmitSuccessDialog.class);
        JsonObject c = newestCourse();
        assertEquals("周末答疑直播", s(c, "title"));
        assertEquals("3", s(c, "type"));
        assertEquals("29.90", s(c, "price"));
        // tv1 on the success dialog leads to the list of published courses, where the new course
        // is deleted through its row and the confirm dialog.
        click(ok, R.id.tv1);
        TeacherReleaseCourseListActivity list = next(TeacherReleaseCourseListActivity.class);
        View page = Ui.fragment(list, TeacherFaBuFragment.class).getView();
        Ui.click(TutorJobsTest.row(list, () -> page, R.id.mRecyclerView, "周末答疑直播").findViewById(R.id.mDeleteRelease));
        Ui.confirm();
        // Deletion marks the course with deleted "true" rather than removing the row, and the list
        // then no longer shows it.
        await("deleted", () -> "true".equals(s(c, "deleted")));
        await("the list without it", () -> !Ui.rows(list, page, R.id.mRecyclerView).contains("周末答疑直播"));
    }

    // ---- S. tutor centre ----

    @Test
    public void job129_tutorDashboard() {
        signIn(TUTOR);
        // Waits on the ID line, then checks the name, both per-minute prices and the zero earnings
        // shown.
        TeacherPersonalCenterActivity a = launch(TeacherPersonalCenterActivity.class);
        await("the dashboard", () -> "ID：101".equals(text(a, R.id.tv_id)));
        assertEquals("王老师（示例）", text(a, R.id.tv_name));
        assertEquals("1.00元/分钟", text(a, R.id.mVoiceChargePrice));
        assertEquals("2.00元/分钟", text(a, R.id.mVideoChargePrice));
        assertEquals("0.00元", text(a, R.id.tvNUm4));
        click(a, R.id.mMyRelease);
        next(TeacherFaBuActivity.class);
        // The role is set to "1" first, so the switch's change to "0" is visible. Switching shows
        // a toast and closes the centre.
        UserHelper.setUserRoleNum("1");
        click(a, R.id.mSwitchAccount);
        assertEquals("0", UserHelper.getUserRoleNum());
        assertEquals("已切换至用户身份", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void job130_editAccountDetails() throws Exception {
        // Edits name, avatar and phone in turn, each waited for on the backend. A newly launched
        // screen must then show the new name and phone.
        signIn(TUTOR);
        TeacherPersonalInfoActivity a = launch(TeacherPersonalInfoActivity.class);
        await("the account", () -> "13800000003".equals(text(a, R.id.mPhone)) && "男".equals(text(a, R.id.mSex)));
        click(a, R.id.mUserNameRelativeLayout);
        TeacherChangeNickNameDialog name = next(TeacherChangeNickNameDialog.class);
        type(name, R.id.inputPhone, "王明老师");
        click(name, R.id.submit);
        await("the new name", () -> "王明老师".equals(s(teacher(), "name")));
        click(a, R.id.mUserIcon);
        Ui.handBack(a, Ui.png("face.png"), "image/png");
        // The avatar is uploaded and stored as a URL under the resource host.
        await("the new avatar", () -> s(teacher(), "avatar").startsWith("http://resource.app.example/"));
        click(a, R.id.mPhoneRelativeLayout);
        TeacherChangePhoneNumDialog phone = next(TeacherChangePhoneNumDialog.class);
        type(phone, R.id.inputPhone, "13800000099");
        click(phone, R.id.getCode);
        // The phone change needs a real SMS round trip: request a code for the new number, read it
        // from the backend and submit. The stored mobile is read from user "3".
        await("the SMS code", () -> backend.smsCode("13800000099") != null);
        type(phone, R.id.inputCode, backend.smsCode("13800000099"));
        click(phone, R.id.submit);
        await("the new phone", () -> "13800000099".equals(s(backend.state().user("3"), "mobile")));
        TeacherPersonalInfoActivity b = launch(TeacherPersonalInfoActivity.class);
        await("the new details", () -> "王明老师".equals(text(b, R.id.mUserName)) && "13800000099".equals(text(b, R.id.mPhone)));
    }

    @Test
    public void job131_editTeachingProfile() {
        signIn(TUTOR);
        // Saving school and introduction closes the form. good_at was not touched and keeps its
        // old value.
        TeacherInfoDataActivity a = launch(TeacherInfoDataActivity.class);
        await("the profile", () -> "示例师范大学".equals(text(a, R.id.inputSchool)));
        type(a, R.id.inputSchool, "示例大学附中");
        type(a, R.id.mInputIntroduce, "十年初中数学教学经验");
        click(a, R.id.sumbit);
        await("saved", () -> a.isFinishing());
        assertEquals("示例大学附中", s(teacher(), "school"));
        assertEquals("十年初中数学教学经验", s(teacher(), "desc"));
        assertEquals("数学、物理", s(teacher(), "good_at"));

        // The introduction screen gets the current text in "EXTRA_ID". Its save button is a
        // top-bar item found by its label rather than by an id.
        PersonalIntroductionActivity intro = launch(PersonalIntroductionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PersonalIntroductionActivity.class).putExtra("EXTRA_ID", s(teacher(), "desc")));
        type(intro, R.id.mIntroductionEt, "擅长把难题讲简单");
        Ui.click(byText(intro.findViewById(R.id.mTopBar), "保存"));
        await("the intro saved", () -> intro.isFinishing());
        assertEquals("擅长把难题讲简单", s(teacher(), "desc"));
    }

    /**
     * Depth-first, returns the first TextView whose text is exactly the given string, or null when
     * none matches.
     */
    static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    @Test
    public void job132_managePublishedCourses() {
        signIn(TUTOR);
        // Page 3 of the pager holds the published-course fragment whose list is managed here.
        TeacherFaBuActivity a = launch(TeacherFaBuActivity.class);
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(3);
        idle();
        View list = Ui.fragment(a, TeacherFaBuFragment.class).getView();
        // The same button toggles sale: the first tap takes course 302 down (status "2"). The row
        // then shows the taken-down label, and tapping again puts it back on sale (status "1").
        Ui.click(TutorJobsTest.row(a, () -> list, R.id.mRecyclerView, "中考数学压轴题精讲").findViewById(R.id.mRepublish));
        await("taken down", () -> "2".equals(s(backend.state().byId("courses", "302"), "status")));
        Ui.click(TutorJobsTest.row(a, () -> list, R.id.mRecyclerView, "已下架").findViewById(R.id.mRepublish));
        await("back on sale", () -> "1".equals(s(backend.state().byId("courses", "302"), "status")));
        // Deleting asks for confirmation and marks the course deleted before it drops out of the
        // list.
        Ui.click(TutorJobsTest.row(a, () -> list, R.id.mRecyclerView, "中考数学压轴题精讲").findViewById(R.id.mDeleteRelease));
        Ui.confirm();
        await("deleted", () -> "true".equals(s(backend.state().byId("courses", "302"), "deleted")));
        await("the list without it", () -> !Ui.rows(a, list, R.id.mRecyclerView).contains("中考数学压轴题精讲"));
    }

    @Test
    public void job133_publishVideoCourse() throws Exception {
        signIn(TUTOR);
        TeacherReleaseCourseActivity a = launch(TeacherReleaseCourseActivity.class);
        // The video form is the one shown first, so no type is selected. Both picks must land, so
        // the test settles on two new files before releasing.
        View v = Ui.fragment(a, TeacherReleaseVideoFragment.class).getView();
        type(v, R.id.mTitle, "二次函数图像");
        type(v, R.id.mContentText, "配套讲义见图");
        int before = uploads();
        pick(a, v, R.id.mVideoRecyclerView, video(), "video/mp4");
        pick(a, v, R.id.mImageRecyclerView, Ui.png("cover.png"), "image/png");
        settle(before + 2);
        // Ticking the members-only box stores the price as "-2". Video courses get type "1".
        Ui.click(v.findViewById(R.id.mVIPCheckBox));
        Ui.click(v.findViewById(R.id.mReleaseButton));
        next(SubmitSuccessDialog.class);
        JsonObject c = newestCourse();
        assertEquals("二次函数图像", s(c, "title"));
        assertEquals("1", s(c, "type"));
        assertEquals("-2", s(c, "price"));
        assertTrue(s(c, "video").endsWith(".mp4"));
        assertTrue(s(c, "cover").startsWith("http"));
    }

    @Test
    public void job134_publishArticleCourse() throws Exception {
        signIn(TUTOR);
        TeacherReleaseCourseActivity a = launch(TeacherReleaseCourseActivity.class);
        click(a, R.id.mSelectArticle);
        View v = Ui.fragment(a, TeacherReleaseArticleFragment.class).getView();
        pick(a, v, R.id.mArticleRecyclerView, Ui.png("article.png"), "image/png");
        type(v, R.id.mTitle, "如何培养孩子的数学思维");
        type(v, R.id.mContentText, "从生活中的数字开始");
        // Ticking paid opens the price dialog. 9.9 entered there is stored as "9.90", and article
        // courses get type "2".
        Ui.click(v.findViewById(R.id.mPriceCheckBox));
        SetPriceDialogActivity price = next(SetPriceDialogActivity.class);
        type(price, R.id.mPriceEditText, "9.9");
        click(price, R.id.mDetermine);
        Ui.click(v.findViewById(R.id.mReleaseButton));
        next(SubmitSuccessDialog.class);
        JsonObject c = newestCourse();
        assertEquals("如何培养孩子的数学思维", s(c, "title"));
        assertEquals("2", s(c, "type"));
        assertEquals("9.90", s(c, "price"));
        assertTrue(s(c, "cover").startsWith("http"));
    }

    /** 134: free can be chosen again after VIP, and the article is published free. */
    @Test
    public void job134_backToFreeAfterVip() throws Exception {
        signIn(TUTOR);
        TeacherReleaseCourseActivity a = launch(TeacherReleaseCourseActivity.class);
        click(a, R.id.mSelectArticle);
        View v = Ui.fragment(a, TeacherReleaseArticleFragment.class).getView();
        pick(a, v, R.id.mArticleRecyclerView, Ui.png("article.png"), "image/png");
        type(v, R.id.mTitle, "亲子阅读小妙招");
        type(v, R.id.mContentText, "每天睡前读十分钟");
        // Choosing members-only and then free leaves free selected, which stores the price as
        // "-1".
        HomeJobsTest.tap(v.findViewById(R.id.mVIPCheckBox));
        HomeJobsTest.tap(v.findViewById(R.id.mGratisCheckBox));
        Ui.click(v.findViewById(R.id.mReleaseButton));
        next(SubmitSuccessDialog.class);
        assertEquals("-1", s(newestCourse(), "price"));
    }

    @Test
    public void job135_chooseCourseType() {
        signIn(TUTOR);
        TeacherReleaseCourseActivity a = launch(TeacherReleaseCourseActivity.class);
        // Only one form is visible at a time: video by default, then article, then live as each is
        // selected.
        assertEquals(View.VISIBLE, a.findViewById(R.id.mReleaseVideoLinearLayout).getVisibility());
        click(a, R.id.mSelectArticle);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mReleaseArticleLinearLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mReleaseVideoLinearLayout).getVisibility());
        click(a, R.id.mSelectLive);
        assertEquals(View.VISIBLE, a.findViewById(R.id.mReleaseLiveLinearLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.mReleaseArticleLinearLayout).getVisibility());
    }

    @Test
    public void job136_setVoiceAndVideoPrices() {
        signIn(TUTOR);
        TeacherPersonalCenterActivity a = launch(TeacherPersonalCenterActivity.class);
        // Waits for the dashboard to show the old voice price, so that the dialogs open on loaded
        // data.
        await("the dashboard", () -> "1.00元/分钟".equals(text(a, R.id.mVoiceChargePrice)));
        click(a, R.id.mLlVoiceCharge);
        SetVoicePriceDialogActivity voice = next(SetVoicePriceDialogActivity.class);
        // 3.5 is stored as "3.50" in the teacher's "media" field and 6 as "6.00" in "video". The
        // voice dialog must finish before the video price is set.
        type(voice, R.id.mPriceEditText, "3.5");
        click(voice, R.id.mDetermine);
        await("the voice price", () -> voice.isFinishing());
        click(a, R.id.mLlVideoCharge);
        SetVideoPriceDialogActivity video = next(SetVideoPriceDialogActivity.class);
        type(video, R.id.mPriceEditText, "6");
        click(video, R.id.mDetermine);
        await("the video price", () -> "6.00".equals(s(teacher(), "video")));
        assertEquals("3.50", s(teacher(), "media"));
        // A newly launched dashboard shows both new prices with the per-minute suffix.
        TeacherPersonalCenterActivity b = launch(TeacherPersonalCenterActivity.class);
        await("the new prices", () -> "3.50元/分钟".equals(text(b, R.id.mVoiceChargePrice)) && "6.00元/分钟".equals(text(b, R.id.mVideoChargePrice)));
    }

    @Test
    public void job137_myFans() {
        // A parent follows tutor 101 from the profile. After switching to the tutor's account, the
        // fans list must show that parent.
        signIn("13800000001");
        DaoshiDetailsTabLayoutActivity p = TutorJobsTest.profile("101");
        click(p, R.id.follow);
        await("followed", () -> "已关注".equals(text(p, R.id.followTxt)));
        signIn(TUTOR);
        TeacherFansActivity a = launch(TeacherFansActivity.class);
        TutorJobsTest.row(a, () -> a.getWindow().getDecorView(), R.id.recycler, "示例家长");
    }

    // ---- rules ----

    /** Publishing refuses incomplete forms (title/video, article cover, bad price) and saves nothing. */
    @Test
    public void publishingRefusesIncompleteForms() {
        signIn(TUTOR);
        // The course count is taken first, so the final check proves that none of the three
        // refused forms saved anything.
        int courses = backend.state().t("courses").size();
        TeacherReleaseCourseActivity a = launch(TeacherReleaseCourseActivity.class);
        View v = Ui.fragment(a, TeacherReleaseVideoFragment.class).getView();
        type(v, R.id.mTitle, "没有视频的课");
        // A video course without a video is refused at once with a toast.
        Ui.click(v.findViewById(R.id.mReleaseButton));
        assertEquals("标题或视频不能为空！", toast());
        click(a, R.id.mSelectArticle);
        View art = Ui.fragment(a, TeacherReleaseArticleFragment.class).getView();
        type(art, R.id.mTitle, "没有封面的文章");
        // An article without a cover is refused with its own toast.
        Ui.click(art.findViewById(R.id.mReleaseButton));
        assertEquals("请选择封面", toast());
        click(a, R.id.mSelectLive);
        View live = Ui.fragment(a, TeacherReleaseLiveFragment.class).getView();
        type(live, R.id.mTitle, "价格不对的直播");
        // A live price of 0 is refused. This refusal is awaited rather than checked straight away,
        // unlike the two before it.
        type(live, R.id.mPrice, "0");
        Ui.click(live.findViewById(R.id.mReleaseButton));
        await("the refusal", () -> "价格不正确".equals(toast()));
        assertEquals(courses, backend.state().t("courses").size());
    }

    /** Sex and birthday are set once only; prices outside 0–1000 and empty intros are refused. */
    @Test
    public void tutorDetailsRefuseBadChanges() {
        signIn(TUTOR);
        TeacherPersonalInfoActivity info = launch(TeacherPersonalInfoActivity.class);
        await("the account", () -> "男".equals(text(info, R.id.mSex)));
        // Sex and birthday cannot be edited here. Tapping either only shows a contact-support
        // toast.
        click(info, R.id.mSexRelativeLayout);
        assertEquals("请联系客服修改", toast());
        click(info, R.id.mBirthdayRelativeLayout);
        assertEquals("请联系客服修改", toast());

        SetVoicePriceDialogActivity voice = launch(SetVoicePriceDialogActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SetVoicePriceDialogActivity.class).putExtra("PRICE", "1.00"));
        // 2000 is outside the accepted range, so it is refused and the stored voice price stays
        // "1.00".
        type(voice, R.id.mPriceEditText, "2000");
        click(voice, R.id.mDetermine);
        await("the refusal", () -> "价格不正确".equals(toast()));
        assertEquals("1.00", s(teacher(), "media"));

        TeacherInfoDataActivity data = launch(TeacherInfoDataActivity.class);
        await("the profile", () -> "示例师范大学".equals(text(data, R.id.inputSchool)));
        // An empty introduction is refused, and the stored one still starts with its seeded text.
        type(data, R.id.mInputIntroduce, "");
        click(data, R.id.sumbit);
        assertEquals("请填写自我介绍", toast());
        assertTrue(s(teacher(), "desc").startsWith("王老师"));
    }

    /** A live application needs a valid phone; nothing is recorded otherwise. */
    @Test
    public void liveApplicationNeedsAValidPhone() {
        signIn(TUTOR);
        TeacherApplicationIofoActivity a = launch(TeacherApplicationIofoActivity.class);
        type(a, R.id.mTitle, "直播");
        type(a, R.id.mCourseContent, "内容");
        // The first submit, with a five-digit phone, must record nothing. Only the second, valid
        // submit leads to the success dialog, and exactly one application is stored, with the
        // valid number.
        type(a, R.id.mPhone, "12345");
        click(a, R.id.mSubmit);
        type(a, R.id.mPhone, "13800000003");
        click(a, R.id.mSubmit);
        next(SubmitSuccessDialog.class);
        List<JsonObject> applied = rows("live_applies", "teacher_id", "101");
        assertEquals(1, applied.size());
        assertEquals("13800000003", s(applied.get(0), "mobile"));
    }
}

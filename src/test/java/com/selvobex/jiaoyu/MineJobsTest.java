/*
 * Tests the "Mine" area: for each screen a user signs in, rows are seeded into the backend's
 * tables where needed, the screen is launched and driven, and the test waits until the backend's
 * state or the shown text changes. The helpers build seed rows, read text, and find and tap views
 * by their text, climbing to the view or list row that takes the tap. Image picks are handed back
 * to the screen by Ui.handBack, and the tests then wait for the upload before checking stored
 * URLs. Every backend change is awaited, because calls answer on other threads.
 */
package com.selvobex.jiaoyu;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvobex.jiaoyu.ui.dialog.ChangeNickNameDialog;
import com.selvobex.jiaoyu.ui.dialog.ChangePhoneNumDialog;
import com.selvobex.jiaoyu.ui.dialog.ChangeSexDialog;
import com.selvobex.jiaoyu.ui.main_new.UserCenterActivity;
import com.selvobex.jiaoyu.ui.main_new.user.UserFaBuActivity;
import com.selvobex.jiaoyu.ui.mine.MineInfoActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.ConsultationRecordActivity;
import com.selvobex.jiaoyu.ui.mine.collection.MineCollectionActivity;
import com.selvobex.jiaoyu.ui.mine.customerservice.AppealCenter;
import com.selvobex.jiaoyu.ui.mine.customerservice.CustomerServiceActivity;
import com.selvobex.jiaoyu.ui.mine.follow.MineFollowActivity;
import com.selvobex.jiaoyu.ui.mine.myjifen.MyJiFenActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.MyWalletSumActivity;
import com.selvobex.jiaoyu.ui.mine.singup.MineSingUpActivity;
import com.selvobex.jiaoyu.ui.setting.ApplyTutorActivity;
import com.selvobex.jiaoyu.ui.setting.TuiguangActivity;
import com.selvobex.jiaoyu.ui.setting.my.MyTgActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area N: the "Mine" dashboard, profile, follows, collections, enrolments, points, promotion, service. */
public class MineJobsTest extends AppTest {

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds a row from alternating key and value arguments; JsonArray values are added as arrays,
     * and any other value becomes a string through String.valueOf, so o("uid", "1", "n", 5) gives
     * {"uid":"1","n":"5"}. An odd number of arguments throws on kv[i + 1], and a key that is not a
     * String throws on the cast.
     */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] instanceof JsonArray) o.add((String) kv[i], (JsonArray) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return o;
    }

    /**
     * Looks up the backend's account by user id, where LoginJobsTest looks it up by mobile number.
     */
    static JsonObject user(String id) {
        return backend.state().user(id);
    }

    /** 92: the dashboard shows name, id and the counters, and its tiles open the screens. */
    @Test
    public void dashboard() {
        signIn("13800000001");
        UserCenterActivity c = launch(UserCenterActivity.class);
        // The wait ends once the first counter shows "1", which means the dashboard's data has
        // loaded.
        await("counters", () -> "1".equals(text(c, R.id.tvNUm1)));
        assertTrue(texts(c).contains("示例家长 | ID：1"));
        // Both tiles are clicked on the same dashboard, which stays open while each target screen
        // starts.
        click(c, R.id.click_btn_wdqb);
        next(MyWalletSumActivity.class);
        click(c, R.id.ll_tuiguang);
        next(TuiguangActivity.class);
    }

    /** 93: profile shows the account; nickname and phone change; sex and birthday are set once. */
    @Test
    public void profile() {
        signIn("13800000002");
        MineInfoActivity p = launch(MineInfoActivity.class);
        await("profile", () -> text(p, R.id.phoneNum).equals("13800000002"));
        // A user with no sex set yet sees the prompt text.
        assertEquals("请设置您的性别", text(p, R.id.sex));
        click(p, R.id.changeNickName);
        ChangeNickNameDialog nick = next(ChangeNickNameDialog.class);
        // The nickname dialog's input has the id inputPhone.
        type(nick, R.id.inputPhone, "小明妈妈");
        click(nick, R.id.submit);
        await("nickname saved", () -> "小明妈妈".equals(user("2").get("nickname").getAsString()));
        click(p, R.id.changeSex);
        ChangeSexDialog sex = next(ChangeSexDialog.class);
        click(sex, R.id.girl);
        // The backend stores the girl choice as "o".
        await("sex saved", () -> "o".equals(user("2").get("sex").getAsString()));
        click(p, R.id.changeBirthday);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2015, 4, 6) is 6 May 2015 and is stored as
        // "2015-05-06".
        d.updateDate(2015, 4, 6);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("birthday saved", () -> "2015-05-06".equals(user("2").get("birthday").getAsString()));
        // Once the sex is set, a second attempt is refused with a toast.
        click(p, R.id.changeSex);
        assertEquals("请联系客服进行修改", toast());
        click(p, R.id.changePhone);
        ChangePhoneNumDialog phone = next(ChangePhoneNumDialog.class);
        // The new number gets its own SMS code, and the backend's mobile changes only after that
        // code is sent.
        type(phone, R.id.inputPhone, "13900000002");
        click(phone, R.id.getCode);
        await("code", () -> backend.smsCode("13900000002") != null);
        type(phone, R.id.inputCode, backend.smsCode("13900000002"));
        click(phone, R.id.submit);
        await("phone changed", () -> "13900000002".equals(user("2").get("mobile").getAsString()));
    }

    /** 93: a new avatar is picked, uploaded and saved on the profile. */
    @Test
    public void avatar() throws Exception {
        signIn("13800000002");
        MineInfoActivity p = launch(MineInfoActivity.class);
        click(p, R.id.changeHeadImg);
        // Returns the picked image to the screen as if a picker had answered.
        Ui.handBack(p, Ui.png("face.png"), "image/png");
        // Waits until the avatar no longer ends with sample.png, the value it held before the
        // upload.
        await("avatar saved", () -> !user("2").get("avatar").getAsString().endsWith("sample.png"));
        String url = user("2").get("avatar").getAsString();
        // The file name after the last '/' must be a key in the backend's files, so a URL ending
        // in "/x.png" needs the key "x.png".
        assertTrue(backend.state().files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
    }

    /** Taps the shown view with exactly this text (or the list row holding it). */
    static void tapText(android.app.Activity a, String t) {
        // A one-element array lets the lambda hand the found view out.
        android.view.View[] hit = new android.view.View[1];
        // Lays the screen out before each search so views shown since the last pass have their
        // layout.
        await("\"" + t + "\" shown", () -> { Ui.layout(a); hit[0] = find(a.getWindow().getDecorView(), t); return hit[0] != null; });
        android.view.View v = hit[0];
        // Climbs until it reaches a clickable view, a view whose parent is the list (the row
        // itself), or the top of the tree.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView) && !v.isClickable() && v.getParent() instanceof android.view.View)
            v = (android.view.View) v.getParent();
        Ui.click(v);
    }

    private static android.view.View find(android.view.View v, String t) {
        // Skips any view that is not VISIBLE, together with all its children.
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        // The first match in depth-first child order is returned.
        if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), t);
                if (f != null) return f;
            }
        return null;
    }

    /** 94: a user with a complete profile applies to be a tutor: fields, cover, certificates, terms. */
    @Test
    public void applyTutor() throws Exception {
        signIn("13800000001");
        UserCenterActivity c = launch(UserCenterActivity.class);
        // The switch-role screen opens from iv_cake, and its teacher choice leads to the
        // application.
        click(c, R.id.iv_cake);
        click(next(com.selvobex.jiaoyu.ui.main_new.SwitchRoleDialogActivity.class), R.id.click_teacher);
        ApplyTutorActivity a = next(ApplyTutorActivity.class);
        type(a, R.id.inputSchool, "示例师范大学");
        type(a, R.id.inputMajor, "数学教育");
        click(a, R.id.inputTeachAge);
        tapText(a, "5-10年");
        click(a, R.id.layout_field);
        // Waits until the field chooser's submit button exists before clicking it.
        await("fields", () -> a.findViewById(R.id.submit) != null);
        click(a, R.id.submit);
        Ui.layout(a);
        // The first item of each image list opens the picker: mImageRecyclerView2 is the cover,
        // mImageRecyclerView the certificates.
        Ui.click(((android.view.ViewGroup) a.findViewById(R.id.mImageRecyclerView2)).getChildAt(0));
        Ui.handBack(a, Ui.png("cover.png"), "image/png");
        Ui.click(((android.view.ViewGroup) a.findViewById(R.id.mImageRecyclerView)).getChildAt(0));
        Ui.handBack(a, Ui.png("cert.png"), "image/png");
        type(a, R.id.inputIntroduce, "十年初中数学教学经验");
        type(a, R.id.et_address, "广州市天河区示例路1号");
        // Reads the screen's private cover path by reflection; it is set only once the upload's
        // answer has reached the screen.
        java.lang.reflect.Field cover = ApplyTutorActivity.class.getDeclaredField("coverPathStr");
        cover.setAccessible(true);
        await("cover uploaded", () -> !"".equals(HomeJobsTest.get(cover, a))); // the app's answer, not just the stored file
        click(a, R.id.sumbit);
        // Submitting before the terms are ticked is refused.
        assertEquals("请同意条款", toast());
        click(a, R.id.clickTiaoKuan);
        com.selvobex.jiaoyu.ui.clause.TeacherPrivacyClauseActivity terms = next(com.selvobex.jiaoyu.ui.clause.TeacherPrivacyClauseActivity.class);
        await("the tutor terms", () -> LoginJobsTest.page(terms, R.id.webView).contains("申请人须如实填写学历"));
        click(a, R.id.checkBox);
        click(a, R.id.sumbit);
        await("applied", () -> "申请成功".equals(toast()));
        JsonObject t = backend.state().find("teachers", "uid", "1");
        assertEquals("示例师范大学", t.get("school").getAsString());
        assertTrue(t.get("cover").getAsString().startsWith("http://res.eduapp.example/"));
        // After applying, the account's teacher_status is 2.
        assertEquals(2, user("1").get("teacher_status").getAsInt());
    }

    /** 95: my follows list a followed institution and tutor; unfollowing the tutor removes it, and its teaching years with it. */
    @Test
    public void follows() {
        signIn("13800000001");
        // Seeds two follow marks for user 1: target 201 with type 1 and target 101 with type 2.
        backend.state().insert("marks", o("uid", "1", "kind", "follow", "type", "1", "target", "201"));
        backend.state().insert("marks", o("uid", "1", "kind", "follow", "type", "2", "target", "101"));
        MineFollowActivity f = launch(MineFollowActivity.class);
        Ui.click(Ui.row(f, f.getWindow().getDecorView(), R.id.recycler, "王老师").findViewById(R.id.cancelFollow));
        // Unfollowing asks for confirmation before any request is made.
        Ui.confirm();
        // One of the two marks must be left after the unfollow.
        await("unfollowed", () -> backend.state().where("marks", "uid", "1").size() == 1);
        await("list without the tutor", () -> !Ui.rows(f, f.getWindow().getDecorView(), R.id.recycler).contains("王老师"));
        String left = Ui.rows(f, f.getWindow().getDecorView(), R.id.recycler);
        assertTrue(left, left.contains("阳光艺术培训") && !left.contains("从教"));
    }

    /** 96: my collections list a collected post; removing it drops it. */
    @Test
    public void collections() {
        signIn("13800000001");
        // One collect mark for target 701 is seeded, and the row is removed through its cancel
        // button.
        backend.state().insert("marks", o("uid", "1", "kind", "collect", "type", "10", "target", "701"));
        MineCollectionActivity c = launch(MineCollectionActivity.class);
        Ui.click(Ui.row(c, c.getWindow().getDecorView(), R.id.recycler, "写作业拖拉").findViewById(R.id.cancel));
        Ui.confirm();
        await("uncollected", () -> backend.state().where("marks", "uid", "1").isEmpty());
    }

    /** 97: my enrolments: a match enrolment is cancelled and confirmed again, class enrolments (status 1 and 2) cancelled. */
    @Test
    public void enrolments() {
        signIn("13800000001");
        // The awaits below poll these returned rows, so they expect the backend to change status
        // on the same objects.
        JsonObject m = backend.state().insert("match_enrolls", o("uid", "1", "match_id", "601", "status", "1"));
        JsonObject k = backend.state().insert("class_enrolls", o("uid", "1", "class_id", "401", "status", "1"));
        JsonObject k2 = backend.state().insert("class_enrolls", o("uid", "1", "class_id", "402", "status", "2"));
        MineSingUpActivity s = launch(MineSingUpActivity.class);
        android.view.View root = s.getWindow().getDecorView();
        Ui.click(Ui.row(s, root, R.id.recycler, "少儿舞蹈大赛").findViewById(R.id.btn1));
        await("match cancelled", () -> "0".equals(m.get("status").getAsString()));
        // A row showing the cancelled label must be found after the match is cancelled.
        Ui.row(s, root, R.id.recycler, "已取消");
        // btn2 on the cancelled match confirms it again and sets status back to 1.
        Ui.click(Ui.row(s, root, R.id.recycler, "少儿舞蹈大赛").findViewById(R.id.btn2));
        await("match confirmed", () -> "1".equals(m.get("status").getAsString()));
        Ui.click(Ui.row(s, root, R.id.recycler, "少儿舞蹈启蒙班").findViewById(R.id.btn1));
        await("class cancelled", () -> "0".equals(k.get("status").getAsString()));
        // The status 2 class must not show the cancelled label, and its cancel button is btn3, not
        // btn1.
        android.view.View signedUp = Ui.row(s, root, R.id.recycler, "少儿美术创意班");
        assertFalse(Ui.texts(signedUp), Ui.texts(signedUp).contains("已取消"));
        Ui.click(signedUp.findViewById(R.id.btn3));
        await("status 2 class cancelled", () -> "0".equals(k2.get("status").getAsString()));
    }

    /** 98: points: the total and the history (sign-up bonus and today's login). */
    @Test
    public void points() {
        signIn("13800000001");
        MyJiFenActivity j = launch(MyJiFenActivity.class);
        // A total of 30 points is expected, and both history rows must be found.
        await("total", () -> "30".equals(text(j, R.id.moneyTv)));
        Ui.row(j, j.getWindow().getDecorView(), R.id.recycler, "每日登录");
        Ui.row(j, j.getWindow().getDecorView(), R.id.recycler, "新用户奖励");
    }

    /** 99: promotion page shows my invite poster; "my promotion" lists the people I referred. */
    @Test
    public void promotion() {
        signIn("13800000001");
        TuiguangActivity t = launch(TuiguangActivity.class);
        // The poster is awaited by its visibility, since it is shown once the invite data has
        // loaded.
        await("invite poster", () -> t.findViewById(R.id.iv_poster).getVisibility() == android.view.View.VISIBLE);
        click(t, R.id.tv_my_tg);
        MyTgActivity my = next(MyTgActivity.class);
        Ui.row(my, my.getWindow().getDecorView(), R.id.mRecyclerView, "示例家长二");
    }

    /** 100: my posts: the forum tab lists my own post. */
    @Test
    public void myPosts() {
        signIn("13800000001");
        UserFaBuActivity f = launch(UserFaBuActivity.class);
        // Lays out on each poll so the list's rows exist before the text is searched.
        await("my post", () -> { Ui.layout(f); return texts(f).contains("孩子写作业拖拉怎么办？"); });
    }

    /** 101: customer service shows the hotline, dials it, and leads to the appeal form. */
    @Test
    public void customerService() {
        signIn("13800000001");
        CustomerServiceActivity c = launch(CustomerServiceActivity.class);
        await("hotline", () -> "400-000-0000".equals(text(c, R.id.phoneNum)));
        click(c, R.id.customerPhone);
        // The dial button starts an activity whose data is the tel: URI of the shown number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(c, R.id.customerCenter);
        next(AppealCenter.class);
    }

    /** 102: an appeal with a picture reaches the backend; an empty one is refused on the screen. */
    @Test
    public void appeal() throws Exception {
        signIn("13800000001");
        AppealCenter a = launch(AppealCenter.class);
        // An empty appeal is refused on the screen before anything is sent.
        click(a, R.id.submit);
        assertEquals("请输入申诉内容", toast());
        Ui.layout(a);
        Ui.click(((android.view.ViewGroup) a.findViewById(R.id.mImageRecyclerView)).getChildAt(0));
        Ui.handBack(a, Ui.png("proof.png"), "image/png");
        type(a, R.id.inputContent, "课程无法播放");
        type(a, R.id.inputPhone, "13800000001");
        // The upload is done once the backend holds more than one file and the loading dialog is
        // closed.
        await("upload", () -> backend.state().files.size() > 1 && !ShadowDialog.getLatestDialog().isShowing());
        click(a, R.id.submit);
        await("feedback stored", () -> !backend.state().t("feedback").isEmpty());
        JsonObject fb = backend.state().t("feedback").get(0);
        assertEquals("课程无法播放", fb.get("content").getAsString());
        assertTrue(fb.get("image").getAsString().startsWith("http://res.eduapp.example/"));
    }

    /** 103: consultation history lists the tutors I asked. */
    @Test
    public void consultations() {
        signIn("13800000001");
        JsonArray members = new JsonArray();
        // Members is passed as a JsonArray, so o adds it as an array, not a string.
        members.add("1");
        backend.state().insert("groups", o("kind", "consult", "teacher_id", "101", "im_tid", "t1", "status", "closed",
                "members", members, "updated_at", "2024-02-01 10:00:00"));
        ConsultationRecordActivity r = launch(ConsultationRecordActivity.class);
        Ui.row(r, r.getWindow().getDecorView(), R.id.mRecyclerView, "王老师");
    }

    /** Gate: the tutor application opens only for a user with a complete profile who is not a tutor yet. */
    @Test
    public void applyGate() {
        signIn("13800000003");
        UserCenterActivity c = launch(UserCenterActivity.class);
        // Opens the application through ApplyTutorActivity.invoke, as the screen's own entry
        // point, instead of through the UI.
        ApplyTutorActivity.invoke(c);
        await("refusal", () -> "您已经是导师了".equals(toast()));
        Intent i;
        // Drains every started intent until none is left and checks that none targets
        // ApplyTutorActivity.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            assertFalse(i.getComponent().getClassName().endsWith("ApplyTutorActivity"));
    }
}

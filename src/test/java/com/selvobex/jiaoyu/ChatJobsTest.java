package com.selvobex.jiaoyu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.netease.nim.avchatkit.teamavchat.activity.TeamAVChatActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.fragment.CloseMessageManager;
import com.netease.nim.uikit.business.session.fragment.OnSendMessageListenerHelper;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.selvobex.jiaoyu.activitys.InviteDaoshiActivity;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.receiver.JPushReceiver;
import com.selvobex.jiaoyu.ui.dialog.AdvisoryDialogActivity;
import com.selvobex.jiaoyu.ui.dialog.CloseMessageDialog;
import com.selvobex.jiaoyu.ui.dialog.CloseMessageTeacherDialog;
import com.selvobex.jiaoyu.ui.dialog.EvaluateMessageDialog;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.dialog.SelectCallTypeDialogActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.ui.main.fragment.mine.activity.SelectChatMemberActivity;
import com.selvobex.jiaoyu.ui.main_new.UserCenterActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.CreateFamilyActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.EditGroupNameActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.MyGroupListActivity;
import com.selvobex.jiaoyu.ui.mine.chat.activity.ViewGroupMembersActivity;
import com.selvobex.jiaoyu.ui.teacher.activity.TeacherPersonalCenterActivity;
import com.selvobex.jiaoyu.utils.http.SPUtil;
import com.selvobex.jiaoyu.widget.TopBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area R: family and consult group chats on the IM stand-in, group management, consult endings, calls. */
public class ChatJobsTest extends AppTest {
    private static final String VIP = "13800000008", USER = "13800000001", TUTOR = "13800000003";

    @Before
    public void offline() {
        JPushReceiver.isShow = false;
        MyApp.isTeacher = false;
        CloseMessageManager.setCloseListener(null); // app state: no consult or message limit of an earlier test
        OnSendMessageListenerHelper.sendMessageListener = null;
        SPUtil.clearSpf(); // a fresh device: SPUtil keeps one SharedPreferences for the whole run
    }

    /** 119: a VIP opens the family chat from "Mine": the group is made, the chat opens with the welcome tip. */
    @Test
    public void openFamilyChat() {
        TeamMessageActivity chat = familyChat(VIP);
        String tid = chat.getIntent().getStringExtra("account");
        assertEquals(tid, family("8").get("im_tid").getAsString());
        assertTrue(session(tid).contains("您好，我是小V，很高兴为您服务"));
    }

    /** 120: the chat's "more" menu leads to members, create family, rename and the consult records. */
    @Test
    public void chatMoreMenu() {
        TeamMessageActivity chat = familyChat(VIP);
        menu(chat, R.id.mViewMember);
        next(ViewGroupMembersActivity.class);
        menu(chat, R.id.mCreateFamily);
        next(CreateFamilyActivity.class);
        menu(chat, R.id.mEditGroupName);
        next(EditGroupNameActivity.class);
        menu(chat, R.id.mConsultationRecord);
        next(com.selvobex.jiaoyu.ui.mine.chat.activity.ConsultationRecordActivity.class);
        menu(chat, R.id.mInvitingTutor);
        assertEquals(chat.getIntent().getStringExtra("account"), next(InviteDaoshiActivity.class).getIntent().getStringExtra("teamId"));
    }

    /** 121: the owner sees the members and removes one, who gets the family's messages no more; a member leaves the group. */
    @Test
    public void membersRemoveAndLeave() {
        JsonObject g = familyOf("8", "1", "2");
        String tid = g.get("im_tid").getAsString();
        TeamMessageActivity chat = familyChat(VIP);
        menu(chat, R.id.mViewMember);
        ViewGroupMembersActivity m = next(ViewGroupMembersActivity.class);
        RecyclerView list = m.findViewById(R.id.mRecyclerView);
        await("3 members", () -> list.getAdapter().getItemCount() == 3);
        TopBar bar = m.findViewById(R.id.mTopBar);
        bar.getRightTextView().performClick();
        idle();
        clickRow(list, 2);
        click(m, R.id.mRemove);
        await("removed", () -> "移出成功！".equals(toast()));
        assertEquals("[\"8\",\"1\"]", g.get("members").toString());
        say(chat, "周末去公园");
        signIn("13800000002");
        assertEquals("", session(tid));

        signIn(USER);
        assertTrue(session(tid).contains("周末去公园"));
        ViewGroupMembersActivity u = launch(ViewGroupMembersActivity.class);
        await("leave offered", () -> u.findViewById(R.id.mDropOut).getVisibility() == View.VISIBLE);
        click(u, R.id.mDropOut);
        await("left", () -> u.isFinishing());
        assertEquals("[\"8\"]", g.get("members").toString());
        assertEquals("", session(tid));
    }

    /** 122: the owner finds a family member by phone and invites them; the family's messages reach them. */
    @Test
    public void inviteFamilyMember() {
        String tid = familyOf("8").get("im_tid").getAsString();
        TeamMessageActivity chat = familyChat(VIP);
        menu(chat, R.id.mCreateFamily);
        CreateFamilyActivity c = next(CreateFamilyActivity.class);
        type(c, R.id.mPhone, USER);
        RecyclerView list = c.findViewById(R.id.mRecyclerView);
        await("the user found", () -> list.getAdapter().getItemCount() == 1);
        type(c, R.id.mPhone, "13900000009"); // a number nobody has
        click(c, R.id.mInviteButton);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("[\"8\"]", family("8").get("members").toString());
        type(c, R.id.mPhone, USER);
        await("the user found", () -> list.getAdapter().getItemCount() == 1);
        click(c, R.id.mInviteButton);
        await("invited", () -> "邀请成功！".equals(toast()));
        assertEquals("[\"8\",\"1\"]", family("8").get("members").toString());
        say(chat, "欢迎加入");
        signIn(USER);
        assertTrue(NimCloud.recents().stream().anyMatch(r -> r.getContactId().equals(tid) && "欢迎加入".equals(r.getContent()) && r.getUnreadCount() > 0));
    }

    /** 123: the owner renames the group; the chat shows the new name. */
    @Test
    public void renameGroup() {
        familyOf("8");
        TeamMessageActivity chat = familyChat(VIP);
        menu(chat, R.id.mEditGroupName);
        EditGroupNameActivity e = next(EditGroupNameActivity.class);
        type(e, R.id.mGroupName, "幸福一家");
        click(e, R.id.mSave);
        await("renamed", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return e.isFinishing();
        });
        assertEquals("修改成功!", toast());
        assertEquals("幸福一家", family("8").get("name").getAsString());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat); // back in the chat
        assertTrue(find(chat.getWindow().getDecorView(), TextView.class, "幸福一家") != null);
    }

    /** 124: a tutor who took a question lists the consult (team + the asker's notice) with its unread count and opens it. */
    @Test
    public void tutorGroupList() {
        MyGroupListActivity l = tutorsConsults();
        await("the consult listed with 2 unread", () -> texts(l).contains("孩子数学不好 | 2 |"));
        clickRow(l.findViewById(R.id.mRecyclerView), 0);
        String tid = backend.state().find("groups", "kind", "consult").get("im_tid").getAsString();
        assertEquals(tid, next(TeamMessageActivity.class).getIntent().getStringExtra("account"));
        assertTrue(session(tid).contains("老师好\n孩子数学不好\n"));
    }

    /** 125: a VIP asks a tutor, ends the consult from the chat and rates the tutor 4 stars with a tag. */
    @Test
    public void endAndRate() {
        TeamMessageActivity chat = askTutor(VIP, "101", "初中数学函数入门（免费）");
        String tid = chat.getIntent().getStringExtra("account");
        View end = find(chat.getWindow().getDecorView(), TextView.class, "结束咨询");
        assertEquals(View.VISIBLE, end.getVisibility());
        end.performClick();
        click(next(CloseMessageDialog.class), R.id.ok);
        EvaluateMessageDialog e = next(EvaluateMessageDialog.class);
        click(e, R.id.star4);
        click(e, R.id.tag1);
        click(e, R.id.submit);
        await("closed", () -> e.isFinishing());
        JsonObject g = backend.state().find("groups", "im_tid", tid);
        assertEquals("closed", g.get("status").getAsString());
        assertEquals(4, g.get("grade").getAsInt());
        assertEquals("耐心", g.get("comment").getAsString());
        assertEquals("100%", backend.state().byId("teachers", "101").get("good_comment").getAsString());
        assertEquals(View.GONE, end.getVisibility());
        assertTrue(session(tid).contains("本次咨询已结束"));
    }

    /** 126: the tutor who took a question opens it from the list and ends it from the chat: an automatic 3-star close. */
    @Test
    public void tutorEndsConsult() {
        MyGroupListActivity l = tutorsConsults();
        clickRow(l.findViewById(R.id.mRecyclerView), 0);
        TeamMessageActivity chat = next(TeamMessageActivity.class);
        tap(chat, "结束咨询");
        CloseMessageTeacherDialog d = next(CloseMessageTeacherDialog.class);
        click(d, R.id.ok);
        await("closed", () -> d.isFinishing());
        JsonObject g = backend.state().find("groups", "im_tid", chat.getIntent().getStringExtra("account"));
        assertEquals("closed", g.get("status").getAsString());
        assertEquals(3, g.get("grade").getAsInt());
    }

    /** 127: an online tutor gets the pushed question, accepts it and lands in the consult chat. */
    @Test
    public void tutorAcceptsQuestion() {
        JsonObject ask = backend.state().insert("asks", obj("uid", "1", "teacher_id", "", "status", 1, "since", System.currentTimeMillis(), "im_tid", ""));
        signIn("13800000004");
        JPushReceiver.isShow = true;
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"initiate_id\":\"" + ask.get("id").getAsString() + "\"}");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        AdvisoryDialogActivity a = next(AdvisoryDialogActivity.class);
        await("matched", () -> ask.get("status").getAsInt() == 2);
        click(a, R.id.mAcceptRequest);
        assertEquals(ask.get("im_tid").getAsString(), next(TeamMessageActivity.class).getIntent().getStringExtra("account"));
    }

    /** 128: a VIP chooses a voice call and calls a family member; it is billed at the voice price per started minute. */
    @Test
    public void familyCall() {
        familyOf("8", "1");
        signIn(VIP);
        SelectCallTypeDialogActivity t = launch(SelectCallTypeDialogActivity.class); // as the chat's call button (ShiPingAction) opens it
        click(t, R.id.mAudioCall);
        SelectChatMemberActivity s = next(SelectChatMemberActivity.class);
        RecyclerView list = s.findViewById(R.id.mRecyclerView);
        await("members", () -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 1);
        click(s, R.id.btn_start_call);
        Dialog charge = ShadowDialog.getLatestDialog();
        await("price", () -> ((TextView) charge.findViewById(R.id.mPrice)).getText().toString().startsWith("1.00"));
        charge.findViewById(R.id.determine).performClick();
        ActivityController<TeamAVChatActivity> call = Robolectric.buildActivity(TeamAVChatActivity.class, started(TeamAVChatActivity.class)).setup();
        assertTrue(texts(call.get()).startsWith("语音通话"));
        await("billing", () -> backend.state().t("calls").size() == 1);
        tap(call.get(), "挂断");
        assertTrue(call.get().isFinishing());
        call.pause().stop().destroy();
        JsonObject c = backend.state().t("calls").get(0);
        await("stopped", () -> c.has("fee"));
        assertEquals("1.00", c.get("fee").getAsString());
        assertEquals("49.00", backend.state().user("8").get("balance").getAsString());
    }

    // ---- rules and gates ----

    /** G7: a user with no family chat gets the VIP offer; G6, G8: a non-VIP family member can't see members,
     *  create a family or call. */
    @Test
    public void vipGatesOnChat() {
        signIn(USER);
        UserCenterActivity c = launch(UserCenterActivity.class);
        click(c, R.id.click_btn_ltzx);
        next(MakeVipDialog.class);

        familyOf("8", "1");
        TeamMessageActivity chat = familyChat(USER);
        menu(chat, R.id.mViewMember);
        next(MakeVipDialog.class);
        menu(chat, R.id.mCreateFamily);
        next(MakeVipDialog.class);
        tap(chat, "视频通话");
        next(MakeVipDialog.class);
    }

    /** G5: a non-VIP matched through the queue popup may send only the free number of messages. */
    @Test
    public void freeMessageLimit() {
        familyOf("8", "1");
        familyChat(USER);
        TeamMessageActivity consult = next(TeamMessageActivity.class);
        String tid = consult.getIntent().getStringExtra("account");
        for (int n = 1; n <= 6; n++) say(consult, "第" + n + "条");
        String s = session(tid);
        assertTrue(s.contains("第5条\n"));
        assertFalse(s.contains("第6条\n"));
    }

    /** Queue popup: with no tutor free the question waits; "back" cancels it. */
    @Test
    public void queuePopupCancels() {
        backend.state().byId("teachers", "101").addProperty("auto_accept", false);
        familyOf("8", "1");
        TeamMessageActivity chat = familyChat(USER);
        PopupWindow wait = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        await("queued", () -> backend.state().where("asks", "uid", "1").size() == 1);
        JsonObject ask = backend.state().where("asks", "uid", "1").get(0);
        assertEquals(1, ask.get("status").getAsInt());
        wait.getContentView().findViewById(R.id.mBackHome).performClick();
        await("cancelled", () -> ask.get("status").getAsInt() == 0);
    }

    /** G8: tutors can't start a call; a zero balance is refused at the charge dialog. */
    @Test
    public void callGates() {
        familyOf("8", "1");
        TeamMessageActivity chat = familyChat(VIP);
        MyApp.isTeacher = true;
        tap(chat, "视频通话");
        assertEquals("老师不能主动发起音视频聊天哟~", toast());
        MyApp.isTeacher = false;

        backend.state().user("8").addProperty("balance", "0.00");
        tap(chat, "视频通话");
        SelectChatMemberActivity s = next(SelectChatMemberActivity.class);
        RecyclerView list = s.findViewById(R.id.mRecyclerView);
        await("members", () -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 1);
        click(s, R.id.btn_start_call);
        Dialog charge = ShadowDialog.getLatestDialog();
        await("balance", () -> ((TextView) charge.findViewById(R.id.mBalance)).getText().toString().startsWith("0"));
        charge.findViewById(R.id.determine).performClick();
        idle();
        assertEquals("余额不足", toast());
        assertTrue(charge.isShowing());
    }

    // ---- helpers ----

    /** Signs in and opens the family chat from "Mine" (the chat button), as the user does. */
    private TeamMessageActivity familyChat(String mobile) {
        signIn(mobile);
        UserCenterActivity c = launch(UserCenterActivity.class);
        click(c, R.id.click_btn_ltzx);
        return next(TeamMessageActivity.class);
    }

    /** Signs in as a VIP and asks the tutor from their profile (once a course is listed), as the user does; the consult chat. */
    private TeamMessageActivity askTutor(String mobile, String teacherId, String course) {
        signIn(mobile);
        TutorJobsTest.vipStateKnown("1");
        DaoshiDetailsTabLayoutActivity p = TutorJobsTest.profile(teacherId);
        TutorJobsTest.courseRow(p, course);
        TutorJobsTest.calmTap(p, R.id.zxds);
        return next(TeamMessageActivity.class);
    }

    /** A VIP asks tutor 101 (who takes it at once) and says two things; the tutor (account 3) opens "my groups". */
    private MyGroupListActivity tutorsConsults() {
        TeamMessageActivity ask = askTutor(VIP, "101", "初中数学函数入门（免费）");
        say(ask, "老师好");
        say(ask, "孩子数学不好");
        signIn(TUTOR);
        TeacherPersonalCenterActivity center = launch(TeacherPersonalCenterActivity.class);
        click(center, R.id.mLlMyGroup);
        return next(MyGroupListActivity.class);
    }

    private static void menu(TeamMessageActivity chat, int row) {
        tap(chat, "更多");
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(row).performClick();
        idle();
    }

    private static void say(TeamMessageActivity chat, String text) {
        ((EditText) find(chat.getWindow().getDecorView(), EditText.class, null)).setText(text);
        tap(chat, "发送");
    }

    private static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), TextView.class, text);
        assertTrue("no \"" + text + "\" on " + a.getClass().getSimpleName(), v != null);
        v.performClick();
        idle();
    }

    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type, text);
            if (f != null) return f;
        }
        return null;
    }

    private static void clickRow(RecyclerView list, int position) {
        await("row " + position, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The texts of a team session, one a line. */
    private static String session(String tid) {
        StringBuilder out = new StringBuilder();
        for (IMMessage m : NimCloud.messages(tid, SessionTypeEnum.Team)) out.append(m.getContent()).append('\n');
        return out.toString();
    }

    private static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        await(type.getSimpleName() + " started", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private static JsonObject family(String owner) {
        for (JsonObject g : backend.state().where("groups", "kind", "family")) if (owner.equals(g.get("owner").getAsString())) return g;
        return null;
    }

    /** A family group owned by the first id (the VIP), as the backend makes it (with its IM team). */
    private static JsonObject familyOf(String... members) {
        return backend.group("family", members);
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }
}

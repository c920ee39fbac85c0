/*
 * Shows a full-screen prompt that lets a tutor take a student's question, and closes itself after
 * about seven seconds. show() starts the activity and posts the question id to the chat receive
 * endpoint. initView posts the id again and starts a one-second tick on handler. The static fields
 * are shared by every instance: isShowing blocks a second prompt, dissmissTime counts ticks, and
 * im_tid holds the team id from a successful reply. Accepting opens that team chat through
 * ConversationUtils when im_tid is set, and shows a toast otherwise. onDestroy clears the ticks,
 * the flag and all notifications.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.receiver.TeacherAnwBeen;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提问弹框
 */
public class AdvisoryDialogActivity extends BaseActivity {

    /**
     * Static, so it spans instances: it is true from initView until onDestroy, and while it is
     * true both show() and initView return early.
     */
    private static boolean isShowing = false;
    /**
     * Counts seconds for handler. show() resets it to 0 even when a prompt is already up, which
     * restarts the countdown of the open prompt.
     */
    private static int dissmissTime = 0;

    /**
     * Holds the team id from the last reply with result 1. initView clears it so that an id left
     * from an earlier question is not used.
     */
    private static String im_tid;
    @BindView(R.id.mClosed)
    ImageView mClosed;
    @BindView(R.id.mAcceptRequest)
    TextView mAcceptRequest;
    @BindView(R.id.mRefuseRequest)
    TextView mRefuseRequest;

    private String initiateId;//提问id

    private static final String INITIATE_ID = "initiateId";


    /**
     * Trace: the first tick at 1 s sees 0 and bumps it to 1. The ticks at 2 to 6 s bump it up to
     * 6. The tick at 7 s sees 6 and closes the prompt, so the prompt lasts about seven seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dissmissTime == 6) {
                dissmiss();
            } else {
                dissmissTime++;
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_advisory_dialog;
    }

    public static void show(Context context, String initiate_id) {
        dissmissTime = 0;
        // A second call while a prompt is open starts no new activity, but it has already reset
        // the counter above.
        if (isShowing) return;
        if (context == null) return;
        Intent intent = new Intent(context, AdvisoryDialogActivity.class);
        intent.putExtra(INITIATE_ID, initiate_id);
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Log.e("KKKKKKKK2", initiate_id);
        request("y", initiate_id);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initiateId = getIntent().getStringExtra(INITIATE_ID);
        dissmissTime = 0;
        // An instance created while isShowing is already true returns here, before it clears
        // im_tid or starts the countdown.
        if (isShowing) return;
        im_tid = null;
        request("y", initiateId);
        isShowing = true;
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void doAfterLayout() {
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        setFinishOnTouchOutside(true);

    }

    @OnClick({R.id.mClosed, R.id.mAcceptRequest, R.id.mRefuseRequest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mClosed:
                finish();
                break;
            case R.id.mAcceptRequest://接受请求
                // Any open team chat screen is closed first, so the accepted chat is opened in its
                // place.
                if (TeamMessageActivity.activity != null) TeamMessageActivity.activity.finish();
                // im_tid stays null until a reply with result 1 arrives, so accepting before that
                // reply also shows this toast.
                if (im_tid == null) {
                    ToastUtil.toast("该提问用户已分配给其他导师");
                } else {
                    ConversationUtils.P2TeamFree(mContext, im_tid);
                }

                finish();
                break;
            case R.id.mRefuseRequest://拒绝请求
                break;
        }
    }


    /**
     * On result 1 with type "y", the reply's team id goes into the static im_tid. Any other result
     * shows the server's message instead.
     */
    private static void request(final String type, String initiate_id) {
        Log.e("==Info==", "" + initiate_id);
        Map<String, String> maps = new HashMap<>();
        maps.put("initiate_id", initiate_id);
        maps.put("type", "y");
        Http.post("http://api.app-server.example:10000/api/chat/teacher_receive_chat", maps, new BeanCallback<TeacherAnwBeen>(TeacherAnwBeen.class) {
            @Override
            public void onSuccess(TeacherAnwBeen teacherAnwBeen, Call call, Response response) {
                Log.e("==TeacherAnwBeen==", JSON.toJSONString(teacherAnwBeen));
                if (teacherAnwBeen.result == 1) {
                    //填充数据
                    if ("y".equals(type)) {
                        //返回成功
                        im_tid = teacherAnwBeen.getData().im_tid;
                    }
                } else {
                    ToastUtil.toast(teacherAnwBeen.msg);
                }

            }
        });
    }

    public void dissmiss() {
        // mClosed is null before the views are bound and after unbind() clears them, so a tick at
        // those times does nothing.
        if (mClosed == null) return;
        if (isShowing) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        isShowing = false;
        // cancelAll removes every notification this app has posted.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

    }

}

/*
 * Runs a full-screen waiting screen while a chat connection is queued, counting elapsed time up
 * each second until maxTime seconds pass. A static instance lets other code close it through
 * dissmiss() or dissmiss(str); the latter shows str as a toast unless the user has already
 * cancelled. When the countdown ends, whether a hint string was given picks the outcome. With one,
 * the screen closes with a toast; without one, it posts a CONNECTION_DIALOG event and closes
 * silently. The back-home button sends a cancel request and closes at once.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.selvobex.jiaoyu.utils.NoticeStrHintUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Use:排队界面
 */

public class ConnectionWaitingDialogActivity extends BaseActivity {

    @BindView(R.id.mBackHome)
    TextView mBackHome;
    @BindView(R.id.mFailureLinearLayout)
    LinearLayout mFailureLinearLayout;
    @BindView(R.id.mLoadingLinearLayout)
    LinearLayout mLoadingLinearLayout;
    @BindView(R.id.mTimeTextView)
    TextView mTimeTextView;
    @BindView(R.id.strTxt)
    TextView strTxt;
    private CountDownTimer countDownTimer;// 倒计时
    /**
     * Starts at 1 and is shown, then incremented, on each tick, so the first tick displays
     * 00:00:01.
     */
    private int timeCount = 1;//当前已用时
    /**
     * Null when opened through show(context, maxTime); that decides which branch onFinish takes.
     */
    private String str;//提示语

    public static void show(Context context, int maxTime) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ConnectionWaitingDialogActivity.class);
        intent.putExtra("maxTime", maxTime);
        context.startActivity(intent);
    }

    public static void show(Context context, int maxTime, String str) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ConnectionWaitingDialogActivity.class);
        intent.putExtra("maxTime", maxTime);
        intent.putExtra("str", str);
        context.startActivity(intent);
    }

    /**
     * Set in initView and cleared in onDestroy only while it still points at the same activity, so
     * destroying an older screen cannot wipe out a newer one.
     */
    private static ConnectionWaitingDialogActivity instance = null;

    public static void dissmiss() {
        if (null != instance)
            instance.finish();
    }

    /**
     * Does nothing if no screen is open. The toast is skipped when str is empty or once a cancel
     * request has had a reply.
     */
    public static void dissmiss(String str) {
        if (instance == null) {
            return;
        }

        if (!StringUtil.isEmpty(str) && !instance.isCancel) {
            CommonUtils.showShort(instance, str);
        }

        instance.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_connection_waiting_dialog;
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void doAfterLayout() {
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // maxTime is in seconds and defaults to 30 when the extra is missing.
        int maxTime = getIntent().getIntExtra("maxTime", 30);
        str = getIntent().getStringExtra("str");
        if (!StringUtil.isEmpty(str))
            strTxt.setText(str);
        instance = this;

        mLoadingLinearLayout.setVisibility(View.VISIBLE);
        mFailureLinearLayout.setVisibility(View.GONE);
        if (null == countDownTimer) {
            //总时间，间隔时间
            countDownTimer = new CountDownTimer(maxTime * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTimeTextView.setText(getStringTime(timeCount++));
                    // When the whole seconds left reach 1 (1000 to 1999 ms remaining), an extra
                    // onFinish call is scheduled one second later. The null check skips it if the
                    // screen was destroyed in the meantime, since onDestroy clears countDownTimer.
                    if ((millisUntilFinished / 1000L - 1L) == 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (countDownTimer != null)
                                    countDownTimer.onFinish();
                            }
                        }, 1000);
                    }
                }

                @Override
                public void onFinish() {
                    if (!StringUtil.isEmpty(str)) {
                        // Falls back to a fixed message when NoticeStrHintUtils.PPCS is empty.
                        dissmiss(StringUtil.isEmpty(NoticeStrHintUtils.PPCS) ? "当前导师正忙，请稍后再做咨询" : NoticeStrHintUtils.PPCS);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(MainActivity.CONNECTION_DIALOG));
                        ConnectionWaitingDialogActivity.dissmiss();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 拼接时间
     *
     * @param second
     */
    private String getStringTime(int second) {
        // Splits seconds into hours, minutes and seconds, padding values below 10 to two digits.
        // For 3725 this gives 01:02:05, and 0 gives 00:00:00. Values of 10 or more are not padded,
        // so 100 hours prints as 100.
        String mHour, mMinute, mSecond;
        int total = second;
        mHour = total / 3600 >= 10 ? String.valueOf(total / 3600) : (total / 3600 > 0 ? "0" + String.valueOf((total / 3600)) : "00");
        mMinute = total % 3600 / 60 >= 10 ? String.valueOf((total % 3600) / 60) : (total % 3600 / 60 > 0 ? ("0" + String.valueOf((total % 3600) / 60)) : "00");
        mSecond = total % 3600 % 60 >= 10 ? String.valueOf((total % 3600 % 60)) : (total % 3600 % 60 > 0 ? ("0" + String.valueOf((total % 3600 % 60))) : "00");
        return mHour + ":" + mMinute + ":" + mSecond;
    }

    @OnClick({R.id.mBackHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackHome:
                cancel();
                break;
            default:
                break;
        }
    }

    /**
     * Set only when the cancel request gets a reply.
     */
    private boolean isCancel = false;

    /**
     * Sent with null parameters. The screen finishes right away without waiting for the reply,
     * which only sets isCancel so that a later dissmiss(str) shows no toast.
     */
    private void cancel() {
        Http.post("http://api.service.example:10000/api/chat/cancel_wait_chat", null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                isCancel = true;
                if (been.result == 1) {
                    finish();
                } else {
                    finish();
                }
            }
        });
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps onTick and onFinish from touching a destroyed screen.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (instance == this)
            instance = null;
    }
}

/*
 * Waiting popup shown while a consultation request is checked: each showAtLocation call sends the
 * check request, and the server response drives what happens next. A start response runs a
 * one-second countdown that shows elapsed time and finally a busy message; success opens the
 * conversation and dismisses the popup; failure dismisses it and shows a toast. The context, timer
 * and tick counter are static, so they are shared by every instance and the last constructed
 * popup's context is the one used.
 */
package com.selvobex.jiaoyu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CheckWaitBeen;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.netease.nim.uikit.common.ToastHelper;

public class PopWinCheckWait extends PopupWindow {


    private final View mMainView;
    private TextView mBackHome;
    private TextView mTimeTextView;
    private static Context mContext;
    private TextView strTxt;

    public int mWidth = 0;
    public int mHeight = 0;

    /**
     * Only one countdown exists at a time across all instances; onStart replaces it and onSuccess
     * cancels and clears it.
     */
    private static CountDownTimer countDownTimer;
    /**
     * Elapsed seconds shown by the next tick, reset to 1 whenever a countdown finishes, is
     * replaced or is cleared.
     */
    private static int timeCount = 1;


    public PopWinCheckWait(Context context, View.OnClickListener mClickListener) {
        super(context);
        mContext = context;
        mMainView = LayoutInflater.from(context).inflate(R.layout.activity_connection_waiting_dialog, null);
        mMainView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mBackHome = (TextView) mMainView.findViewById(R.id.mBackHome);
        mTimeTextView = (TextView) mMainView.findViewById(R.id.mTimeTextView);
        strTxt = (TextView) mMainView.findViewById(R.id.strTxt);

        if (mClickListener != null) {
            mBackHome.setOnClickListener(mClickListener);
        }

        setContentView(mMainView);

        mWidth = getContentView().getMeasuredWidth();
        mHeight = getContentView().getMeasuredHeight();

        setAnimationStyle(R.style.AnimTools);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }


    // 查看当前用户的请求状态 等待界面+检测请求情况
    public void checkWait() {
        Log.e("xxxxxx===1", "kk1");
        HttpUtils.checkWaitChat(mContext, new HttpUtils.OnCheckWaitChatListener() {
            @Override
            public void onSuccess(CheckWaitBeen.DataBean dataBean) {
                // A vipstatus of "1" takes the advisory-call path; any other value, including
                // null, goes to getChatTime, both with the same getIm_tidX value.
                if ("1".equals(dataBean.getVipstatus())) {
                    ConversationUtils.advisoryCall(mContext, dataBean.getIm_tidX());
                } else {
                    ConversationUtils.getChatTime(mContext, dataBean.getIm_tidX());
                }
                PopWinCheckWait.this.dismiss();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    timeCount = 1;
                }
                Log.e("xxxxxx===2", "kk2");
            }

            @Override
            public void onStart(int count) {
                Log.e("xxxxxx===3", "kk3=" + count);
                // The old timer is cancelled, and the field is overwritten right after, so its
                // pending finish check below sees a different timer and does nothing.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    timeCount = 1;
                }
                // count is in seconds; for a count of 30 the timer runs 30000 ms with a tick each
                // second.
                countDownTimer = new CountDownTimer(count * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        mTimeTextView.setText(getStringTime(timeCount++));
                        // True when between one and two seconds remain; the finish handler is then
                        // posted one second later, and it runs only if this timer is still the
                        // shared one, so a replaced or cleared timer stays silent.
                        if (millisUntilFinished / 1000 - 1 == 0) {
                            final CountDownTimer self = this;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (countDownTimer != null && countDownTimer == self) {
                                        countDownTimer.onFinish();
                                    }
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onFinish() {
                        strTxt.setText("当前导师正忙，请稍后再做咨询");
                        Log.e("xxxxxx===5", "kk5");
                        timeCount = 1;
                    }
                };
                countDownTimer.start();
                Log.e("xxxxxx===4", "kk4");
            }

            @Override
            public void onFailed(String msg) {
                Log.e("xxxxxx===6", msg);
                PopWinCheckWait.this.dismiss();
                ToastHelper.showToast(mContext, msg);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        checkWait();
    }

    //时分秒转成00:00:00
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        String str_hour = "00";
        if (hour >= 10) {
            str_hour = String.valueOf(hour);
        } else if (hour > 0) {
            str_hour = "0" + String.valueOf(hour);
        }
        int minute = cnt % 3600 / 60;
        String str_minute = "00";
        if (minute >= 10) {
            str_minute = String.valueOf(minute);
        } else if (minute > 0) {
            str_minute = "0" + String.valueOf(minute);
        }
        int second = cnt % 3600 % 60;
        String str_second = "00";
        if (second >= 10) {
            str_second = String.valueOf(second);
        } else if (second > 0) {
            str_second = "0" + String.valueOf(second);
        }
        return str_hour + ":" + str_minute + ":" + str_second;
    }

}

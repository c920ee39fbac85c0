/*
 * Shows a confirm/cancel dialog over an activity and, on confirm, leads into a second prompt
 * saying the tutor is busy. onCreate inflates the layout, then initView and initEvent bind the
 * confirm and cancel views, in that order because listeners can only be set on views already
 * found. Confirm dismisses this dialog and shows a notice dialog. Choosing to keep waiting there
 * runs checkWait, which asks HttpUtils about the queue and drives ConnectionWaitingDialogActivity:
 * it is shown with the wait time on start and dismissed on success or failure.
 */
package com.selvobex.jiaoyu.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CheckWaitBeen;
import com.selvobex.jiaoyu.ui.dialog.ConnectionWaitingDialogActivity;
import com.selvobex.jiaoyu.utils.NoticeStrHintUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;

public class RoundCornerDialog extends AlertDialog implements View.OnClickListener {

    private TextView tvConfirm;
    private TextView tvCancel;
    private TextView tvTitle;
    private TextView tvDes;
    /**
     * Held as an Activity because the notice dialog and the waiting screen are both started from
     * it after this dialog is gone.
     */
    private Activity mContext;

    public RoundCornerDialog(@NonNull Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invite_daoshi);
        // Color 0 is fully transparent, so the default window frame vanishes and only the layout's
        // own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside are ignored; the dialog closes through its buttons or the back key.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDes = (TextView) findViewById(R.id.tv_des);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
    }

    private void initEvent() {
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // This dialog is dismissed before the notice appears, so the two are never shown
                // together.
                dismiss();
                showWaitDialog();
                break;
        }
    }

    /**
     * 查询排队
     */
    private void checkWait() {
        // onStart shows the waiting screen with the wait time the request reports, and both
        // onSuccess and onFailed close it; the result data and the error message are not used
        // here.
        HttpUtils.checkWaitChat(mContext, new HttpUtils.OnCheckWaitChatListener() {
            @Override
            public void onSuccess(CheckWaitBeen.DataBean data) {
                ConnectionWaitingDialogActivity.dissmiss();
            }

            @Override
            public void onStart(int waitTime) {
                ConnectionWaitingDialogActivity.show(mContext, waitTime);
            }

            @Override
            public void onFailed(String strMsg) {
                ConnectionWaitingDialogActivity.dissmiss();
            }

        });
    }

    /**
     * Built lazily on the first confirm and reused, so later confirms show the same instance.
     */
    private NoticeDialog noticeDialog;

    private void showWaitDialog() {//温馨提示
        if (noticeDialog == null) {
            noticeDialog = new NoticeDialog.NoticeDialogBuilder(mContext)
                    .setNoticeTxt("温馨提示")
                    .setNoticeTxt(StringUtil.isEmpty(NoticeStrHintUtils.PPCS) ? "当前导师正忙，请稍后再做咨询" : NoticeStrHintUtils.PPCS)
                    .setLeftBtnTxt("取消咨询")
                    .setRightBtnTxt("继续等待").setOkListener((Dialog, mymall1Activity, view) -> {
                        checkWait();
                        Dialog.dismiss();
                    }).setCancelListener((Dialog, mymall1Activity, view) -> {
                        Dialog.dismiss();
                    }).build();
        }
        noticeDialog.show();
    }

}

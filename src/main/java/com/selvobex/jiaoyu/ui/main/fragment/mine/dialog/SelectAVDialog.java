/*
 * Asks the user to choose between a video call and an audio call. A tap on either option reports 2
 * or 1 through OnResultListener and then closes the dialog. Cancel and the outer layout close it
 * without reporting. Nothing is loaded, so the setup hooks stay empty.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;

public class SelectAVDialog extends BaseDialog {

    @BindView(R.id.mVideoCall)
    TextView mVideoCall;
    @BindView(R.id.mAudioCall)
    TextView mAudioCall;
    @BindView(R.id.mCancel)
    TextView mCancel;
    @BindView(R.id.mParentLinearLayout)
    LinearLayout mParentLinearLayout;
    /**
     * It defaults to audio, and it is read only right after a tap sets it.
     */
    private int callType = 1;

    public SelectAVDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void findView() {

    }

    @Override
    public void initView() {
    }


    @Override
    public int initLayout() {
        return R.layout.activity_select_call_type_dialog;
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.mVideoCall, R.id.mAudioCall, R.id.mCancel, R.id.mParentLinearLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mVideoCall:
                // 2: video call
                callType = 2;
                // Without a listener the tap has no effect, and the dialog stays open.
                if (listener != null) {
                    listener.onResult(callType);
                    dismissDialog();
                }
                break;
            case R.id.mAudioCall:
                // 1: audio call
                callType = 1;
                if (listener != null) {
                    listener.onResult(callType);
                    dismissDialog();
                }
                break;
            // Cancel and outside taps close without calling the listener. They use
            // dismissDialog(), like the buttons above.
            case R.id.mCancel:
                dismissDialog();
                break;
            case R.id.mParentLinearLayout:
                dismissDialog();
                break;
        }
    }

    /**
     * It must be set with setListener before the user taps, or the choices do nothing.
     */
    private OnResultListener listener;

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the callType chosen by the tap that triggered it.
     */
    public interface OnResultListener {
        void onResult(int type);
    }

}

/*
 * Input-panel action for audio or video calls, with its icon and label picked from the call type.
 * A click checks in order: teacher flags refuse it, non-VIP users get the VIP dialog, then network
 * and ongoing-call checks gate startAudioVideoCall.
 */
package com.selvobex.jiaoyu.im.actions;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.receiver.JPushReceiver;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatAction extends BaseAction {

    private AVChatType avChatType; // 音视频通话类型

    public AVChatAction(AVChatType avChatType) {
        // Any type but AUDIO gets the phone icon and the video call label.
        super(avChatType == AVChatType.AUDIO ? R.drawable.message_plus_audio_chat_selector
                        : R.drawable.nim_message_plus_phone_selector,
                avChatType == AVChatType.AUDIO ? R.string.input_panel_audio_call :R.string.input_panel_video_call);
        this.avChatType = avChatType;
    }

    @Override
    public void onClick() {
        if(JPushReceiver.isShow||MyApp.isTeacher){
            ToastUtil.toast("老师不能主动发起音视频聊天哟~");
            return;
        }
        // Only the exact string "1" counts as VIP; null or any other value shows the dialog.
        if("1".equals(UserHelper.getIsVip())){
            if (NetworkUtil.isNetAvailable(getActivity())) {
                if (AVChatProfile.getInstance().isAVChatting()) {
                    ToastHelper.showToast(getActivity(), "对方正在通话请稍后再试");
                } else {
                    startAudioVideoCall(avChatType);
                }
            } else {
                ToastHelper.showToast(getActivity(),R.string.network_is_not_available);
            }
        }else{
            MakeVipDialog.show(getActivity());
        }
    }

    /**
     * The body is empty here, so a click that passes every check has no further effect unless a
     * subclass overrides this method.
     */
    public void startAudioVideoCall(AVChatType avChatType) {
        // NOOP
    }
}

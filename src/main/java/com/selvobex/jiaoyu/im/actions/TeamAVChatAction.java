/*
 * Decides on each tap whether a group call may start, then hands off to a member picker. The
 * constructor picks the icon and label from the call type, and onClick runs its checks in a fixed
 * order, stopping at the first one that fails.
 */
package com.selvobex.jiaoyu.im.actions;

import android.content.Intent;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.receiver.JPushReceiver;
import com.selvobex.jiaoyu.ui.dialog.MakeVipDialog;
import com.selvobex.jiaoyu.ui.main.fragment.mine.activity.SelectChatMemberActivity;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.netease.nim.avchatkit.AVChatProfile;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/**
 * Chat-screen button that starts a team (family group) call: members are picked and the charge
 * confirmed in SelectChatMemberActivity. Tutors can't start calls; with checkVip, non-VIP users
 * get the VIP offer instead.
 */
public class TeamAVChatAction extends BaseAction {

    private final AVChatType avChatType;
    private final boolean checkVip;

    public TeamAVChatAction(AVChatType avChatType, boolean checkVip) {
        // AUDIO gets the audio icon and label; any other type, VIDEO included, gets the video
        // ones.
        super(avChatType == AVChatType.AUDIO ? R.drawable.message_plus_audio_chat_selector
                        : R.drawable.nim_message_plus_phone_selector,
                avChatType == AVChatType.AUDIO ? R.string.input_panel_audio_call : R.string.input_panel_video_call);
        this.avChatType = avChatType;
        this.checkVip = checkVip;
    }

    @Override
    public void onClick() {
        // Checked first, so an online tutor sees this refusal even when they lack VIP or network.
        if (JPushReceiver.isShow || MyApp.isTeacher) {
            ToastUtil.toast("老师不能主动发起音视频聊天哟~");
            return;
        }
        // SessionHelper passes checkVip as true, so team chats opened there always go through this
        // gate.
        if (checkVip && !UserHelper.isVip()) {
            MakeVipDialog.show(getActivity());
            return;
        }
        if (!NetworkUtil.isNetAvailable(getActivity())) {
            ToastHelper.showToast(getActivity(), R.string.network_is_not_available);
            return;
        }
        // Refuses while a call is already in progress on this device.
        if (AVChatProfile.getInstance().isAVChatting()) {
            ToastHelper.showToast(getActivity(), "对方正在通话请稍后再试");
            return;
        }
        Intent intent = new Intent(getActivity(), SelectChatMemberActivity.class);
        // The AVChatType travels as a Serializable extra under "type", and the picker must read
        // the same key.
        intent.putExtra("type", avChatType);
        getActivity().startActivity(intent);
    }
}

// Stand-in for the NetEase IM UIKit chat room fragment: shows and sends the messages of the room given to
// init, on the in-process IM cloud (sending needs the room to have been entered through ChatRoomService).
package com.netease.nim.uikit.business.chatroom.fragment;

import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ChatRoomMessageFragment extends MessageFragment {
    public ChatRoomMessageFragment() {
        sessionType = SessionTypeEnum.ChatRoom;
    }

    public void init(String roomId) {
        sessionId = roomId;
        refresh();
    }

    /** Stops showing the current room. */
    public void onLeave() {
        sessionId = null;
        refresh();
    }

    /** Clears what was typed and the input hint. */
    public void onReset() {
        if (input != null) {
            input.setText("");
            input.setHint("");
        }
        refresh();
    }

    public void showInputHint() {
        if (input != null) input.setHint("说点什么吧…");
    }

    @Override
    protected void send(String text) {
        String me = NimCloud.account();
        if (sessionId != null && me != null && NimCloud.post(me, MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.ChatRoom, text))) {
            input.setText("");
        } else {
            ToastHelper.showToast(getActivity(), "还未进入聊天室");
        }
    }
}

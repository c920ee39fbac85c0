// Stand-in for the NetEase IM SDK: chat room online-state and kick-out events of the in-process IM cloud.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

public class ChatRoomServiceObserver {
    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        NimCloud.observe(NimCloud.roomStatusObservers, observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        NimCloud.observe(NimCloud.kickOutObservers, observer, register);
    }
}

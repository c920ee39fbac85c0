// Stand-in for the NetEase IM SDK: entering and leaving chat rooms of the in-process IM cloud.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public class ChatRoomService {
    /** Needs an IM login (else code 1000); an unknown room id is created with the account as creator. */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        return NimCloud.enterRoom(data.getRoomId());
    }

    public int getEnterErrorCode(String roomId) {
        return NimCloud.roomCode(roomId);
    }

    public void exitChatRoom(String roomId) {
        NimCloud.exitRoom(roomId);
    }
}

// Stand-in for the NetEase IM SDK: the account was put out of a chat room.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomKickOutEvent {
    private final String roomId;
    private final String reason;

    public ChatRoomKickOutEvent(String roomId, String reason) {
        this.roomId = roomId;
        this.reason = reason;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getReason() {
        return reason;
    }
}

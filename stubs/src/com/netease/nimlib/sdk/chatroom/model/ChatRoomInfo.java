// Stand-in for the NetEase IM SDK: a chat room of the in-process IM cloud.
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomInfo {
    private final String roomId;
    private final String creator;
    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, String creator, int onlineUserCount) {
        this.roomId = roomId;
        this.creator = creator;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreator() {
        return creator;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}

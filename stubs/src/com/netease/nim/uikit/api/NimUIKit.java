// Stand-in for the NetEase IM UIKit entry point: login, chat room member cache, opening chat screens.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public final class NimUIKit {
    private static final ChatRoomProvider chatRoomProvider = new ChatRoomProvider();

    public static void login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        NimCloud.login(loginInfo).setCallback(callback);
    }

    public static ChatRoomProvider getChatRoomProvider() {
        return chatRoomProvider;
    }

    public static void enterChatRoomSuccess(EnterChatRoomResultData data, boolean independent) {
        chatRoomProvider.put(data.getMember());
    }

    public static void exitedChatRoom(String roomId) {
        chatRoomProvider.clear(roomId);
    }

    public static void startP2PSession(Context context, String account) {
        startChatting(context, account, SessionTypeEnum.P2P, null, null);
    }

    /** Opens the chat screen of a P2P or team session; anchor (a message to scroll to) is not used. */
    public static void startChatting(Context context, String id, SessionTypeEnum sessionType, SessionCustomization customization, IMMessage anchor) {
        // Every session type opens TeamMessageActivity in this stub, while the NetEase UIKit opens
        // P2P sessions in P2PMessageActivity and keeps TeamMessageActivity for team sessions.
        TeamMessageActivity.start(context, id, sessionType, customization);
    }

    /** Chat room members known to the UI, filled on entering a room and on fetch. */
    public static class ChatRoomProvider {
        private final Map<String, Map<String, ChatRoomMember>> rooms = new HashMap<>();

        public synchronized ChatRoomMember getChatRoomMember(String roomId, String account) {
            Map<String, ChatRoomMember> members = rooms.get(roomId);
            return members == null ? null : members.get(account);
        }

        public void fetchMember(String roomId, String account, SimpleCallback<ChatRoomMember> callback) {
            ChatRoomMember member = NimCloud.roomMember(roomId, account);
            if (member != null) put(member);
            callback.onResult(member != null, member, member != null ? 200 : 404);
        }

        synchronized void put(ChatRoomMember member) {
            if (member == null) return;
            if (!rooms.containsKey(member.getRoomId())) rooms.put(member.getRoomId(), new HashMap<String, ChatRoomMember>());
            rooms.get(member.getRoomId()).put(member.getAccount(), member);
        }

        synchronized void clear(String roomId) {
            rooms.remove(roomId);
        }
    }
}

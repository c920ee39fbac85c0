// Stand-in for the NetEase IM SDK: sending, unread counts and recent contacts in the in-process IM cloud.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    /** No session is open: every incoming message counts as unread. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimCloud.send(message);
    }

    public int getTotalUnreadCount() {
        return NimCloud.totalUnread();
    }

    /** Messages arriving in the given session are read at once; "all"/None or NONE open no session. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        NimCloud.setChatting(account, sessionType);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimCloud.done(NimCloud.recents());
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        NimCloud.clearUnread(account, sessionType);
    }

    public void deleteRecentContact(RecentContact recent) {
        NimCloud.deleteRecent(recent);
    }
}

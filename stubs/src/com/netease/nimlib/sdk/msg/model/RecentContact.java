// Stand-in for the NetEase IM SDK: one entry of the recent-contacts list, as computed by the in-process cloud.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * This stub is a class with a public constructor; in the NetEase IM SDK, RecentContact is an
 * interface returned by MsgService queries.
 */
public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String fromNick;
    private final long time;
    private final int unreadCount;
    private final String content;

    public RecentContact(String contactId, SessionTypeEnum sessionType, String fromAccount, String fromNick, long time, int unreadCount, String content) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
        this.time = time;
        this.unreadCount = unreadCount;
        this.content = content;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getContent() {
        return content;
    }
}

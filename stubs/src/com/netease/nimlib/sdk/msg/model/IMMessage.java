// Stand-in for the NetEase IM SDK: a message, built by MessageBuilder and stamped by the in-process cloud on send.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;
import java.io.Serializable;

/**
 * A concrete class built directly in this stub; in the NetEase IM SDK, IMMessage is an interface
 * whose instances come from MessageBuilder. Here status can be set but not read back.
 */
public class IMMessage implements Serializable {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final File file;
    private final long duration;
    private String content;
    private String fromAccount;
    private long time;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private CustomMessageConfig config;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, File file, long duration) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.file = file;
        this.duration = duration;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    /** The attached audio file, or null. */
    public File getFile() {
        return file;
    }

    /** Audio length in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }
}

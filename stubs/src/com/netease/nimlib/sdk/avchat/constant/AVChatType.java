// Stand-in for the NetEase AVChat SDK: call kinds.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO, VIDEO
}

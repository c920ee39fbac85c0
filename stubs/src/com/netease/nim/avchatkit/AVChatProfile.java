// Stand-in for the NetEase AVChatKit call state: whether a call screen is open.
package com.netease.nim.avchatkit;

public class AVChatProfile {
    private static final AVChatProfile instance = new AVChatProfile();
    private volatile boolean avChatting;

    public static AVChatProfile getInstance() {
        return instance;
    }

    public boolean isAVChatting() {
        return avChatting;
    }

    public void setAVChatting(boolean avChatting) {
        this.avChatting = avChatting;
    }
}

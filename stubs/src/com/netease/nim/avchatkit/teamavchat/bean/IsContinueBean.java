// Stand-in for the AVChatKit bean of /api/call/is_continue: result (1 = ok), msg, status (2 = ended, 3 = under a minute left).
package com.netease.nim.avchatkit.teamavchat.bean;

public class IsContinueBean {
    private int result;
    private String msg;
    private int status;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }
}

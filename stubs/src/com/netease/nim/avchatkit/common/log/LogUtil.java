// Stand-in for the NetEase AVChatKit log helper.
package com.netease.nim.avchatkit.common.log;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

/*
 * Logs at error level; the one-argument form uses the fixed tag.
 */
package com.selvobex.jiaoyu.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "jiaoyu";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf lets a null message log as "null" instead of failing.
        Log.e(tag, String.valueOf(msg));
    }
}

// Stand-in for LogUtils (com.apkfuns.logutils.LogUtils): logs to android.util.Log, tagged with the caller's class.
package com.apkfuns.logutils;

import android.util.Log;

/**
 * Each value is logged through String.valueOf, whereas the real LogUtils prints arrays,
 * collections and maps item by item.
 */
public class LogUtils {

    public static void e(Object object) {
        Log.e(tag(), String.valueOf(object));
    }

    public static void e(String message, Object... args) {
        Log.e(tag(), format(message, args));
    }

    public static void d(Object object) {
        Log.d(tag(), String.valueOf(object));
    }

    private static String format(String message, Object... args) {
        if (args == null || args.length == 0) return String.valueOf(message);
        if (message != null && message.contains("%")) {
            try {
                return String.format(message, args);
            } catch (RuntimeException ignored) {
                // not a format string: fall through and join
            }
        }
        StringBuilder sb = new StringBuilder(String.valueOf(message));
        for (Object arg : args) sb.append(' ').append(arg);
        return sb.toString();
    }

    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length < 3) return "LogUtils";
        String cls = trace[2].getClassName();
        cls = cls.substring(cls.lastIndexOf('.') + 1);
        int inner = cls.indexOf('$');
        return inner > 0 ? cls.substring(0, inner) : cls;
    }
}

package com.selvobex.jiaoyu.utils;

public class ButtonUtils {

    private static final long MIN_INTERVAL = 800;
    private static long lastClickTime;

    /**
     * True when called again within 800 ms of the previous accepted click.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) return true;
        lastClickTime = now;
        return false;
    }
}

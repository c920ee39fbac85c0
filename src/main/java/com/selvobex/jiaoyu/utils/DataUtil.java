/*
 * Returns the wall-clock time in milliseconds since the epoch.
 */
package com.selvobex.jiaoyu.utils;

public class DataUtil {

    public static long getSystemTimeMillis() {
        return System.currentTimeMillis();
    }
}

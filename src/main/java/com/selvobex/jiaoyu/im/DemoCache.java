/*
 * Keeps process-wide static state that any caller can set and read.
 */
package com.selvobex.jiaoyu.im;

import android.content.Context;

/**
 * The app context and the IM account that is logged in.
 */
public class DemoCache {

    private static Context context;
    private static String account;

    public static void setContext(Context context) {
        // Prefers the application context so the static field never holds on to an Activity.
        // getContext() returns null until this has run.
        DemoCache.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }
}

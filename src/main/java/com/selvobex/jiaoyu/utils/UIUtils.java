/*
 * Shortcuts to MyApp's application context and to its package name.
 */
package com.selvobex.jiaoyu.utils;

import android.content.Context;

import com.selvobex.jiaoyu.app.MyApp;

public class UIUtils {

    public static Context getContext() {
        return MyApp.getContext();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}

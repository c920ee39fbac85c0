/*
 * Decides whether the WebView hands a URL to the app instead of loading it. showDialogCopy claims
 * every URL by returning true, and both gotoAppShowDialog overloads claim none.
 */
package com.selvobex.jiaoyu.base.html;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

public class ShouldOverrideUrlUtil {
    private final static String TAG = "ShouldOverrideUrlUtil";
    public static boolean showDialogCopy(final Activity activity, final WebView view, String url) {
        return true;
    }

    //跳转到应用
    public static boolean gotoAppShowDialog(Activity activity, final WebView view, final String url) {
       // Delegates to the four-argument overload with showDialog set to true.
       return gotoAppShowDialog(activity, view, url, true);
    }

    public static boolean gotoAppShowDialog(Activity activity, final WebView view, final String url, final boolean showDialog) {
        return false;
    }
}

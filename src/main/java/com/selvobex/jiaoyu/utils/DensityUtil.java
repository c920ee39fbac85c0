/*
 * Converts dp to pixels and reads the screen width, both from the application context's display
 * metrics.
 */
package com.selvobex.jiaoyu.utils;

import android.util.DisplayMetrics;

import com.selvobex.jiaoyu.app.MyApp;

public class DensityUtil {

    private static DisplayMetrics metrics() {
        return MyApp.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10.3 dp at density 1.5 is
        // 15.45, which gives 15.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }
}

/*
 * Shows a new toast at once: s uses Toast.LENGTH_SHORT and l uses Toast.LENGTH_LONG.
 */
package com.selvobex.jiaoyu.ui.main_new.video.record.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void s(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    public static void l(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }
}

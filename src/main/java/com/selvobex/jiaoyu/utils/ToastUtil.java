/*
 * Reuses one Toast built from MyApp.getContext(), updating its text on later calls.
 * toast(CharSequence) shows it only when the text is non-null and non-empty, while the
 * two-argument form always shows it.
 */
package com.selvobex.jiaoyu.utils;

import android.content.Context;
import android.widget.Toast;

import com.selvobex.jiaoyu.app.MyApp;

public class ToastUtil {

    private static Toast toast;

    public static Toast toast(CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(MyApp.getContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        if (text != null && !StringUtil.isEmpty(text.toString())) {
            toast.show();
        }
        return toast;
    }

    public static Toast toast(Context context, CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(MyApp.getContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
        return toast;
    }
}

/*
 * Shares one Toast built from mContext, which initToast sets from MyApp.getContext(). initToast
 * must run before any toast method, since mContext starts null. The int and long variants set
 * center gravity on the shared Toast, so later toast(String) calls also appear centered.
 * toastDebug shows only while isShow is true.
 */
package com.selvobex.jiaoyu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.selvobex.jiaoyu.app.MyApp;

public class ToastUtils {

    private static Toast toast;
    private static Context mContext;
    public static boolean isShow = false;

    public static void initToast(Context context) {
        mContext = MyApp.getContext();
    }

    /**
     * 统一处理吐丝信息
     */
    public static void toast(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        if (toast == null) {
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * msg goes through the resource-id overloads of makeText and setText, so it must be a string
     * resource id, not a number to display.
     */
    public static void toast(int msg) {
        if (toast == null) {
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText(msg);
        toast.show();
    }

    /**
     * longer is passed to setDuration, so callers should pass Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG. LENGTH_LONG applies only when the Toast is first created.
     */
    public static void toast(String msg, int longer) {
        if (toast == null) {
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(longer);
        toast.setText(msg);
        toast.show();
    }

    public static void toastDebug(String msg) {
        if (isShow) {
            if (toast == null) {
                toast = Toast.makeText(mContext, "debug：" + msg, Toast.LENGTH_SHORT);
            }
            toast.setText("debug：" + msg);
            toast.show();
        }
    }

}

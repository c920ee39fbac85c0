/*
 * Static helpers for an installed-app check on the alipays scheme, a 500 ms double-click guard,
 * keyboard toggling, a short toast and two-decimal rounding. Only isFastDoubleClick keeps state,
 * in the shared lastClickTime.
 */
package com.selvobex.jiaoyu.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.math.BigDecimal;

/**
 * Desc：常用工具类
 */

public class CommonUtils {
    /**
     * Starts at 0, so the first call always counts as a normal click.
     */
    private static long lastClickTime;

    /**
     * 判断是否安装支付宝
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // resolveActivity returns null when no installed activity handles the URI, so a non-null
        // result means some app can open it.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Within 500 ms of the last accepted click this returns true without updating
        // lastClickTime, so rapid taps are measured from the first one. Clicks at 0, 300 and 600
        // ms give false, true, false.
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 切换键盘显示
     */
    public static void showOrHide(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示短时 toast
     */
    public static void showShort(Context context, CharSequence message) {
        Toast toast = Toast
                .makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(message);
        toast.show();
    }

    /**
     * 保留两位小数
     */
    public static String toDouble2(String orginString) {
        BigDecimal bigString = new BigDecimal(orginString);
        // HALF_UP rounds "2.345" to 2.35. The double conversion drops trailing zeros, so "2.50"
        // returns "2.5", and a non-numeric string throws NumberFormatException.
        return String.valueOf(bigString.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }
}

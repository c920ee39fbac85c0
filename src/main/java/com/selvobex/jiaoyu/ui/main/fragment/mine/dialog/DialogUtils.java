/*
 * Sizes a dialog's window to full width and to the screen height minus the status bar, and gives
 * it a transparent background.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.dialog;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.AndroidUtils;

public class DialogUtils {

    /**
     * 设置窗体全屏显示
     */
    public static void setWindowPublic(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        int height = AndroidUtils.getScreenHeight(dialog.getContext()) - AndroidUtils.getStatusHeight(dialog.getContext());
        // A computed height of 0 falls back to MATCH_PARENT. Otherwise the pixels are used as is,
        // e.g. 1920 minus 72 gives 1848.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
    }
}

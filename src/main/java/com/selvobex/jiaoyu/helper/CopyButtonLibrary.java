/*
 * Copies the trimmed text of a TextView to the system clipboard on each init() call and toasts the
 * outcome.
 */
package com.selvobex.jiaoyu.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.selvobex.jiaoyu.utils.ToastUtil;

/**
 * Copies a TextView's text to the clipboard.
 */
public class CopyButtonLibrary {

    private final Context context;
    private final TextView textView;

    public CopyButtonLibrary(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    /**
     * Reads the text when called, not at construction, so later edits to the TextView are picked
     * up.
     */
    public void init() {
        String text = textView.getText().toString().trim();
        // Whitespace-only text trims to empty, so it toasts a notice and leaves the clipboard
        // untouched.
        if (text.isEmpty()) {
            ToastUtil.toast("没有可复制的内容");
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.toast("已复制到剪贴板");
    }
}

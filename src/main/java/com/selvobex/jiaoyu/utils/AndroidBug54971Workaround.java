package com.selvobex.jiaoyu.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps the content view as tall as the visible window, so the keyboard pushes it up in screens
 * where adjustResize has no effect (Android issue 54971).
 */
public class AndroidBug54971Workaround {

    private final View content;
    private int lastHeight;

    public static void assistActivity(View content) {
        if (content != null) new AndroidBug54971Workaround(content);
    }

    private AndroidBug54971Workaround(View content) {
        this.content = content;
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int[] loc = new int[2];
        content.getLocationInWindow(loc);
        int height = r.bottom - loc[1];
        if (height <= 0 || height == lastHeight) return;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (lp == null) return;
        lp.height = height;
        content.requestLayout();
        lastHeight = height;
    }
}

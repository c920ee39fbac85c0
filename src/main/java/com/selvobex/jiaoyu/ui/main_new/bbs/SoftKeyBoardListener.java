/*
 * Infers keyboard show and hide from changes in the window's visible frame height on each global
 * layout pass. The first pass only records a baseline. Later passes compare against that baseline,
 * report only jumps larger than MIN_KEYBOARD_HEIGHT pixels, and then move the baseline.
 * setListener is the entry point: it creates an instance, which registers itself on the decor
 * view, and attaches the callback.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the visible height of an activity's window and reports the soft keyboard appearing or
 * going away, with its height.
 */
public class SoftKeyBoardListener {
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // A zero baseline means this is the first layout pass; it is recorded and no callback
            // fires.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // Example: baseline 1800 and visible 1000 give diff 800 > 200, so keyBoardShow(800)
            // fires and the baseline becomes 1000; a later 1800 gives diff -800, so
            // keyBoardHide(800) fires.
            int diff = rootViewVisibleHeight - visibleHeight;
            if (diff > MIN_KEYBOARD_HEIGHT) {
                if (listener != null) listener.keyBoardShow(diff);
                // The baseline moves only when a change is reported; shifts of 200 or less send
                // nothing and leave it in place.
                rootViewVisibleHeight = visibleHeight;
            } else if (-diff > MIN_KEYBOARD_HEIGHT) {
                if (listener != null) listener.keyBoardHide(-diff);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The caller keeps no reference; the instance stays reachable through the layout listener
        // registered in the constructor.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}

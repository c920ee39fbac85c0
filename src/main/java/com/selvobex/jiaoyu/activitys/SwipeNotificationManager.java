/*
 * Keeps one app-wide overlay window at the top of the screen, which stacks up to mMaxCount
 * SwipeNotification views vertically. getInstance builds the single instance with the application
 * context, and its constructor sets the window parameters and attaches the empty container at
 * once. addNotification re-attaches the container if it was removed, evicts the oldest entry when
 * full, and appends the new one. When a notification reports that it has disappeared, it is
 * removed, and the window is detached once the container is empty. isAdded tracks whether the
 * container is attached, so addView is not called twice.
 */
package com.selvobex.jiaoyu.activitys;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

public class SwipeNotificationManager {

    private static final String TAG = "FloatingWindowManager";
    private static SwipeNotificationManager sManager;
    private Context mContext;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private int mMaxCount = 3;

    private boolean isAdded;
    private SwipeNotificationManager(Context context) {
        mContext = context;
        mParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        mNotificationContainer = new LinearLayout(mContext);
        mNotificationContainer.setOrientation(LinearLayout.VERTICAL);

        initWindowParams(mWindowManager, mParams);
        // The container is attached immediately, so isAdded starts true even before any
        // notification exists.
        mWindowManager.addView(mNotificationContainer, mParams);
        isAdded=true;
    }

    public static SwipeNotificationManager getInstance(Context context) {
        if (sManager == null) {
            synchronized (SwipeNotificationManager.class) {
                if (sManager == null) {
                    // The application context keeps this static instance from holding on to the
                    // first caller's activity.
                    sManager = new SwipeNotificationManager(context.getApplicationContext());
                }
            }
        }
        return sManager;
    }

    private LinearLayout mNotificationContainer;

    public void addNotification(final CharSequence text, @DrawableRes int imageResId) {
        final SwipeNotification notification = new SwipeNotification(mContext);
        notification.setText(text);
        notification.setImageResource(imageResId);
        notification.setOnClickNotificationListener(new SwipeNotification.OnClickNotificationListener() {
            @Override
            public void onClickNotification() {
                // Clicking a notification shows its own text as a short toast.
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }
        });
        if (!isAdded){
            mWindowManager.addView(mNotificationContainer, mParams);
            Log.d(TAG, "addNotification: addView");
            isAdded=true;
        }
        // Drop the oldest notification once the limit is reached
        if (mNotificationContainer.getChildCount()==mMaxCount){
            // With the default limit of 3, a fourth call removes child 0, the oldest, so the
            // container never holds more than three.
            mNotificationContainer.removeViewAt(0);
        }
        mNotificationContainer.addView(notification);
        notification.setOnDisappearListener(new SwipeNotification.OnDisappearListener() {
            @Override
            public void onDisappear() {
                mNotificationContainer.removeView(notification);
                // Detaching when the last child leaves keeps an empty overlay off screen; clearing
                // isAdded lets the next addNotification attach it again.
                if (mNotificationContainer.getChildCount() == 0) {
                    mWindowManager.removeViewImmediate(mNotificationContainer);
                    isAdded=false;
                }

            }
        });
    }

    private void initWindowParams(WindowManager windowManager, WindowManager.LayoutParams params) {

        // From Android O (API 26), overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        mParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE keeps key input going to the app beneath instead of this overlay.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP;

        params.x = 0;
        params.y = 0;
        // The window is full width and as tall as its content, anchored at the top, so it grows
        // with each stacked notification.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }
}

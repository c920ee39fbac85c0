// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper): keeps the settings,
// finishes the activity on backward()/swipeBackward(), and, when the delegate supports it, lets a
// rightward swipe drag the page away (past the threshold it is closed through the delegate).
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.support.v7.view.WindowCallbackWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/**
 * A window-callback wrapper shifts the decor view's first child sideways on a rightward drag,
 * instead of the sliding layout the real library places around the page content. The shadow,
 * WeChat-style and navigation-bar settings are stored here but never read, whereas the real
 * library uses them when drawing the page.
 */
public class BGASwipeBackHelper {
    private final Activity activity;
    private final Delegate delegate;
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    private boolean weChatStyle = true;
    private int shadowResId;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private float threshold = 0.3f;
    private boolean navigationBarOverlap;
    private boolean sliding;

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        if (delegate.isSupportSwipeBack()) {
            Window window = activity.getWindow();
            window.setCallback(new SwipeTracker(window.getCallback()));
        }
    }

    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean only) {
        onlyTrackingLeftEdge = only;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        weChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(int resId) {
        shadowResId = resId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean show) {
        needShowShadow = show;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean gradient) {
        shadowAlphaGradient = gradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        if (threshold >= 0 && threshold <= 1) this.threshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        navigationBarOverlap = overlap;
        return this;
    }

    public boolean isSliding() {
        return sliding;
    }

    /** Closes the page after a completed swipe. */
    public void swipeBackward() {
        activity.finish();
        // The real helper plays its own swipe-back animation at this point, while this stub turns
        // the transition off.
        activity.overridePendingTransition(0, 0);
    }

    /** Closes the page for a back press, hiding the keyboard first. */
    public void backward() {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        // The real helper plays a backward animation after finish; this stub only finishes.
        activity.finish();
    }

    private class SwipeTracker extends WindowCallbackWrapper {
        private final int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        private float downX, downY;
        private boolean tracking;

        SwipeTracker(Window.Callback wrapped) {
            super(wrapped);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            View page = ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0);
            if (!swipeBackEnable || page == null || page.getWidth() == 0) return super.dispatchTouchEvent(ev);
            float dx = ev.getRawX() - downX;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    tracking = !onlyTrackingLeftEdge || downX < 24 * activity.getResources().getDisplayMetrics().density;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!sliding && tracking && dx > slop && dx > 2 * Math.abs(ev.getRawY() - downY)) {
                        sliding = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    if (sliding) {
                        page.setTranslationX(Math.max(0, dx));
                        delegate.onSwipeBackLayoutSlide(Math.min(1f, Math.max(0, dx) / page.getWidth()));
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    if (sliding) {
                        if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx / page.getWidth() >= threshold) {
                            delegate.onSwipeBackLayoutExecuted();
                        } else {
                            page.setTranslationX(0);
                            delegate.onSwipeBackLayoutCancel();
                        }
                        sliding = false;
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }
    }
}

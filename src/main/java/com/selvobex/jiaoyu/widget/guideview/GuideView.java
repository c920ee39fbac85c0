/*
 * Dims the whole screen except an oval around a target view, and places a hint view next to that
 * oval. The Builder sets fields on a private instance; create() then adds the hint and item views
 * as children and wires their clicks, so create() must come before show(). show() attaches the
 * view full-screen to the activity's decor view. Each layout recomputes the oval from window
 * coordinates and moves the hint and items by translation. onDraw paints the dim layer and then
 * erases the oval.
 */
package com.selvobex.jiaoyu.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Coach mark: darkens the screen except an oval around the target view, shows a hint view beside
 * the target and extra item views laid out relative to the hint. Tapping the dark area skips
 * (onTG); tapping the hint goes on (onNext).
 */
public class GuideView extends RelativeLayout {

    /**
     * Only LEFT, RIGHT and TOP are checked in placeHint; any other value places the hint below the
     * oval.
     */
    public static final int LEFT = 10, RIGHT = 20, TOP = 30, BOTTOM = 40;

    public interface OnMyClickListener {
        void onTG();

        void onNext();
    }

    /**
     * An extra child: the view, the layout params it is added with, and an optional click
     * listener.
     */
    public static class itemViewBeen {
        final View view;
        final RelativeLayout.LayoutParams params;
        final View.OnClickListener listener;

        public itemViewBeen(View view, RelativeLayout.LayoutParams params, View.OnClickListener listener) {
            this.view = view;
            this.params = params;
            this.listener = listener;
        }
    }

    private final Activity activity;
    /**
     * With the CLEAR transfer mode, drawing the oval erases the pixels under it.
     */
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private View targetView, hintView;
    private final List<itemViewBeen> items = new ArrayList<>();
    private int ovalPadding;
    private int direction = BOTTOM;
    private OnMyClickListener listener;

    private GuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        // Drawing into a software layer makes the erased oval transparent within that layer, so
        // the screen below shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Fires for taps on the dim area that no child handles. onTG is called if a listener is
        // set; with none, the guide removes itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTG();
                else hide();
            }
        });
    }

    public void show() {
        // A second show() while the guide is attached does nothing.
        if (getParent() != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // With no target there is no oval, and onDraw leaves the whole screen dim.
        if (targetView == null) return;
        int[] me = new int[2], target = new int[2];
        getLocationInWindow(me);
        targetView.getLocationInWindow(target);
        // The offset is relative to this view. For example, with this view at (0,0), a target at
        // (100,300) of size 200x50 and a padding of 10, the oval is (90,290)-(310,360).
        float left = target[0] - me[0], top = target[1] - me[1];
        oval.set(left - ovalPadding, top - ovalPadding,
                left + targetView.getWidth() + ovalPadding, top + targetView.getHeight() + ovalPadding);
        if (hintView != null) placeHint();
    }

    private void placeHint() {
        // Measured sizes are used because the hint stays at its RelativeLayout position and is
        // only shifted by translation.
        int w = hintView.getMeasuredWidth(), h = hintView.getMeasuredHeight();
        float x, y;
        switch (direction) {
            case LEFT: x = oval.left - w; y = oval.centerY() - h / 2f; break;
            case RIGHT: x = oval.right; y = oval.centerY() - h / 2f; break;
            case TOP: x = oval.centerX() - w / 2f; y = oval.top - h; break;
            default: x = oval.centerX() - w / 2f; y = oval.bottom; break;
        }
        // The hint is kept on screen. With a width of 720 and w of 300, x = -40 becomes 0 and x =
        // 500 becomes 420.
        x = Math.max(0, Math.min(getWidth() - w, x));
        y = Math.max(0, Math.min(getHeight() - h, y));
        // Translation is the distance from the laid-out position to the computed one, since layout
        // leaves the hint where RelativeLayout put it.
        hintView.setTranslationX(x - hintView.getLeft());
        hintView.setTranslationY(y - hintView.getTop());
        // Each item is shifted by the hint's translation, so items placed relative to the hint
        // move with it.
        for (itemViewBeen item : items) {
            item.view.setTranslationX(hintView.getTranslationX());
            item.view.setTranslationY(hintView.getTranslationY());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB3000000);
        // The oval must be erased after the fill; in the other order the fill would cover it.
        if (targetView != null) canvas.drawOval(oval, clear);
    }

    public static class Builder {
        private final GuideView guideView;

        public Builder(Activity activity) {
            guideView = new GuideView(activity);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setHintView(View hint) {
            guideView.hintView = hint;
            return this;
        }

        public Builder addItemView(itemViewBeen item) {
            guideView.items.add(item);
            return this;
        }

        /** Gap in dp between the target and the clear oval. */
        public Builder setTransparentOvalPadding(int dp) {
            // dp is converted to pixels and truncated; 8 dp at density 2.0 gives 16 px.
            guideView.ovalPadding = (int) (dp * guideView.getResources().getDisplayMetrics().density);
            return this;
        }

        /** Where the hint sits relative to the target: LEFT, RIGHT, TOP or BOTTOM. */
        public Builder setHintViewDirection(int direction) {
            // Values other than the four constants place the hint below the target.
            guideView.direction = direction;
            return this;
        }

        public Builder setListener(OnMyClickListener listener) {
            guideView.listener = listener;
            return this;
        }

        public GuideView create() {
            final GuideView g = guideView;
            if (g.hintView != null) {
                // Wrap-content params give the hint a measured size that placeHint can use.
                g.addView(g.hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                g.hintView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on the hint call onNext only when a listener is set; they never
                        // remove the guide.
                        if (g.listener != null) g.listener.onNext();
                    }
                });
            }
            for (itemViewBeen item : g.items) {
                g.addView(item.view, item.params);
                // An item with no listener keeps the view's own click behaviour.
                if (item.listener != null) item.view.setOnClickListener(item.listener);
            }
            return g;
        }
    }
}

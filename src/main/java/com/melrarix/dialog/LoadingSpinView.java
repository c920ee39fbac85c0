/*
 * Spins a drawable in 30-degree steps while attached to a window. Attaching starts a runnable that
 * reposts itself, advances the angle and invalidates the view. onDraw rotates the canvas by that
 * angle, and detaching clears the flag so the loop stops after its next run.
 */
package com.melrarix.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selvobex.jiaoyu.R;

public class LoadingSpinView extends ImageView implements LoadingIndeterminate {
    private float mRotateDegrees;

    private int mFrameTime;

    private boolean mNeedToUpdateView;

    private Runnable mUpdateViewRunnable;

    public LoadingSpinView(Context context) {
        super(context);

        init();
    }

    public LoadingSpinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {

        setImageResource(R.mipmap.kprogresshud_spinner);

        mFrameTime = 1000 / 12;

        mUpdateViewRunnable = new Runnable() {
            @Override
            public void run() {
                // Twelve steps make one full turn; 330 + 30 gives 360, which the next line wraps
                // back to 0.
                mRotateDegrees += 360 / 12;
                mRotateDegrees = mRotateDegrees < 360 ? mRotateDegrees : mRotateDegrees - 360;
                invalidate();

                if (mNeedToUpdateView) {
                    postDelayed(this, mFrameTime);
                }
            }
        };
    }

    @Override
    public void setAnimationSpeed(float scale) {
        // The integer division 1000/12 gives 83 first, so scale 2 yields 41.5, which the cast
        // truncates to 41 ms per frame.
        mFrameTime = (int) (1000 / 12 / scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating before super.onDraw turns the drawn image about the view's centre.
        canvas.rotate(mRotateDegrees, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mNeedToUpdateView = true;
        post(mUpdateViewRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        mNeedToUpdateView = false;
        super.onDetachedFromWindow();
    }
}

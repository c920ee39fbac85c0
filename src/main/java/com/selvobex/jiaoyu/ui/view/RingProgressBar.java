/*
 * Custom view that draws a progress ring. setProgress clamps the value and invalidates, onMeasure
 * asks for a default square, and onDraw paints a grey full circle, then a blue arc, then the
 * centred percent text. The two paints and the oval are created once and reused on every draw.
 */
package com.selvobex.jiaoyu.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0-100), with the percent inside.
 */
public class RingProgressBar extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stroke width in pixels (5 dp). It is also taken off the radius, so the thick stroke isn't
     * clipped at the view's edges.
     */
    private final float stroke;
    private int progress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        stroke = 5 * d;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(stroke);
        text.setColor(Color.parseColor("#0E7DDC"));
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(16 * d);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 130 becomes 100 and -5 becomes 0, so the arc never sweeps past a full
        // turn.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 80 dp. resolveSize keeps it unless the parent demands an exact size
        // or caps it with a smaller AT_MOST limit.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        int w = resolveSize(size, widthMeasureSpec), h = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 200x160 px view at density 2 has stroke 10, so r = 80 - 10 = 70.
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // The colour is reset before each arc because one paint draws both.
        ring.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, ring);
        ring.setColor(Color.parseColor("#0E7DDC"));
        // Starts at -90 degrees, which is 12 o'clock in Canvas angles. The sweep uses float maths,
        // so progress 25 gives 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ring);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyphs vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (text.descent() + text.ascent()) / 2, text);
    }
}

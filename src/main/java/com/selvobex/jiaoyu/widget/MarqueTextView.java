/*
 * Single-line text view that scrolls overflowing text as a marquee, repeated up to six times.
 */
package com.selvobex.jiaoyu.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

public class MarqueTextView extends AppCompatTextView {

    public MarqueTextView(Context context) {
        this(context,null);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Reporting focus unconditionally lets the marquee run even when the view never holds focus,
     * for example with several such views on one screen.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    private void init(){
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
    setFocusable(true);
    setFocusableInTouchMode(true);
    setMarqueeRepeatLimit(6);
    setHorizontallyScrolling(true);
    setSingleLine(true);
}

}

/*
 * A flow layout for RecyclerView: each layout pass places every item in order and wraps to a new
 * row when the current one is full. A row's height is its tallest item.
 */
package com.selvobex.jiaoyu.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays items out left to right and starts a new line when the next one doesn't fit (tag clouds).
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Passed to isAutoMeasureEnabled so the RecyclerView can measure to its content (for example
     * wrap_content in a scroll view).
     */
    private final boolean autoMeasure;

    public AutoLineFeedLayoutManager(Context context, boolean autoMeasure) {
        this.autoMeasure = autoMeasure;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return autoMeasure;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped first so that each pass lays them out again from the first item.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int x = left, y = getPaddingTop(), lineHeight = 0;
        // Every item is measured and placed on each pass, including items past the visible area.
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Example: 300px wide, no padding, items 120 wide. The third item starts at 240 and
            // would end at 360, so it wraps to x=0 on the next row. The x > left check makes an
            // item wider than the row sit alone on its own row instead of wrapping forever.
            if (x + w > right && x > left) {
                x = left;
                // The next row starts below the tallest item of the previous row.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}

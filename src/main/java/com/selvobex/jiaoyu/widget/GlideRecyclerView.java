/*
 * Pauses all Glide image requests for this view's context while the list is being dragged or is
 * flinging, and resumes them once scrolling stops, so images load only when the list is at rest.
 * The constructors funnel into the three-argument one, which attaches the single scroll listener
 * that does this work.
 */
package com.selvobex.jiaoyu.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

public class GlideRecyclerView extends RecyclerView {

    public GlideRecyclerView(Context context) {
        this(context, null);
    }

    public GlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    /**
     * Non-static inner listener, so getContext() below resolves to the enclosing view's context.
     */
    public class ImageAutoLoadScrollListener extends OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Dragging and settling both pause, and only idle resumes, so a fling that follows a
            // drag keeps requests paused until the list fully stops.
            switch (newState) {
                //闲置状态
                case SCROLL_STATE_IDLE:
                    // Any exception from the Glide lookup is printed and swallowed so it cannot
                    // escape the scroll callback.
                    try {
                        if (getContext() != null)
                            Glide.with(getContext()).resumeRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                //拖动
                case SCROLL_STATE_DRAGGING:

                    try {
                        if (getContext() != null)
                            Glide.with(getContext()).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                //惯性滑动
                case SCROLL_STATE_SETTLING:

                    try {
                        if (getContext() != null)
                            Glide.with(getContext()).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }

}

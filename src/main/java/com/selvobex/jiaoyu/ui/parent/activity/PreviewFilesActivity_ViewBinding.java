/*
 * Connects a PreviewFilesActivity to its layout: the constructor looks up the three annotated
 * views by id, stores them in the activity's fields and attaches debouncing click listeners on the
 * back and list views that forward to onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and may be called once.
 */
package com.selvobex.jiaoyu.ui.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class PreviewFilesActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null marks the bindings as cleared.
     */
    private PreviewFilesActivity target;

    /**
     * Kept so unbind can detach the listeners it attached.
     */
    private View mBackView;
    private View mImageViewListView;

    @UiThread
    public PreviewFilesActivity_ViewBinding(PreviewFilesActivity target) {
        // With only the activity given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewFilesActivity_ViewBinding(final PreviewFilesActivity target, View source) {
        this.target = target;

        // The description string names the member in the error thrown when the id is absent from
        // the layout.
        target.mSkinRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mSkinRelativeLayout, "field 'mSkinRelativeLayout'", RelativeLayout.class);
        target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mImageViewList, "method 'onViewClicked'");
        mImageViewListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewFilesActivity target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSkinRelativeLayout = null;
        target.barView = null;
        target.mRecyclerView = null;

        // The listeners capture target, so removing them stops the views from holding the
        // activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mImageViewListView.setOnClickListener(null);
        mImageViewListView = null;
    }
}

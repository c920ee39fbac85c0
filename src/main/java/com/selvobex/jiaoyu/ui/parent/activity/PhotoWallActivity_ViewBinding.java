/*
 * Binds PhotoWallActivity's list, list button and skin layout to its fields, and sends clicks on
 * mImageViewList and mBack to its onViewClicked handler. unbind clears them once and throws if
 * called again.
 */
package com.selvobex.jiaoyu.ui.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class PhotoWallActivity_ViewBinding implements Unbinder {
    private PhotoWallActivity target;
    private View view7f090217;
    private View view7f0900b8;

    @UiThread
    public PhotoWallActivity_ViewBinding(PhotoWallActivity target) {
        // Searches the whole window, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoWallActivity_ViewBinding(final PhotoWallActivity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the id is absent or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mImageViewList, "field 'mImageViewList' and method 'onViewClicked'");
        target.mImageViewList = Utils.castView(view, R.id.mImageViewList, "field 'mImageViewList'", ImageView.class);
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSkinRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mSkinRelativeLayout, "field 'mSkinRelativeLayout'", RelativeLayout.class);
        // mBack has no field on the activity, only the click handler. Its reference is kept here
        // solely so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.mBack, "method 'onViewClicked'");
        view7f0900b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoWallActivity target = this.target;
        // A second call throws, because the first one nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mImageViewList = null;
        target.mSkinRelativeLayout = null;

        // The listeners capture the activity, so they are removed before the references are
        // dropped.
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
        view7f0900b8.setOnClickListener(null);
        view7f0900b8 = null;
    }
}

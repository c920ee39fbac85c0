/*
 * Fills the fragment's RecyclerView and SmartRefreshLayout fields by finding each required view by
 * id in source. unbind sets both fields to null and forgets the fragment, so the views are not
 * held after unbinding.
 */
package com.selvobex.jiaoyu.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteDaoshiFragment2_ViewBinding implements Unbinder {
    private InviteDaoshiFragment2 target;

    @UiThread
    public InviteDaoshiFragment2_ViewBinding(InviteDaoshiFragment2 target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteDaoshiFragment2 target = this.target;
        // The first unbind clears target, so a repeated call fails with IllegalStateException
        // rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.mSmartRefreshLayout = null;
    }
}

/*
 * Binds the fragment's view fields: the constructor finds the RecyclerView and SmartRefreshLayout
 * by id in source and writes them into the fragment's package-visible fields. unbind nulls both
 * fields and drops the fragment reference.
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

public class InviteDaoshiFragment1_ViewBinding implements Unbinder {
    private InviteDaoshiFragment1 target;

    @UiThread
    public InviteDaoshiFragment1_ViewBinding(InviteDaoshiFragment1 target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteDaoshiFragment1 target = this.target;
        // The fragment reference is cleared on the first unbind, so a second call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.mSmartRefreshLayout = null;
    }
}

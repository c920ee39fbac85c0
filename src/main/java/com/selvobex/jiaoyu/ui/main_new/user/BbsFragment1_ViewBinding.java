/*
 * Connects BbsFragment1's view fields to the inflated layout and later clears them. The
 * constructor looks up each required view by id and type, failing if it is absent; unbind nulls
 * the fields and may run only once, a second call throwing IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BbsFragment1_ViewBinding implements Unbinder {
    private BbsFragment1 target;

    @UiThread
    public BbsFragment1_ViewBinding(BbsFragment1 target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BbsFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the check above catch any later unbind call.
        this.target = null;

        target.recycler = null;
        target.mSmartRefreshLayout = null;
    }
}

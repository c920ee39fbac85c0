/*
 * Connects Recharge2Fragment's recycler and mSmartRefreshLayout fields to views found under a root
 * view, and later clears them. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * when the id is absent or has the wrong view type. unbind nulls the two fields and may be called
 * once; calling it again throws IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Recharge2Fragment_ViewBinding implements Unbinder {
    private Recharge2Fragment target;

    @UiThread
    public Recharge2Fragment_ViewBinding(Recharge2Fragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Recharge2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a second unbind is caught by the check above.
        this.target = null;

        target.recycler = null;
        target.mSmartRefreshLayout = null;
    }
}

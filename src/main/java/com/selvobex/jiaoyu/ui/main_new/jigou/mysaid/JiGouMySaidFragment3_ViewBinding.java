/*
 * Connects a fragment's RecyclerView and SmartRefreshLayout fields to views found under a given
 * root view. Later it clears them again. The constructor fills both fields on the target, and
 * unbind nulls them.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou.mysaid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiGouMySaidFragment3_ViewBinding implements Unbinder {
    private JiGouMySaidFragment3 target;

    @UiThread
    public JiGouMySaidFragment3_ViewBinding(JiGouMySaidFragment3 target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JiGouMySaidFragment3 target = this.target;
        // The target reference is the only record that binding is still active, so a second unbind
        // call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.mSmartRefreshLayout = null;
    }
}

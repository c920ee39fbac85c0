/*
 * Links FindParentsClassFragment3's recycler and refresh-layout fields to views found by id in a
 * given root, and clears them again on unbind. findRequiredViewAsType throws at bind time if an id
 * is missing or the view has another type.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindParentsClassFragment3_ViewBinding implements Unbinder {
    private FindParentsClassFragment3 target;

    @UiThread
    public FindParentsClassFragment3_ViewBinding(FindParentsClassFragment3 target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindParentsClassFragment3 target = this.target;
        // A second unbind throws, because target is set to null during the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.mSmartRefreshLayout = null;
    }
}

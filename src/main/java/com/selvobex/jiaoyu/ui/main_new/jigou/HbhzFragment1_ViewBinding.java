/*
 * Binds the view fields of HbhzFragment1 and clears them again: the constructor looks up recycler,
 * mSmartRefreshLayout and submit in the inflated view, and unbind sets them back to null.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HbhzFragment1_ViewBinding implements Unbinder {
    private HbhzFragment1 target;

    @UiThread
    public HbhzFragment1_ViewBinding(HbhzFragment1 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // the layout must hold all three ids.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HbhzFragment1 target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.mSmartRefreshLayout = null;
        target.submit = null;
    }
}

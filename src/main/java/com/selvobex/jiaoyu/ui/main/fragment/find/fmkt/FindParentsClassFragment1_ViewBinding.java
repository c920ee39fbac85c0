/*
 * Binds FindParentsClassFragment1's RecyclerView and SmartRefreshLayout fields from the root view
 * the caller passes in, and nulls them in unbind. There is no click wiring and no form that finds
 * its own root. After unbind, the fragment's null check on mSmartRefreshLayout is what keeps late
 * network callbacks working.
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

public class FindParentsClassFragment1_ViewBinding implements Unbinder {
  private FindParentsClassFragment1 target;

  @UiThread
  public FindParentsClassFragment1_ViewBinding(FindParentsClassFragment1 target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws.
    FindParentsClassFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mSmartRefreshLayout = null;
  }
}

/*
 * Butter Knife binding for SaidianFragment. The constructor finds the recycler and the refresh
 * layout in the given view and assigns them to the fragment's fields; it throws if either view is
 * missing or has the wrong type. unbind sets both fields to null and clears its target, so a
 * second call throws IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.saidian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 赛点
 */
public class SaidianFragment_ViewBinding implements Unbinder {
  private SaidianFragment target;

  @UiThread
  public SaidianFragment_ViewBinding(SaidianFragment target, View source) {
    this.target = target;

    // The quoted field names are used only in the exception message raised when a view cannot be
    // found.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaidianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mSmartRefreshLayout = null;
  }
}

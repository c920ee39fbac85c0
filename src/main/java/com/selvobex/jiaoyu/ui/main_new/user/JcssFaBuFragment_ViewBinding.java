/*
 * Binds JcssFaBuFragment's mRecyclerView and mSmartRefreshLayout to views found by id under the
 * given root, and nulls them on unbind. Both lookups are required, so a layout without either id
 * fails during binding.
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

public class JcssFaBuFragment_ViewBinding implements Unbinder {
  private JcssFaBuFragment target;

  @UiThread
  public JcssFaBuFragment_ViewBinding(JcssFaBuFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JcssFaBuFragment target = this.target;
    // unbind works only once, because the first call nulls target and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}

/*
 * Generated ButterKnife binding that fills BbsFragment1's two view fields from the fragment's root
 * view and sets no click handlers. unbind sets both fields to null and throws
 * IllegalStateException on a second call.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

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

    // Each lookup throws if the id is absent from the fragment's layout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mSmartRefreshLayout = null;
  }
}

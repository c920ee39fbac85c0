/*
 * Connects JiGouMySaidFragment2's recycler and mSmartRefreshLayout fields to the views with
 * matching ids in source. unbind nulls them again and can succeed only once.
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

public class JiGouMySaidFragment2_ViewBinding implements Unbinder {
  private JiGouMySaidFragment2 target;

  @UiThread
  public JiGouMySaidFragment2_ViewBinding(JiGouMySaidFragment2 target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not of the requested type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiGouMySaidFragment2 target = this.target;
    // Calling unbind twice raises an exception rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mSmartRefreshLayout = null;
  }
}

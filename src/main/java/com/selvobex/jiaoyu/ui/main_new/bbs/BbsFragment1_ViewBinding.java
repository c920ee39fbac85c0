/*
 * Looks up the list, refresh layout and submit button in the fragment's view and stores them in
 * its fields, and unbind sets those fields back to null. No click listeners are bound here; the
 * fragment adds its own in setListener.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BbsFragment1_ViewBinding implements Unbinder {
  private BbsFragment1 target;

  @UiThread
  public BbsFragment1_ViewBinding(BbsFragment1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsFragment1 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mSmartRefreshLayout = null;
    target.submit = null;
  }
}

/*
 * Fills the fragment's four annotated view fields from the inflated layout, and sets them back to
 * null on unbind.
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HbhzMyEventFragment2_ViewBinding implements Unbinder {
  private HbhzMyEventFragment2 target;

  @UiThread
  public HbhzMyEventFragment2_ViewBinding(HbhzMyEventFragment2 target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or holds a view of
    // another type, so the layout must provide all four views.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    target.wdsj = Utils.findRequiredViewAsType(source, R.id.wdsj, "field 'wdsj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HbhzMyEventFragment2 target = this.target;
    // Unbinding can happen only once. The target is detached first and its fields nulled
    // afterwards, which is why the fragment's response callbacks null-check the refresh layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mSmartRefreshLayout = null;
    target.submit = null;
    target.wdsj = null;
  }
}

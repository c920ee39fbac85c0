/*
 * Connects JigouAllActivity's three view fields to views found by id in a source view, and clears
 * them on unbind. findRequiredViewAsType looks up each id and casts the view to the field's type.
 * unbind works once: it nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JigouAllActivity_ViewBinding implements Unbinder {
  private JigouAllActivity target;

  @UiThread
  public JigouAllActivity_ViewBinding(JigouAllActivity target) {
    // The window's decor view is its root view, so ids anywhere in the activity's content layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JigouAllActivity_ViewBinding(JigouAllActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JigouAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, which makes a repeat call fail
    // the check above.
    this.target = null;

    target.topbar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}

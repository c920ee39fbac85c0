/*
 * Looks up AllClassTypeActivity's three views by id and assigns them to its fields. It fails fast
 * when a view is missing or has the wrong type, and unbind nulls the fields again.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllClassTypeActivity_ViewBinding implements Unbinder {
  private AllClassTypeActivity target;

  @UiThread
  public AllClassTypeActivity_ViewBinding(AllClassTypeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllClassTypeActivity_ViewBinding(AllClassTypeActivity target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if the id is not found or the view is not a TopBar.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllClassTypeActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets late callbacks detect a torn-down screen, as onSuccess in the activity
    // does.
    target.topbar = null;
    target.recycler = null;
    target.mSmartRefreshLayout = null;
  }
}

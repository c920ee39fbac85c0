/*
 * Binds MyTgActivity's three annotated view fields to views looked up by id, and clears them again
 * on unbind.
 */
package com.selvobex.jiaoyu.ui.setting.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTgActivity_ViewBinding implements Unbinder {
  private MyTgActivity target;

  @UiThread
  public MyTgActivity_ViewBinding(MyTgActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTgActivity_ViewBinding(MyTgActivity target, View source) {
    this.target = target;

    // Each lookup fails, with the quoted field name in its message, if the id is absent or the
    // view has the wrong type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'topbar'", TopBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTgActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the activity's network callback checks mSmartRefreshLayout for
    // null.
    target.topbar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

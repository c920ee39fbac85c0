/*
 * Connects MyGroupListActivity's title bar and sliding recycler view to views in its layout. It
 * binds no click handlers, so unbind only nulls the two fields. Both lookups throw if the view is
 * missing or has the wrong type, and a second unbind throws IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.mine.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.SlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;

public class MyGroupListActivity_ViewBinding implements Unbinder {
  private MyGroupListActivity target;

  @UiThread
  public MyGroupListActivity_ViewBinding(MyGroupListActivity target) {
    // With no explicit source, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupListActivity_ViewBinding(MyGroupListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    // The view is requested as SlideRecyclerView, the type the activity needs for closeMenu after
    // a delete.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SlideRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupListActivity target = this.target;
    // Nulling target on the first call makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
  }
}

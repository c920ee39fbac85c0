/*
 * Binds UserFaBuActivity's topbar, tablayout and viewpager to views found by id, and nulls them
 * again on unbind. All three lookups are required, so a layout missing any of the ids fails at
 * bind time.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class UserFaBuActivity_ViewBinding implements Unbinder {
  private UserFaBuActivity target;

  @UiThread
  public UserFaBuActivity_ViewBinding(UserFaBuActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFaBuActivity_ViewBinding(UserFaBuActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFaBuActivity target = this.target;
    // A second unbind is rejected because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}

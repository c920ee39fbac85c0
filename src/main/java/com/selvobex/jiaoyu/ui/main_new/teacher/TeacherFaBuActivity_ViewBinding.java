/*
 * Links TeacherFaBuActivity's top bar, tab layout and pager fields to views found by id, and
 * unbind sets them back to null.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class TeacherFaBuActivity_ViewBinding implements Unbinder {
  private TeacherFaBuActivity target;

  @UiThread
  public TeacherFaBuActivity_ViewBinding(TeacherFaBuActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherFaBuActivity_ViewBinding(TeacherFaBuActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // findRequiredViewAsType throws when an id is missing or has another type, so the activity
    // never sees a null field after binding.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherFaBuActivity target = this.target;
    // A second unbind throws, since the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}

/*
 * Binds the topbar, tablayout and viewpager fields of InviteDaoshiActivity to views found in its
 * layout, and nulls them again on unbind. No click listeners are installed.
 */
package com.selvobex.jiaoyu.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class InviteDaoshiActivity_ViewBinding implements Unbinder {
  private InviteDaoshiActivity target;

  @UiThread
  public InviteDaoshiActivity_ViewBinding(InviteDaoshiActivity target) {
    // The single-argument form searches the window's decor view, which contains the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDaoshiActivity_ViewBinding(InviteDaoshiActivity target, View source) {
    this.target = target;

    // Each field is required; a missing id or wrong view type throws during binding.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDaoshiActivity target = this.target;
    // Calling unbind twice throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}

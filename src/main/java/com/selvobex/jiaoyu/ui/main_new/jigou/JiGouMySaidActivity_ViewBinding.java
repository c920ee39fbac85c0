/*
 * Looks up the activity's tab layout, view pager and top bar in a source view and assigns them to
 * its fields; unbind clears those fields again. The one-argument constructor binds against the
 * window's decor view, so it is meant to run after the activity's content has been set.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class JiGouMySaidActivity_ViewBinding implements Unbinder {
  private JiGouMySaidActivity target;

  @UiThread
  public JiGouMySaidActivity_ViewBinding(JiGouMySaidActivity target) {
    // The decor view holds the whole window, so ids set by the activity's layout are found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiGouMySaidActivity_ViewBinding(JiGouMySaidActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiGouMySaidActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.topbar = null;
  }
}

/*
 * Looks up the activity's top bar, tab layout and pager by id and stores them in its fields, then
 * nulls them again on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set when it runs.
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

public class JiGouFaBuActivity_ViewBinding implements Unbinder {
  private JiGouFaBuActivity target;

  @UiThread
  public JiGouFaBuActivity_ViewBinding(JiGouFaBuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiGouFaBuActivity_ViewBinding(JiGouFaBuActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiGouFaBuActivity target = this.target;
    // A second unbind throws because the first one cleared target; call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}

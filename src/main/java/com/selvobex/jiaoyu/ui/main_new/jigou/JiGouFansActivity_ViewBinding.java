/*
 * Looks up the fans activity's top bar, list and swipe layout by id and stores them in its fields,
 * then nulls them on unbind. The one-argument constructor binds against the window's decor view,
 * so the content view must exist first.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;

public class JiGouFansActivity_ViewBinding implements Unbinder {
  private JiGouFansActivity target;

  @UiThread
  public JiGouFansActivity_ViewBinding(JiGouFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiGouFansActivity_ViewBinding(JiGouFansActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // The list is fetched as GlideRecyclerView, so the layout must declare that class at this id
    // or the lookup throws.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", GlideRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiGouFansActivity target = this.target;
    // Repeating unbind throws, because the first call cleared target; bind and unbind pair one to
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recycler = null;
    target.swipe = null;
  }
}

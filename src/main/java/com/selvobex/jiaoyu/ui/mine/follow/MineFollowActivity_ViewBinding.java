/*
 * Binds and releases the three views used by MineFollowActivity. The constructor looks up topbar,
 * recycler and swipe by id in the given view tree and assigns them to the activity's fields,
 * failing if any is absent. unbind sets those fields to null and drops the reference to the
 * activity.
 */
package com.selvobex.jiaoyu.ui.mine.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;

public class MineFollowActivity_ViewBinding implements Unbinder {
  private MineFollowActivity target;

  @UiThread
  public MineFollowActivity_ViewBinding(MineFollowActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFollowActivity_ViewBinding(MineFollowActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", GlideRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFollowActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recycler = null;
    target.swipe = null;
  }
}

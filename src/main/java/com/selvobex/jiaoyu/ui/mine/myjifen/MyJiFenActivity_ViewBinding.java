/*
 * Butter Knife binding for MyJiFenActivity: it looks up four views by id, stores each one in the
 * activity's matching field, and clears those fields on unbind.
 */
package com.selvobex.jiaoyu.ui.mine.myjifen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;

public class MyJiFenActivity_ViewBinding implements Unbinder {
  private MyJiFenActivity target;

  @UiThread
  public MyJiFenActivity_ViewBinding(MyJiFenActivity target) {
    // Uses the window's decor view as the root, so all four ids must exist in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJiFenActivity_ViewBinding(MyJiFenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", GlideRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJiFenActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.moneyTv = null;
    target.recycler = null;
    target.swipe = null;
  }
}

/*
 * Connects ReadWorldActivity's parent and topbar fields to the views with those ids. The views are
 * looked up under the window's decor view unless another root is given. unbind() clears both
 * fields once.
 */
package com.selvobex.jiaoyu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class ReadWorldActivity_ViewBinding implements Unbinder {
  private ReadWorldActivity target;

  @UiThread
  public ReadWorldActivity_ViewBinding(ReadWorldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadWorldActivity_ViewBinding(ReadWorldActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadWorldActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.topbar = null;
  }
}

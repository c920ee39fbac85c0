/*
 * Connects the banner view in a HomeImageFragemt layout to its showEvaluat handler and undoes the
 * connection on unbind. The constructor looks up the required view, keeps it in a field and
 * installs a debouncing click listener. unbind clears the target and removes that listener.
 */
package com.selvobex.jiaoyu.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class HomeImageFragemt_ViewBinding implements Unbinder {
  private HomeImageFragemt target;

  private View view2131296858;

  @UiThread
  public HomeImageFragemt_ViewBinding(final HomeImageFragemt target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_banner, "method 'showEvaluat'");
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEvaluat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296858.setOnClickListener(null);
    view2131296858 = null;
  }
}

/*
 * Wires the end-match screen's views to the activity. The constructor looks up the close text and
 * the parent container by id and stores them in the activity's fields. It also attaches debounced
 * click listeners that forward to onViewClicked. unbind reverses all of this: it clears the fields
 * and listeners, and it may run only once per binding.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class EndMatchDialogActivity_ViewBinding implements Unbinder {
  private EndMatchDialogActivity target;

  private View closedView;

  private View parentView;

  @UiThread
  public EndMatchDialogActivity_ViewBinding(EndMatchDialogActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndMatchDialogActivity_ViewBinding(final EndMatchDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.mClosed, "field 'mClosed' and method 'onViewClicked'");
    target.mClosed = Utils.castView(view, R.id.mClosed, "field 'mClosed'", TextView.class);
    // Kept so unbind can detach the listener later.
    closedView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mParent, "field 'mParent' and method 'onViewClicked'");
    target.mParent = Utils.castView(view, R.id.mParent, "field 'mParent'", LinearLayout.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndMatchDialogActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClosed = null;
    target.mParent = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    closedView.setOnClickListener(null);
    closedView = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}

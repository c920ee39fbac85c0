/*
 * Connects AdvisoryDialogActivity's three views to its fields and sends their clicks to
 * onViewClicked, then undoes all of it in unbind(). The one-argument constructor uses the window's
 * decor view as the search root, and the two-argument constructor does the work. Each view is
 * looked up by id, cast to the field's type and given a debouncing click listener. The views are
 * kept so that unbind() can detach their listeners.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class AdvisoryDialogActivity_ViewBinding implements Unbinder {
  private AdvisoryDialogActivity target;

  private View closedView;
  private View acceptRequestView;
  private View refuseRequestView;

  @UiThread
  public AdvisoryDialogActivity_ViewBinding(AdvisoryDialogActivity target) {
    // Uses the whole window as the search root, so each id must be present in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvisoryDialogActivity_ViewBinding(final AdvisoryDialogActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that is thrown when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.mClosed, "field 'mClosed' and method 'onViewClicked'");
    target.mClosed = Utils.castView(view, R.id.mClosed, "field 'mClosed'", ImageView.class);
    closedView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAcceptRequest, "field 'mAcceptRequest' and method 'onViewClicked'");
    target.mAcceptRequest = Utils.castView(view, R.id.mAcceptRequest, "field 'mAcceptRequest'", TextView.class);
    acceptRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRefuseRequest, "field 'mRefuseRequest' and method 'onViewClicked'");
    target.mRefuseRequest = Utils.castView(view, R.id.mRefuseRequest, "field 'mRefuseRequest'", TextView.class);
    refuseRequestView = view;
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
    AdvisoryDialogActivity target = this.target;
    // Calling unbind() a second time is an error. target is nulled right after this check, so the
    // check catches the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClosed = null;
    target.mAcceptRequest = null;
    target.mRefuseRequest = null;

    // The listeners are removed as well as the fields being nulled, so a tap after unbind() cannot
    // reach the activity.
    closedView.setOnClickListener(null);
    closedView = null;
    acceptRequestView.setOnClickListener(null);
    acceptRequestView = null;
    refuseRequestView.setOnClickListener(null);
    refuseRequestView = null;
  }
}

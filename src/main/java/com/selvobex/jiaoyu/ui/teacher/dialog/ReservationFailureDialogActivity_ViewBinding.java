/*
 * Links ReservationFailureDialogActivity's annotated fields to views found by id and sends clicks
 * on submit and the close icon to its onViewClicked. The one-argument constructor searches the
 * activity's decor view, and each lookup is required, so a missing id or a wrong view type fails
 * during binding. unbind clears the fields and the click listeners, and it throws if it is called
 * a second time.
 */
package com.selvobex.jiaoyu.ui.teacher.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class ReservationFailureDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReservationFailureDialogActivity target;

  /**
   * Kept so that unbind can remove the listener from this exact view.
   */
  private View mSubmitClickView;

  private View mCloseDialogIvClickView;

  @UiThread
  public ReservationFailureDialogActivity_ViewBinding(ReservationFailureDialogActivity target) {
    // Searches the window's whole view tree, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationFailureDialogActivity_ViewBinding(final ReservationFailureDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mCourseContent = Utils.findRequiredViewAsType(source, R.id.mCourseContent, "field 'mCourseContent'", TextView.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.mReasonTv, "field 'mReasonTv'", TextView.class);
    // One lookup serves as both the field and the click source, and the description string names
    // both so a failure points at the right member.
    view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", TextView.class);
    mSubmitClickView = view;
    // The debouncing listener ignores a second tap that arrives before the first one is handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
    target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
    mCloseDialogIvClickView = view;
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
    ReservationFailureDialogActivity target = this.target;
    // Because target is cleared first, a second call stops here instead of writing to fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCourseContent = null;
    target.mReasonTv = null;
    target.mSubmit = null;
    target.mCloseDialogIv = null;

    // Removing the listeners stops later taps on the views from reaching an activity that is
    // already unbound.
    mSubmitClickView.setOnClickListener(null);
    mSubmitClickView = null;
    mCloseDialogIvClickView.setOnClickListener(null);
    mCloseDialogIvClickView = null;
  }
}

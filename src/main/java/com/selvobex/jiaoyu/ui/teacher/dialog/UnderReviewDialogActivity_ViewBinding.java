/*
 * Binds an UnderReviewDialogActivity to its layout: it finds the submit text view and the close
 * image view, stores them in the activity's fields, and sends clicks on both to the activity's
 * single onViewClicked through debouncing listeners. unbind undoes this by nulling the fields and
 * detaching both listeners, and it works only once per binding.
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

public class UnderReviewDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UnderReviewDialogActivity target;

  private View view2131297149;

  private View view2131296999;

  @UiThread
  public UnderReviewDialogActivity_ViewBinding(UnderReviewDialogActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnderReviewDialogActivity_ViewBinding(final UnderReviewDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", TextView.class);
    // Kept so unbind can detach this listener later without looking the view up again.
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
    target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
    // Kept for the same reason as the submit view, so unbind can remove its listener.
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderReviewDialogActivity target = this.target;
    // A second call throws here before it can reach the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
    target.mCloseDialogIv = null;

    // Listeners are removed from the stored views because the activity's own fields were cleared
    // just above.
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}

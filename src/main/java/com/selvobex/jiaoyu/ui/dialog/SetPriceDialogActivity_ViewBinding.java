/*
 * Binds SetPriceDialogActivity's price field and its two buttons by id through ButterKnife. The
 * binding routes both buttons' clicks to the activity's onViewClicked, where the view id picks
 * cancel or confirm. unbind nulls the activity's three view fields and detaches the two button
 * listeners. A second unbind call is rejected.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class SetPriceDialogActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is nulled on unbind to mark the binding as spent.
   */
  private SetPriceDialogActivity target;

  private View mCancelTextViewView;

  private View mDetermineView;

  @UiThread
  public SetPriceDialogActivity_ViewBinding(SetPriceDialogActivity target) {
    // Searches the whole window's view tree, so the layout must already be inflated when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPriceDialogActivity_ViewBinding(final SetPriceDialogActivity target, View source) {
    this.target = target;

    View view;
    // The edit text needs no listener, so only its typed reference is stored on the activity.
    target.mPriceEditText = Utils.findRequiredViewAsType(source, R.id.mPriceEditText, "field 'mPriceEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mCancelTextView, "field 'mCancelTextView' and method 'onViewClicked'");
    target.mCancelTextView = Utils.castView(view, R.id.mCancelTextView, "field 'mCancelTextView'", TextView.class);
    mCancelTextViewView = view;
    // Debounced so that two fast taps on cancel cannot call finish twice in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDetermine, "field 'mDetermine' and method 'onViewClicked'");
    target.mDetermine = Utils.castView(view, R.id.mDetermine, "field 'mDetermine'", TextView.class);
    mDetermineView = view;
    // Confirm shares the same handler as cancel, and the activity branches on the view's id.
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
    SetPriceDialogActivity target = this.target;
    // Guards against a double unbind, for example if the activity's teardown path runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceEditText = null;
    target.mCancelTextView = null;
    target.mDetermine = null;

    // Detaching the listeners drops the inner classes' hold on the activity, so the views can no
    // longer call back into it.
    mCancelTextViewView.setOnClickListener(null);
    mCancelTextViewView = null;
    mDetermineView.setOnClickListener(null);
    mDetermineView = null;
  }
}

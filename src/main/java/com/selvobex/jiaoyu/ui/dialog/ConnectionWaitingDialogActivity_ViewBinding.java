/*
 * Wires ConnectionWaitingDialogActivity to its layout with ButterKnife. Only mBackHome gets a
 * click listener, routed to onViewClicked; the four other views are just looked up and stored in
 * the activity's fields. unbind() clears those fields and the listener and may be called only
 * once.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class ConnectionWaitingDialogActivity_ViewBinding implements Unbinder {
  private ConnectionWaitingDialogActivity target;

  /**
   * The one view whose listener unbind() must remove, so it is kept apart from the activity's
   * fields.
   */
  private View backHomeView;

  @UiThread
  public ConnectionWaitingDialogActivity_ViewBinding(ConnectionWaitingDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionWaitingDialogActivity_ViewBinding(final ConnectionWaitingDialogActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackHome, "field 'mBackHome' and method 'onViewClicked'");
    target.mBackHome = Utils.castView(view, R.id.mBackHome, "field 'mBackHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so findRequiredViewAsType looks up and type-checks each one in a
    // single step; a missing id or a wrong type makes binding fail.
    target.mFailureLinearLayout = Utils.findRequiredViewAsType(source, R.id.mFailureLinearLayout, "field 'mFailureLinearLayout'", LinearLayout.class);
    target.mLoadingLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLoadingLinearLayout, "field 'mLoadingLinearLayout'", LinearLayout.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.mTimeTextView, "field 'mTimeTextView'", TextView.class);
    target.strTxt = Utils.findRequiredViewAsType(source, R.id.strTxt, "field 'strTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionWaitingDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind() throw instead of clearing again.
    this.target = null;

    target.mBackHome = null;
    target.mFailureLinearLayout = null;
    target.mLoadingLinearLayout = null;
    target.mTimeTextView = null;
    target.strTxt = null;

    backHomeView.setOnClickListener(null);
    backHomeView = null;
  }
}

/*
 * Wires CooperationAgreementActivity to its window. It fills the five view fields, sends taps on
 * the tick box and the submit button to onViewClicked through debounced listeners, and undoes all
 * of it in unbind, which may run only once.
 */
package com.selvobex.jiaoyu.ui.mine.cooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.tencent.smtt.sdk.WebView;

public class CooperationAgreementActivity_ViewBinding implements Unbinder {
  private CooperationAgreementActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach these two listeners after
   * nulling them.
   */
  private View mCheckBoxView;

  private View mSubmitView;

  @UiThread
  public CooperationAgreementActivity_ViewBinding(CooperationAgreementActivity target) {
    // Looks ids up under the decor view, so the layout must be in place before this runs; a
    // missing id or a wrong view class throws at once.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationAgreementActivity_ViewBinding(final CooperationAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", LinearLayout.class);
    mCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    mSubmitView = view;
    // Submit is debounced like the tick box, so a fast double tap does not run the finish-or-toast
    // branch twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationAgreementActivity target = this.target;
    // A second unbind finds target already null and throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webView = null;
    target.checkBox = null;
    target.submit = null;
    target.img = null;

    mCheckBoxView.setOnClickListener(null);
    mCheckBoxView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}

/*
 * Binds BuyFmktDialog's sub_vip and sub_pay fields and sends taps on them and on mCloseDialogIv to
 * onViewClicked. unbind() reverses this. The close icon gets only a click listener and no field,
 * so unbind() nulls two fields but detaches three listeners.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class BuyFmktDialog_ViewBinding implements Unbinder {
  private BuyFmktDialog target;

  private View subVipView;
  private View subPayView;
  private View closeDialogView;

  @UiThread
  public BuyFmktDialog_ViewBinding(BuyFmktDialog target) {
    // Searches the window's decor view, so all three ids must be present in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyFmktDialog_ViewBinding(final BuyFmktDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sub_vip, "field 'sub_vip' and method 'onViewClicked'");
    target.sub_vip = Utils.castView(view, R.id.sub_vip, "field 'sub_vip'", TextView.class);
    subVipView = view;
    // A debouncing listener, so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_pay, "field 'sub_pay' and method 'onViewClicked'");
    target.sub_pay = Utils.castView(view, R.id.sub_pay, "field 'sub_pay'", TextView.class);
    subPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is named in the description, because no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "method 'onViewClicked'");
    closeDialogView = view;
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
    BuyFmktDialog target = this.target;
    // A second unbind() throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sub_vip = null;
    target.sub_pay = null;

    // Each stored view loses its listener, so a tap after unbind() cannot call back into the
    // dialog.
    subVipView.setOnClickListener(null);
    subVipView = null;
    subPayView.setOnClickListener(null);
    subPayView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}

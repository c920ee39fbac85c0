/*
 * Binds the views of BuyFMKCDialogActivity's layout to its fields and sends clicks on six of them
 * to the activity's single onViewClicked(View), which has to tell them apart by view id. The
 * constructor fills the target's fields and keeps each clickable view in its own field. unbind
 * later nulls the target's fields and detaches those listeners, so it relies on the constructor
 * having stored all six views. The price text is bound but gets no listener.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class BuyFMKCDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here marks the binding as already
   * cleared.
   */
  private BuyFMKCDialogActivity target;

  /**
   * Each of these view fields holds one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131296978;

  private View view2131296977;

  private View view2131296966;

  private View view2131296999;

  private View view2131297190;

  private View view2131297352;

  @UiThread
  public BuyFMKCDialogActivity_ViewBinding(BuyFMKCDialogActivity target) {
    // Searching from the window's decor view covers the whole activity content, so the layout must
    // already be set on the window or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyFMKCDialogActivity_ViewBinding(final BuyFMKCDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description string is what that error names; castView likewise fails if the view is not an
    // AppCompatCheckedTextView.
    view = Utils.findRequiredView(source, R.id.mBannerCardsPay, "field 'mBannerCardsPay' and method 'onViewClicked'");
    target.mBannerCardsPay = Utils.castView(view, R.id.mBannerCardsPay, "field 'mBannerCardsPay'", AppCompatCheckedTextView.class);
    view2131296978 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap on a payment option leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBalancePay, "field 'mBalancePay' and method 'onViewClicked'");
    target.mBalancePay = Utils.castView(view, R.id.mBalancePay, "field 'mBalancePay'", AppCompatCheckedTextView.class);
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAliPay, "field 'mAliPay' and method 'onViewClicked'");
    target.mAliPay = Utils.castView(view, R.id.mAliPay, "field 'mAliPay'", AppCompatCheckedTextView.class);
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
    target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWxPay, "field 'mWxPay' and method 'onViewClicked'");
    target.mWxPay = Utils.castView(view, R.id.mWxPay, "field 'mWxPay'", AppCompatCheckedTextView.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // price is only looked up and cast, with no click handler, so it is not kept in a view field
    // and unbind just nulls it on the target.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view2131297352 = view;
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
    BuyFMKCDialogActivity target = this.target;
    // A second unbind throws here instead of running on into view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerCardsPay = null;
    target.mBalancePay = null;
    target.mAliPay = null;
    target.mCloseDialogIv = null;
    target.mWxPay = null;
    target.price = null;
    target.pay = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer keep it reachable.
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
  }
}

/*
 * Connects the payment-choice dialog's views to its ReservationDialogActivity through ButterKnife.
 * The two-argument constructor looks up each view by id and stores it in the activity's field.
 * Every view except the price label also gets a click listener that forwards to the activity's
 * single onViewClicked handler. unbind later clears those fields and listeners. unbind may run
 * only once per binding.
 */
package com.selvobex.jiaoyu.ui.dialog;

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

/**
 * Created once per activity instance, and must be created only after the activity's content view
 * exists, because every lookup is required and fails otherwise.
 */
public class ReservationDialogActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses that to detect a second call.
   */
  private ReservationDialogActivity target;

  /**
   * The clickable views are also held here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View mBannerCardsPayView;

  private View mBalancePayView;

  private View mAliPayView;

  private View mCloseDialogIvView;

  private View mWxPayView;

  private View mPayButtonView;

  @UiThread
  public ReservationDialogActivity_ViewBinding(ReservationDialogActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationDialogActivity_ViewBinding(final ReservationDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout missing this
    // view fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.mBannerCardsPay, "field 'mBannerCardsPay' and method 'onViewClicked'");
    target.mBannerCardsPay = Utils.castView(view, R.id.mBannerCardsPay, "field 'mBannerCardsPay'", AppCompatCheckedTextView.class);
    mBannerCardsPayView = view;
    // A debouncing listener drops a repeat click that arrives before the main thread re-enables
    // it. This stops a quick double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBalancePay, "field 'mBalancePay' and method 'onViewClicked'");
    target.mBalancePay = Utils.castView(view, R.id.mBalancePay, "field 'mBalancePay'", AppCompatCheckedTextView.class);
    mBalancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAliPay, "field 'mAliPay' and method 'onViewClicked'");
    target.mAliPay = Utils.castView(view, R.id.mAliPay, "field 'mAliPay'", AppCompatCheckedTextView.class);
    mAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
    target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
    mCloseDialogIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWxPay, "field 'mWxPay' and method 'onViewClicked'");
    target.mWxPay = Utils.castView(view, R.id.mWxPay, "field 'mWxPay'", AppCompatCheckedTextView.class);
    mWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mPriceNum gets no click handler, so it is bound in one typed lookup and no separate View
    // field is kept.
    target.mPriceNum = Utils.findRequiredViewAsType(source, R.id.mPriceNum, "field 'mPriceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPayButton, "field 'mPayButton' and method 'onViewClicked'");
    target.mPayButton = Utils.castView(view, R.id.mPayButton, "field 'mPayButton'", TextView.class);
    mPayButtonView = view;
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
    ReservationDialogActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerCardsPay = null;
    target.mBalancePay = null;
    target.mAliPay = null;
    target.mCloseDialogIv = null;
    target.mWxPay = null;
    target.mPriceNum = null;
    target.mPayButton = null;

    // Detaching the listeners drops each anonymous listener's reference to the activity, so views
    // that outlive the activity do not keep it alive.
    mBannerCardsPayView.setOnClickListener(null);
    mBannerCardsPayView = null;
    mBalancePayView.setOnClickListener(null);
    mBalancePayView = null;
    mAliPayView.setOnClickListener(null);
    mAliPayView = null;
    mCloseDialogIvView.setOnClickListener(null);
    mCloseDialogIvView = null;
    mWxPayView.setOnClickListener(null);
    mWxPayView = null;
    mPayButtonView.setOnClickListener(null);
    mPayButtonView = null;
  }
}

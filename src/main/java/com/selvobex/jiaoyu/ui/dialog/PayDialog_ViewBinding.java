/*
 * Connects a PayDialog's view fields to the views in its layout and sends clicks on ten of those
 * views to its single onViewClicked handler, using ButterKnife helpers. The constructor looks up
 * each view by resource id and assigns it to the matching field on the target. For each clickable
 * view it also installs a debouncing click listener and keeps the view in a private field. unbind
 * reverses all of this: it clears the target reference, nulls every view field and detaches each
 * stored listener, and it can succeed only once per binding.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class PayDialog_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared, and unbind checks
   * for that first.
   */
  private PayDialog target;

  /**
   * Each *ClickedView field keeps the view that received a listener, so unbind can still remove
   * the listener after the target's own field for that view has been nulled.
   */
  private View submitClickedView;

  private View closeImgClickedView;

  private View changePayTypeClickedView;

  private View balancePayClickedView;

  private View zfbPayClickedView;

  private View bankPayClickedView;

  private View choosePayTypeParentClickedView;

  private View contentParentClickedView;

  private View parentClickedView;

  private View wxPayClickedView;

  /**
   * Uses the dialog window's decor view as the root for every lookup, so the target's window must
   * already hold its content when this runs, or the required lookups below will fail.
   */
  @UiThread
  public PayDialog_ViewBinding(PayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView, castView and findRequiredViewAsType throw IllegalStateException, naming the
   * field in the message, when an id is absent or the view has the wrong class. A layout that
   * lacks any of these ids therefore fails here, not later with a null field.
   */
  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the target field, recorded for
    // unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickedView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released on the main thread, so a fast double tap calls onViewClicked once. The handler
    // receives the clicked view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", ImageView.class);
    closeImgClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener, so unbind only nulls their fields.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'payMoney'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'orderNumber'", TextView.class);
    target.changePayTypeImg = Utils.findRequiredViewAsType(source, R.id.changePayTypeImg, "field 'changePayTypeImg'", ImageView.class);
    target.changePayTypeTitle = Utils.findRequiredViewAsType(source, R.id.changePayTypeTitle, "field 'changePayTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePayType, "field 'changePayType' and method 'onViewClicked'");
    target.changePayType = Utils.castView(view, R.id.changePayType, "field 'changePayType'", LinearLayout.class);
    changePayTypeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named payParent but the layout id is PayParent. The lookup uses the id exactly
    // as written in R.
    target.payParent = Utils.findRequiredViewAsType(source, R.id.PayParent, "field 'payParent'", RelativeLayout.class);
    target.balanceImg = Utils.findRequiredViewAsType(source, R.id.balanceImg, "field 'balanceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.balancePay, "field 'balancePay' and method 'onViewClicked'");
    target.balancePay = Utils.castView(view, R.id.balancePay, "field 'balancePay'", RelativeLayout.class);
    balancePayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbImg = Utils.findRequiredViewAsType(source, R.id.zfbImg, "field 'zfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfbPay, "field 'zfbPay' and method 'onViewClicked'");
    target.zfbPay = Utils.castView(view, R.id.zfbPay, "field 'zfbPay'", RelativeLayout.class);
    zfbPayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bankImg, "field 'bankImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bankPay, "field 'bankPay' and method 'onViewClicked'");
    target.bankPay = Utils.castView(view, R.id.bankPay, "field 'bankPay'", RelativeLayout.class);
    bankPayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choosePayTypeParent, "field 'choosePayTypeParent' and method 'onViewClicked'");
    target.choosePayTypeParent = Utils.castView(view, R.id.choosePayTypeParent, "field 'choosePayTypeParent'", RelativeLayout.class);
    choosePayTypeParentClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // contentParent and parent both route to onViewClicked, so that handler can tell a tap on the
    // content area from one on the outer parent only by view id.
    view = Utils.findRequiredView(source, R.id.contentParent, "field 'contentParent' and method 'onViewClicked'");
    target.contentParent = Utils.castView(view, R.id.contentParent, "field 'contentParent'", RelativeLayout.class);
    contentParentClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", RelativeLayout.class);
    parentClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balancePayImg = Utils.findRequiredViewAsType(source, R.id.balancePayImg, "field 'balancePayImg'", ImageView.class);
    target.zfbPayImg = Utils.findRequiredViewAsType(source, R.id.zfbPayImg, "field 'zfbPayImg'", ImageView.class);
    target.bankPayImg = Utils.findRequiredViewAsType(source, R.id.bankPayImg, "field 'bankPayImg'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.wxImg, "field 'wxImg'", ImageView.class);
    target.wxPayImg = Utils.findRequiredViewAsType(source, R.id.wxPayImg, "field 'wxPayImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wxPay, "field 'wxPay' and method 'onViewClicked'");
    target.wxPay = Utils.castView(view, R.id.wxPay, "field 'wxPay'", RelativeLayout.class);
    wxPayClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.yueMoney = Utils.findRequiredViewAsType(source, R.id.yueMoney, "field 'yueMoney'", TextView.class);
  }

  /**
   * A second call sees the already-null target and throws IllegalStateException. The reference is
   * cleared before the fields, so that check holds even if a later step throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any PayDialog code that reads these fields sees null.
    target.submit = null;
    target.closeImg = null;
    target.title = null;
    target.payMoney = null;
    target.orderNumber = null;
    target.changePayTypeImg = null;
    target.changePayTypeTitle = null;
    target.changePayType = null;
    target.payParent = null;
    target.balanceImg = null;
    target.balancePay = null;
    target.zfbImg = null;
    target.zfbPay = null;
    target.bankImg = null;
    target.bankPay = null;
    target.choosePayTypeParent = null;
    target.contentParent = null;
    target.parent = null;
    target.balancePayImg = null;
    target.zfbPayImg = null;
    target.bankPayImg = null;
    target.bankName = null;
    target.wxImg = null;
    target.wxPayImg = null;
    target.wxPay = null;
    target.tv1 = null;
    target.yueMoney = null;

    // Listeners are detached through the stored views because the target fields were just nulled.
    // Each call relies on the constructor having completed and set these fields.
    submitClickedView.setOnClickListener(null);
    submitClickedView = null;
    closeImgClickedView.setOnClickListener(null);
    closeImgClickedView = null;
    changePayTypeClickedView.setOnClickListener(null);
    changePayTypeClickedView = null;
    balancePayClickedView.setOnClickListener(null);
    balancePayClickedView = null;
    zfbPayClickedView.setOnClickListener(null);
    zfbPayClickedView = null;
    bankPayClickedView.setOnClickListener(null);
    bankPayClickedView = null;
    choosePayTypeParentClickedView.setOnClickListener(null);
    choosePayTypeParentClickedView = null;
    contentParentClickedView.setOnClickListener(null);
    contentParentClickedView = null;
    parentClickedView.setOnClickListener(null);
    parentClickedView = null;
    wxPayClickedView.setOnClickListener(null);
    wxPayClickedView = null;
  }
}

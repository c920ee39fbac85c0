/*
 * Connects the sixteen annotated fields of MyWalletSumActivity to views found by id under a root
 * view, and routes the recharge and cash clicks to onViewClicked. The one-argument constructor
 * binds against the activity's decor view. Each lookup is required, so a missing id stops binding
 * with an exception. unbind nulls every field and clears both click listeners, and it may be
 * called only once.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class MyWalletSumActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees the null and throws.
   */
  private MyWalletSumActivity target;

  /**
   * Held only so that unbind can detach the click listeners set below.
   */
  private View rechargeView;
  private View cashView;

  @UiThread
  public MyWalletSumActivity_ViewBinding(MyWalletSumActivity target) {
    // The decor view is the window root, so the layout must already be inflated for these ids to
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletSumActivity_ViewBinding(final MyWalletSumActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    // The recharge and cash fields are bound as TextView here, unlike the Button fields in
    // MyWalletActivity; a Button in the layout would also pass, since Button extends TextView.
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", TextView.class);
    rechargeView = view;
    // Debounced, so rapid repeat taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash, "field 'cash' and method 'onViewClicked'");
    target.cash = Utils.castView(view, R.id.cash, "field 'cash'", TextView.class);
    cashView = view;
    // Same wiring as recharge: both ids end in the one onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    // The six row containers are looked up as plain Views, so any view type with these ids passes
    // and only their presence is checked.
    target.total_revenue = Utils.findRequiredView(source, R.id.total_revenue, "field 'total_revenue'");
    target.total_spending = Utils.findRequiredView(source, R.id.total_spending, "field 'total_spending'");
    target.course_income = Utils.findRequiredView(source, R.id.course_income, "field 'course_income'");
    target.advisory_revenue = Utils.findRequiredView(source, R.id.advisory_revenue, "field 'advisory_revenue'");
    target.referral_commission = Utils.findRequiredView(source, R.id.referral_commission, "field 'referral_commission'");
    target.agent_commission = Utils.findRequiredView(source, R.id.agent_commission, "field 'agent_commission'");
    // The price labels must be TextViews, because these are the views that onSuccess writes the
    // totals into.
    target.total_revenue_price = Utils.findRequiredViewAsType(source, R.id.total_revenue_price, "field 'total_revenue_price'", TextView.class);
    target.total_spending_price = Utils.findRequiredViewAsType(source, R.id.total_spending_price, "field 'total_spending_price'", TextView.class);
    target.course_income_price = Utils.findRequiredViewAsType(source, R.id.course_income_price, "field 'course_income_price'", TextView.class);
    target.advisory_revenue_price = Utils.findRequiredViewAsType(source, R.id.advisory_revenue_price, "field 'advisory_revenue_price'", TextView.class);
    target.referral_commission_price = Utils.findRequiredViewAsType(source, R.id.referral_commission_price, "field 'referral_commission_price'", TextView.class);
    target.agent_commission_price = Utils.findRequiredViewAsType(source, R.id.agent_commission_price, "field 'agent_commission_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletSumActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat call throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list needs
    // adding to the other as well.
    target.topbar = null;
    target.recharge = null;
    target.cash = null;
    target.moneyTv = null;
    target.total_revenue = null;
    target.total_spending = null;
    target.course_income = null;
    target.advisory_revenue = null;
    target.referral_commission = null;
    target.agent_commission = null;
    target.total_revenue_price = null;
    target.total_spending_price = null;
    target.course_income_price = null;
    target.advisory_revenue_price = null;
    target.referral_commission_price = null;
    target.agent_commission_price = null;

    // The listeners are removed last, using the saved views, because the matching activity fields
    // were already nulled above.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    cashView.setOnClickListener(null);
    cashView = null;
  }
}

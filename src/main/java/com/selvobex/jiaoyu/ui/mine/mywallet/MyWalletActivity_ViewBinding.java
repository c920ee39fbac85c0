/*
 * Binds MyWalletActivity's annotated fields to views found by id under a root view, wires the
 * clicks of both buttons to onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor uses the activity window's decor view as that root, while the two-argument form
 * accepts any root. Every lookup is required, so a missing id or a view of the wrong type fails at
 * bind time. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is what marks the binding as cleared.
   */
  private MyWalletActivity target;

  /**
   * Both button views are kept so that unbind can remove the click listeners set on them.
   */
  private View rechargeView;
  private View cashView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view covers the whole window, so the content view must already be set before this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", Button.class);
    rechargeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash, "field 'cash' and method 'onViewClicked'");
    target.cash = Utils.castView(view, R.id.cash, "field 'cash'", Button.class);
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the null check and the field clearing below both
    // work on the same instance.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.recharge = null;
    target.cash = null;
    target.moneyTv = null;

    // Listeners are cleared after the fields, so the buttons no longer hold a reference back to
    // the activity.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    cashView.setOnClickListener(null);
    cashView = null;
  }
}

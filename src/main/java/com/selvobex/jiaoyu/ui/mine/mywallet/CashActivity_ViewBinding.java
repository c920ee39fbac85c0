/*
 * Butter Knife binding for CashActivity: it finds fourteen views under the given root, stores them
 * in the activity's fields, and gives seven of them a debouncing click listener that forwards to
 * onViewClicked. Those seven views are also kept in this object's own fields so unbind can detach
 * their listeners after the activity's fields are nulled. It must be constructed after the content
 * view is set, and unbind may run only once.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  /**
   * Views that hold a click listener, kept so unbind can remove it.
   */
  private View topbarView;
  private View editView;
  private View zfbView;
  private View wxView;
  private View bankView;
  private View payView;
  private View cashAllView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // The decor view is the root, so the search covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and then cast with castView, because the
    // untyped view is also needed for the listener. Both throw if the id is missing or the type is
    // wrong, and the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.topbar, "field 'topbar' and method 'onViewClicked'");
    target.topbar = Utils.castView(view, R.id.topbar, "field 'topbar'", TopBar.class);
    topbarView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", EditText.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check-mark images take no clicks, so a single typed lookup is enough.
    target.zfbSelect = Utils.findRequiredViewAsType(source, R.id.zfb_select, "field 'zfbSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb, "field 'zfb' and method 'onViewClicked'");
    target.zfb = Utils.castView(view, R.id.zfb, "field 'zfb'", LinearLayout.class);
    zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxSelect = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onViewClicked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'bankSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'onViewClicked'");
    target.bank = Utils.castView(view, R.id.bank, "field 'bank'", LinearLayout.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cashAll, "field 'cashAll' and method 'onViewClicked'");
    target.cashAll = Utils.castView(view, R.id.cashAll, "field 'cashAll'", TextView.class);
    cashAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views get no listener; CashActivity only writes to them from its
    // callbacks.
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bankImg, "field 'bankImg'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.mFeesTv = Utils.findRequiredViewAsType(source, R.id.mFeesTv, "field 'mFeesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to its views after unbind.
    target.topbar = null;
    target.edit = null;
    target.zfbSelect = null;
    target.zfb = null;
    target.wxSelect = null;
    target.wx = null;
    target.bankSelect = null;
    target.bank = null;
    target.pay = null;
    target.cashAll = null;
    target.bankImg = null;
    target.bankName = null;
    target.moneyTv = null;
    target.mFeesTv = null;

    // Listeners are removed from the kept views, which drops their references to the activity held
    // through target.
    topbarView.setOnClickListener(null);
    topbarView = null;
    editView.setOnClickListener(null);
    editView = null;
    zfbView.setOnClickListener(null);
    zfbView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    payView.setOnClickListener(null);
    payView = null;
    cashAllView.setOnClickListener(null);
    cashAllView = null;
  }
}

/*
 * Wires a VipBuyActivity to its layout. The two-argument constructor looks up every view by id,
 * stores each one in the activity's matching field, and gives ten of them a debouncing click
 * listener that forwards to the activity's onViewClicked. unbind undoes this by nulling the
 * activity's view fields and detaching those listeners, so the views stop referencing the
 * activity. The binding is built once after the layout exists, and unbind may run only once after
 * that, because a second call throws.
 */
package com.selvobex.jiaoyu.ui.mine.buyvip;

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
import com.selvobex.jiaoyu.widget.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private VipBuyActivity target;

  /**
   * The ten clickable views are kept here, apart from the activity's fields, so unbind can remove
   * their listeners after it has nulled the activity's references, or if the activity has
   * reassigned those fields.
   */
  private View monthClickView;
  private View quarterClickView;
  private View yearClickView;
  private View zfbClickView;
  private View wxClickView;
  private View bankClickView;
  private View payClickView;
  private View checkVipClickView;
  private View vipNumberCopyClickView;
  private View yueClickView;

  /**
   * Uses the activity's decor view as the lookup root, so every id below must exist somewhere in
   * the window's view tree.
   */
  @UiThread
  public VipBuyActivity_ViewBinding(VipBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener below captures it. A lookup that finds no
   * view for an id, or a view of the wrong type, throws at once, so a layout change that drops or
   * retypes one of these ids fails here instead of leaving a null field.
   */
  @UiThread
  public VipBuyActivity_ViewBinding(final VipBuyActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: it is fetched untyped first, then cast
    // into the activity field, saved for unbind and given a listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.vip_number = Utils.findRequiredViewAsType(source, R.id.vip_number, "field 'vip_number'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.monthTv1 = Utils.findRequiredViewAsType(source, R.id.monthTv1, "field 'monthTv1'", TextView.class);
    target.monthTv2 = Utils.findRequiredViewAsType(source, R.id.monthTv2, "field 'monthTv2'", TextView.class);
    target.monthTv3 = Utils.findRequiredViewAsType(source, R.id.monthTv3, "field 'monthTv3'", TextView.class);
    // The description string is only used to build the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onViewClicked'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", RelativeLayout.class);
    monthClickView = view;
    // Every clickable view, whatever its id, calls the same onViewClicked with itself, so that
    // method must branch on the view's id. The debouncing base class drops further clicks on any
    // debounced view until the re-enable it posts after the first click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quarterTv1 = Utils.findRequiredViewAsType(source, R.id.quarterTv1, "field 'quarterTv1'", TextView.class);
    target.quarterTv2 = Utils.findRequiredViewAsType(source, R.id.quarterTv2, "field 'quarterTv2'", TextView.class);
    target.quarterTv3 = Utils.findRequiredViewAsType(source, R.id.quarterTv3, "field 'quarterTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quarter, "field 'quarter' and method 'onViewClicked'");
    target.quarter = Utils.castView(view, R.id.quarter, "field 'quarter'", RelativeLayout.class);
    quarterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yearTv1 = Utils.findRequiredViewAsType(source, R.id.yearTv1, "field 'yearTv1'", TextView.class);
    target.yearTv2 = Utils.findRequiredViewAsType(source, R.id.yearTv2, "field 'yearTv2'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.yearTv3 = Utils.findRequiredViewAsType(source, R.id.yearTv3, "field 'yearTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onViewClicked'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", RelativeLayout.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyTypeParent = Utils.findRequiredViewAsType(source, R.id.buyTypeParent, "field 'buyTypeParent'", LinearLayout.class);
    target.zfbSelect = Utils.findRequiredViewAsType(source, R.id.zfb_select, "field 'zfbSelect'", ImageView.class);
    // Each payment-choice row (zfb, wx, bank and, further down, yue) pairs a clickable container
    // with a separate ImageView field; only the container gets a listener.
    view = Utils.findRequiredView(source, R.id.zfb, "field 'zfb' and method 'onViewClicked'");
    target.zfb = Utils.castView(view, R.id.zfb, "field 'zfb'", LinearLayout.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxSelect = Utils.findRequiredViewAsType(source, R.id.wx_select, "field 'wxSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onViewClicked'");
    target.wx = Utils.castView(view, R.id.wx, "field 'wx'", LinearLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'bankSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'onViewClicked'");
    target.bank = Utils.castView(view, R.id.bank, "field 'bank'", LinearLayout.class);
    bankClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payParent = Utils.findRequiredViewAsType(source, R.id.payParent, "field 'payParent'", LinearLayout.class);
    // The pay button shares the onViewClicked path with the plan and payment rows, so a click on
    // it is told apart only by its id.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bankImg, "field 'bankImg'", ImageView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // check_vip and vip_number_copy are TextViews but are made clickable and routed like the
    // others.
    view = Utils.findRequiredView(source, R.id.check_vip, "field 'check_vip' and method 'onViewClicked'");
    target.check_vip = Utils.castView(view, R.id.check_vip, "field 'check_vip'", TextView.class);
    checkVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_number_copy, "field 'vip_number_copy' and method 'onViewClicked'");
    target.vip_number_copy = Utils.castView(view, R.id.vip_number_copy, "field 'vip_number_copy'", TextView.class);
    vipNumberCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yueSelect = Utils.findRequiredViewAsType(source, R.id.yue_select, "field 'yueSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yue, "field 'yue' and method 'onViewClicked'");
    target.yue = Utils.castView(view, R.id.yue, "field 'yue'", LinearLayout.class);
    yueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called at most once, on the UI thread after the binding was made; overriding code must
   * call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipBuyActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, so activity code that runs later must
    // expect these fields to be null.
    target.topbar = null;
    target.headImg = null;
    target.name = null;
    target.state = null;
    target.vip_number = null;
    target.line = null;
    target.monthTv1 = null;
    target.monthTv2 = null;
    target.monthTv3 = null;
    target.month = null;
    target.quarterTv1 = null;
    target.quarterTv2 = null;
    target.quarterTv3 = null;
    target.quarter = null;
    target.yearTv1 = null;
    target.yearTv2 = null;
    target.text1 = null;
    target.yearTv3 = null;
    target.year = null;
    target.buyTypeParent = null;
    target.zfbSelect = null;
    target.zfb = null;
    target.wxSelect = null;
    target.wx = null;
    target.bankSelect = null;
    target.bank = null;
    target.payParent = null;
    target.pay = null;
    target.bankImg = null;
    target.iv_vip = null;
    target.bankName = null;
    target.money = null;
    target.check_vip = null;
    target.vip_number_copy = null;
    target.yueSelect = null;
    target.yue = null;

    // Listeners are removed through the saved views because the activity's fields were just
    // nulled. Each listener holds the activity, so leaving one attached would keep the activity
    // reachable from the view.
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    quarterClickView.setOnClickListener(null);
    quarterClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    bankClickView.setOnClickListener(null);
    bankClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    checkVipClickView.setOnClickListener(null);
    checkVipClickView = null;
    vipNumberCopyClickView.setOnClickListener(null);
    vipNumberCopyClickView = null;
    yueClickView.setOnClickListener(null);
    yueClickView = null;
  }
}

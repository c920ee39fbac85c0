/*
 * Binds MainActivity's layout views into its fields and routes their clicks to onViewClicked. The
 * constructor looks up each required view under source and assigns it to the matching target
 * field. For each clickable view it also keeps a private copy and sets a debouncing listener that
 * forwards to target.onViewClicked. unbind reverses this: it nulls the target fields and clears
 * every stored listener. It works only once, since a second call finds target null and throws.
 * View ids and field names must match the layout and MainActivity, or the required lookups fail
 * when binding.
 */
package com.selvobex.jiaoyu.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means the bindings are
   * already gone.
   */
  private MainActivity target;

  /**
   * Private copies of the twelve clickable views. They let unbind remove listeners after the
   * target fields are nulled, and they cover two views that have no target field.
   */
  private View viewDownQh;
  private View viewDownXx;
  private View viewOrderFrame;
  private View viewHomeHdts;
  private View viewHomeZysd;
  private View viewHomeFmkt;
  private View viewHomeDszx;
  private View viewHeaderRightUser;
  private View viewHeaderLeftAll;
  private View viewDownSubmit;
  private View viewMCityLinearLayout;
  private View viewTvWeizhiSwitch;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing. The quoted text
    // names the field or method in that error.
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.mCityTv, "field 'mCityTv'", TextView.class);
    target.mBottomRelativeLayout = Utils.findRequiredView(source, R.id.mBottomRelativeLayout, "field 'mBottomRelativeLayout'");
    target.mBottomRelativeLayoutOrder = Utils.findRequiredView(source, R.id.mBottomRelativeLayoutOrder, "field 'mBottomRelativeLayoutOrder'");
    target.order_img = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'order_img'", ImageView.class);
    // Field name and id differ here: containterView is bound to R.id.guidView. Likewise, llRoot is
    // bound to R.id.rl_root as a RelativeLayout.
    target.containterView = Utils.findRequiredView(source, R.id.guidView, "field 'containterView'");
    target.pagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'pagerBanner'", ViewPager.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'llRoot'", RelativeLayout.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.ivSay = Utils.findRequiredViewAsType(source, R.id.iv_say, "field 'ivSay'", FrameLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // The view variable is reused for each clickable lookup. The found view goes into the target
    // field and the private copy, then gets its listener.
    view = Utils.findRequiredView(source, R.id.down_qh, "field 'down_qh' and method 'onViewClicked'");
    target.down_qh = view;
    viewDownQh = view;
    // DebouncingOnClickListener ignores rapid repeated clicks. All twelve listeners call the same
    // onViewClicked, which must tell the views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_xx, "field 'down_xx' and method 'onViewClicked'");
    target.down_xx = view;
    viewDownXx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tvRedPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_frame, "field 'order_frame' and method 'onViewClicked'");
    target.order_frame = view;
    viewOrderFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_hdts, "field 'home_hdts' and method 'onViewClicked'");
    target.home_hdts = view;
    viewHomeHdts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video_layout = Utils.findRequiredView(source, R.id.video_layout, "field 'video_layout'");
    view = Utils.findRequiredView(source, R.id.home_zysd, "field 'home_zysd' and method 'onViewClicked'");
    target.home_zysd = view;
    viewHomeZysd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fmkt, "field 'home_fmkt' and method 'onViewClicked'");
    target.home_fmkt = view;
    viewHomeFmkt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_dszx, "field 'home_dszx' and method 'onViewClicked'");
    target.home_dszx = view;
    viewHomeDszx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right_user, "field 'header_right_user' and method 'onViewClicked'");
    target.header_right_user = view;
    viewHeaderRightUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_left_all, "field 'header_left_all' and method 'onViewClicked'");
    target.header_left_all = view;
    viewHeaderLeftAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_submit, "field 'down_submit' and method 'onViewClicked'");
    target.down_submit = view;
    viewDownSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: no MainActivity field receives this view, so viewMCityLinearLayout
    // is its only holder here.
    view = Utils.findRequiredView(source, R.id.mCityLinearLayout, "method 'onViewClicked'");
    viewMCityLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like mCityLinearLayout, this view is bound only for its click and is stored only in
    // viewTvWeizhiSwitch.
    view = Utils.findRequiredView(source, R.id.tv_weizhi_switch, "method 'onViewClicked'");
    viewTvWeizhiSwitch = view;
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
    MainActivity target = this.target;
    // Guards against a second unbind. After the first call, target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so any later call hits the guard above.
    this.target = null;

    // Nulls each field the constructor set on target, so the activity keeps no references to the
    // unbound views.
    target.mCityTv = null;
    target.mBottomRelativeLayout = null;
    target.mBottomRelativeLayoutOrder = null;
    target.order_img = null;
    target.containterView = null;
    target.pagerBanner = null;
    target.llRoot = null;
    target.shadow = null;
    target.ivSay = null;
    target.cardView = null;
    target.down_qh = null;
    target.down_xx = null;
    target.tvChange = null;
    target.tvRedPoint = null;
    target.order_frame = null;
    target.home_hdts = null;
    target.video_layout = null;
    target.home_zysd = null;
    target.home_fmkt = null;
    target.home_dszx = null;
    target.header_right_user = null;
    target.header_left_all = null;
    target.down_submit = null;

    // Listeners are removed through the private copies, which include the two views that
    // MainActivity holds no field for.
    viewDownQh.setOnClickListener(null);
    viewDownQh = null;
    viewDownXx.setOnClickListener(null);
    viewDownXx = null;
    viewOrderFrame.setOnClickListener(null);
    viewOrderFrame = null;
    viewHomeHdts.setOnClickListener(null);
    viewHomeHdts = null;
    viewHomeZysd.setOnClickListener(null);
    viewHomeZysd = null;
    viewHomeFmkt.setOnClickListener(null);
    viewHomeFmkt = null;
    viewHomeDszx.setOnClickListener(null);
    viewHomeDszx = null;
    viewHeaderRightUser.setOnClickListener(null);
    viewHeaderRightUser = null;
    viewHeaderLeftAll.setOnClickListener(null);
    viewHeaderLeftAll = null;
    viewDownSubmit.setOnClickListener(null);
    viewDownSubmit = null;
    viewMCityLinearLayout.setOnClickListener(null);
    viewMCityLinearLayout = null;
    viewTvWeizhiSwitch.setOnClickListener(null);
    viewTvWeizhiSwitch = null;
  }
}

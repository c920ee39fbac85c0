/*
 * Connects a JiGouDetailActivity to its layout. The constructor looks up each view the activity
 * uses inside a root view, casts it to the field's type and stores it. Six of these views also get
 * a debouncing listener that forwards to onViewClicked. unbind reverses this by clearing the
 * fields and detaching the listeners, and it may run only once per binding. The follow layout is
 * bound without a click listener because the activity sets its own.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;

public class JiGouDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private JiGouDetailActivity target;

  /**
   * The six clickable views are kept so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View ivPicClick;
  private View tvNameClick;
  private View tvText1Click;
  private View rlAddressClick;
  private View btnCallClick;
  private View btnBaomingClick;

  @UiThread
  public JiGouDetailActivity_ViewBinding(JiGouDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiGouDetailActivity_ViewBinding(final JiGouDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type. A layout change therefore fails here rather than later.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    // Clickable views are first found as a plain View, so the same instance can be cast for the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicClick = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one is
    // released. It then passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvJvli = Utils.findRequiredViewAsType(source, R.id.tv_jvli, "field 'tvJvli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text1, "field 'tvText1' and method 'onViewClicked'");
    target.tvText1 = Utils.castView(view, R.id.tv_text1, "field 'tvText1'", TextView.class);
    tvText1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvText11 = Utils.findRequiredViewAsType(source, R.id.tv_text11, "field 'tvText11'", TextView.class);
    target.followTxt = Utils.findRequiredViewAsType(source, R.id.followTxt, "field 'followTxt'", TextView.class);
    target.followImg = Utils.findRequiredViewAsType(source, R.id.followImg, "field 'followImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    // rlAddress is declared as a View, so no cast is needed.
    target.rlAddress = view;
    rlAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is set here; the activity's setListener handles follow taps.
    target.llGuanzhu = Utils.findRequiredViewAsType(source, R.id.follow, "field 'llGuanzhu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", TextView.class);
    btnCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_baoming, "field 'btnBaoming' and method 'onViewClicked'");
    target.btnBaoming = Utils.castView(view, R.id.btn_baoming, "field 'btnBaoming'", Button.class);
    btnBaomingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.jigou_pxfw = Utils.findRequiredViewAsType(source, R.id.jigou_pxfw, "field 'jigou_pxfw'", TextView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'detailPlayer'", MyVideoStandard.class);
    target.layout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top'");
    target.video_img_thumbnail = Utils.findRequiredViewAsType(source, R.id.video_img_thumbnail, "field 'video_img_thumbnail'", ImageView.class);
    target.tv_guimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tv_guimo'", TextView.class);
    target.ivQuanping = Utils.findRequiredViewAsType(source, R.id.iv_quanping, "field 'ivQuanping'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiGouDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding stops holding
    // the activity.
    this.target = null;

    target.topBar = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvJvli = null;
    target.tvText1 = null;
    target.tvAddress = null;
    target.tvText11 = null;
    target.followTxt = null;
    target.followImg = null;
    target.rlAddress = null;
    target.llGuanzhu = null;
    target.btnCall = null;
    target.btnBaoming = null;
    target.viewPager = null;
    target.tablayout = null;
    target.jigou_pxfw = null;
    target.detailPlayer = null;
    target.layout_top = null;
    target.video_img_thumbnail = null;
    target.tv_guimo = null;
    target.ivQuanping = null;

    // The listeners are removed because each anonymous listener captures target. Detaching them
    // keeps the views from referring back to the activity.
    ivPicClick.setOnClickListener(null);
    ivPicClick = null;
    tvNameClick.setOnClickListener(null);
    tvNameClick = null;
    tvText1Click.setOnClickListener(null);
    tvText1Click = null;
    rlAddressClick.setOnClickListener(null);
    rlAddressClick = null;
    btnCallClick.setOnClickListener(null);
    btnCallClick = null;
    btnBaomingClick.setOnClickListener(null);
    btnBaomingClick = null;
  }
}

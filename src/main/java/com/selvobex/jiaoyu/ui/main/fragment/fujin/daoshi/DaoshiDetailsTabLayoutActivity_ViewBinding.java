/*
 * Looks up each required child view of an activity's layout by resource id and stores it in that
 * activity's fields, then nulls those fields again in unbind. The one-argument constructor takes
 * the window's decor view as the search root and hands off to the two-argument constructor, which
 * does every lookup. The `target` field links the two phases: it is set on construction and
 * cleared on the first unbind, so unbind works at most once per binding.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.selvobex.jiaoyu.widget.video.MyVideoStandardEmpty;

public class DaoshiDetailsTabLayoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the bindings as
   * cleared.
   */
  private DaoshiDetailsTabLayoutActivity target;

  @UiThread
  public DaoshiDetailsTabLayoutActivity_ViewBinding(
      DaoshiDetailsTabLayoutActivity target) {
    // The decor view is searched, so the activity's content view must already be set before this
    // runs, or the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaoshiDetailsTabLayoutActivity_ViewBinding(DaoshiDetailsTabLayoutActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field from the description
    // string, if the id is absent or the view has another type; fields assigned before the failing
    // line keep their values.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.detail_m_price = Utils.findRequiredViewAsType(source, R.id.detail_m_price, "field 'detail_m_price'", TextView.class);
    target.detail_v_price = Utils.findRequiredViewAsType(source, R.id.detail_v_price, "field 'detail_v_price'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.goodAt = Utils.findRequiredViewAsType(source, R.id.goodAt, "field 'goodAt'", TextView.class);
    target.goDetail = Utils.findRequiredViewAsType(source, R.id.goDetail, "field 'goDetail'", ImageView.class);
    target.no2 = Utils.findRequiredViewAsType(source, R.id.no_2, "field 'no2'", CardView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", LinearLayout.class);
    target.followImg = Utils.findRequiredViewAsType(source, R.id.followImg, "field 'followImg'", ImageView.class);
    target.followTxt = Utils.findRequiredViewAsType(source, R.id.followTxt, "field 'followTxt'", TextView.class);
    // No type is checked here, so `barView` and `click_distance` below only need to be declared as
    // plain View in the activity.
    target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.haoping = Utils.findRequiredViewAsType(source, R.id.haoping, "field 'haoping'", TextView.class);
    target.zixunliang = Utils.findRequiredViewAsType(source, R.id.zixunliang, "field 'zixunliang'", TextView.class);
    target.fensi = Utils.findRequiredViewAsType(source, R.id.fensi, "field 'fensi'", TextView.class);
    target.zxds = Utils.findRequiredViewAsType(source, R.id.zxds, "field 'zxds'", ImageView.class);
    target.onLineImg = Utils.findRequiredViewAsType(source, R.id.onLineImg, "field 'onLineImg'", ImageView.class);
    // The layout must place a MyVideoStandardEmpty (or subclass) at this id, otherwise the cast
    // check fails.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyVideoStandardEmpty.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.tagImg = Utils.findRequiredViewAsType(source, R.id.tagImg, "field 'tagImg'", ImageView.class);
    target.playImg = Utils.findRequiredViewAsType(source, R.id.playImg, "field 'playImg'", ImageView.class);
    // TopBar is a custom widget class, so the view at this id must be of that type rather than a
    // stock layout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.click_distance=Utils.findRequiredView(source,R.id.click_distance,"field 'click_distance'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the activity's fields are still
    // reachable for nulling.
    DaoshiDetailsTabLayoutActivity target = this.target;
    // A second unbind on the same binding reaches this with null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity holds no view
    // references after unbind; a field added to the constructor needs a matching line in this
    // list.
    target.ivPic = null;
    target.tvName = null;
    target.detail_m_price = null;
    target.detail_v_price = null;
    target.tvText1 = null;
    target.distance = null;
    target.goodAt = null;
    target.goDetail = null;
    target.no2 = null;
    target.follow = null;
    target.followImg = null;
    target.followTxt = null;
    target.barView = null;
    target.haoping = null;
    target.zixunliang = null;
    target.fensi = null;
    target.zxds = null;
    target.onLineImg = null;
    target.player = null;
    target.ivBanner = null;
    target.tvBannerTitle = null;
    target.tagImg = null;
    target.playImg = null;
    target.topBar = null;
    target.viewPager = null;
    target.click_distance=null;
    target.tvSchool = null;
    target.tvMajor = null;
  }
}

/*
 * Binds the player, layout_top1 and goDetail fields of HomeVideoFragemt to views in its layout and
 * routes taps through debouncing listeners. layout_top1 calls fullVideo and goDetail calls
 * showJinpinVideo. The two clickable views are kept in fields so unbind can remove their listeners
 * after clearing the fragment's view fields.
 */
package com.selvobex.jiaoyu.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.video.MyVideoStandardMain;

public class HomeVideoFragemt_ViewBinding implements Unbinder {
  private HomeVideoFragemt target;

  private View view2131296918;

  private View view2131296728;

  @UiThread
  public HomeVideoFragemt_ViewBinding(final HomeVideoFragemt target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MyVideoStandardMain.class);
    view = Utils.findRequiredView(source, R.id.layout_top1, "field 'layout_top1' and method 'fullVideo'");
    target.layout_top1 = Utils.castView(view, R.id.layout_top1, "field 'layout_top1'", ImageView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.goDetail, "field 'goDetail' and method 'showJinpinVideo'");
    target.goDetail = Utils.castView(view, R.id.goDetail, "field 'goDetail'", ImageView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showJinpinVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled; a repeated call throws.
    HomeVideoFragemt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.layout_top1 = null;
    target.goDetail = null;

    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}

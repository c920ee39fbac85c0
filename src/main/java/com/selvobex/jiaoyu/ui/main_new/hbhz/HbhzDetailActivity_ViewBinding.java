/*
 * Connects HbhzDetailActivity's @BindView fields and its @OnClick handler to views under a root
 * view. The one-argument constructor uses the window's decor view as that root. Each required
 * lookup throws, naming the field, when the id is missing or the view has another type. Four views
 * forward clicks to onViewClicked, and their references are kept so unbind can clear the listeners
 * and every field; a second unbind throws.
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.RoundImageView;
import com.selvobex.jiaoyu.widget.TopBar;

public class HbhzDetailActivity_ViewBinding implements Unbinder {
  private HbhzDetailActivity target;

  /**
   * Held only so unbind can detach their listeners; click_distance has no activity field, so this
   * is its only reference.
   */
  private View wdsjClickView;
  private View btnCallClickView;
  private View btnCloseClickView;
  private View clickDistanceClickView;

  @UiThread
  public HbhzDetailActivity_ViewBinding(HbhzDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HbhzDetailActivity_ViewBinding(final HbhzDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    // The view is looked up once, so the same instance becomes the field after castView checks its
    // type and also serves as the click source.
    view = Utils.findRequiredView(source, R.id.wdsj, "field 'wdsj' and method 'onViewClicked'");
    target.wdsj = Utils.castView(view, R.id.wdsj, "field 'wdsj'", ImageView.class);
    wdsjClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, which keeps a double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tel_tip = Utils.findRequiredViewAsType(source, R.id.tel_tip, "field 'tel_tip'", TextView.class);
    target.btn_order_status = Utils.findRequiredViewAsType(source, R.id.btn_order_status, "field 'btn_order_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btn_call' and method 'onViewClicked'");
    target.btn_call = Utils.castView(view, R.id.btn_call, "field 'btn_call'", TextView.class);
    btnCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onViewClicked'");
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", TextView.class);
    btnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no field binds click_distance.
    view = Utils.findRequiredView(source, R.id.click_distance, "method 'onViewClicked'");
    clickDistanceClickView = view;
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
    HbhzDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.image = null;
    target.title = null;
    target.address = null;
    target.distance = null;
    target.content = null;
    target.username = null;
    target.tel = null;
    target.wdsj = null;
    target.tel_tip = null;
    target.btn_order_status = null;
    target.btn_call = null;
    target.btn_close = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // target captured by each anonymous listener.
    wdsjClickView.setOnClickListener(null);
    wdsjClickView = null;
    btnCallClickView.setOnClickListener(null);
    btnCallClickView = null;
    btnCloseClickView.setOnClickListener(null);
    btnCloseClickView = null;
    clickDistanceClickView.setOnClickListener(null);
    clickDistanceClickView = null;
  }
}

/*
 * Connects HomeAddressActivity's topbar, createNew and recycler fields to views found by id and
 * routes createNew clicks to onViewClicked; unbind reverses this.
 */
package com.selvobex.jiaoyu.ui.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class HomeAddressActivity_ViewBinding implements Unbinder {
  private HomeAddressActivity target;

  private View createNewView;

  @UiThread
  public HomeAddressActivity_ViewBinding(HomeAddressActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAddressActivity_ViewBinding(final HomeAddressActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // The findRequired calls throw when an id is absent, so a layout missing these views fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.createNew, "field 'createNew' and method 'onViewClicked'");
    target.createNew = Utils.castView(view, R.id.createNew, "field 'createNew'", Button.class);
    createNewView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap opens the create screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddressActivity target = this.target;
    // A second unbind throws; target is cleared first so that the check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.createNew = null;
    target.recycler = null;

    createNewView.setOnClickListener(null);
    createNewView = null;
  }
}

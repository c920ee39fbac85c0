/*
 * Connects the fragment's annotated fields to views in the inflated layout and wires the zxds
 * click to onViewClicked, then undoes both on unbind. The constructor looks up each view by id and
 * throws if a required view is missing or has the wrong type. unbind nulls the target, clears
 * every field and removes the click listener, so a second call throws IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewJiGouFragment_ViewBinding implements Unbinder {
  private NewJiGouFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field is cleared.
   */
  private View zxdsView;

  @UiThread
  public NewJiGouFragment_ViewBinding(final NewJiGouFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRadio1 = Utils.findRequiredViewAsType(source, R.id.mRadio1, "field 'mRadio1'", RadioButton.class);
    target.mRadio2 = Utils.findRequiredViewAsType(source, R.id.mRadio2, "field 'mRadio2'", RadioButton.class);
    target.mRadio3 = Utils.findRequiredViewAsType(source, R.id.mRadio3, "field 'mRadio3'", RadioButton.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.zxds, "field 'zxds' and method 'onViewClicked'");
    target.zxds = Utils.castView(view, R.id.zxds, "field 'zxds'", ImageView.class);
    zxdsView = view;
    // The debouncing wrapper drops a click that arrives before the previous one has been handled;
    // the fragment's isFastClick check adds a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewJiGouFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mSmartRefreshLayout = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadio3 = null;
    target.mTabLayout = null;
    target.zxds = null;
    target.banner = null;

    zxdsView.setOnClickListener(null);
    zxdsView = null;
  }
}

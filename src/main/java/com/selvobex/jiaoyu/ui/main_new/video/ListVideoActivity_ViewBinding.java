/*
 * Connects ListVideoActivity to its layout: each required view is found by id and stored into the
 * matching activity field, and go_back gets a debounced click listener that calls backActivitiy.
 * unbind reverses that, clearing every field and the listener, and a second unbind throws.
 */
package com.selvobex.jiaoyu.ui.main_new.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListVideoActivity_ViewBinding implements Unbinder {
  private ListVideoActivity target;

  private View viewGoBack;

  @UiThread
  public ListVideoActivity_ViewBinding(ListVideoActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListVideoActivity_ViewBinding(final ListVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field in its message, so a layout
    // without one of these views fails when binding.
    target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCourseRecyclerView, "field 'mCourseRecyclerView'", RecyclerView.class);
    target.mChatViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.mChatViewLinearLayout, "field 'mChatViewLinearLayout'", LinearLayout.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'detailPlayer'", MyVideoStandard.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.iv_jubao, "field 'layout_top'", ImageView.class);
    target.ivQuanping = Utils.findRequiredViewAsType(source, R.id.iv_quanping, "field 'ivQuanping'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'backActivitiy'");
    // The go_back view is kept so unbind can remove its listener later.
    viewGoBack = view;
    // The debouncing listener ignores rapid repeat taps, so backActivitiy runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backActivitiy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListVideoActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.mTabLayout = null;
    target.mCourseRecyclerView = null;
    target.mChatViewLinearLayout = null;
    target.detailPlayer = null;
    target.layout_top = null;
    target.ivQuanping = null;
    target.mSmartRefreshLayout = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}

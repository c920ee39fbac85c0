/*
 * Connects HomeRecommendLiveActivity's @BindView fields and its @OnClick handler to views in a
 * layout. The constructors look up each view by id in the given root, which defaults to the
 * window's decor view, and assign it to the matching activity field. The attention row gets a
 * click listener that calls onViewClicked. unbind reverses this by nulling every field and
 * removing the listener, and it can run only once.
 */
package com.selvobex.jiaoyu.ui.main.fragment.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class HomeRecommendLiveActivity_ViewBinding implements Unbinder {
  private HomeRecommendLiveActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View mLlAttentionView;

  @UiThread
  public HomeRecommendLiveActivity_ViewBinding(HomeRecommendLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeRecommendLiveActivity_ViewBinding(final HomeRecommendLiveActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout. The string names the field
    // in that error message.
    target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mViewers = Utils.findRequiredViewAsType(source, R.id.mViewers, "field 'mViewers'", TextView.class);
    target.followImg = Utils.findRequiredViewAsType(source, R.id.followImg, "field 'followImg'", ImageView.class);
    target.mIsAttentionTv = Utils.findRequiredViewAsType(source, R.id.mIsAttentionTv, "field 'mIsAttentionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.mLlAttention, "method 'onViewClicked'");
    mLlAttentionView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // on the attention row reaches onViewClicked once.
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
    HomeRecommendLiveActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because these fields are nulled here, the activity's network callbacks check
    // mSmartRefreshLayout for null before using it.
    target.barView = null;
    target.mTitle = null;
    target.mTabLayout = null;
    target.mWebView = null;
    target.mFrameLayout = null;
    target.mViewers = null;
    target.followImg = null;
    target.mIsAttentionTv = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    mLlAttentionView.setOnClickListener(null);
    mLlAttentionView = null;
  }
}

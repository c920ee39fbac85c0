/*
 * Connects FindTabFragment's view fields to views in its inflated layout and routes clicks on the
 * search text and the search row to its onViewClicked. ButterKnife.bind in the fragment's
 * onCreateView constructs it, and onDestroyView calls unbind to undo every assignment.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class FindTabFragment_ViewBinding implements Unbinder {
  private FindTabFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the fragment's
   * fields have been nulled.
   */
  private View tvSearchView;
  private View searchLayoutView;

  @UiThread
  public FindTabFragment_ViewBinding(final FindTabFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // layout changes fail at bind time.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mSearchLinearLayout, "field 'mSearchLinearLayout' and method 'onViewClicked'");
    target.mSearchLinearLayout = Utils.castView(view, R.id.mSearchLinearLayout, "field 'mSearchLinearLayout'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTabFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.mSearchLinearLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}

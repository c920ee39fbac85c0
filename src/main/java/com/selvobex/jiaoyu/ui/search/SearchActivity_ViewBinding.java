/*
 * Connects SearchActivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on the back and search views to onViewClicked through debouncing listeners. The
 * two click views are also held here so unbind can detach their listeners. unbind nulls every
 * bound field, removes both listeners and clears the target, so it can run only once.
 */
package com.selvobex.jiaoyu.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View headerLayoutBackView;

  private View headerLayoutBtnSearchView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
    target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
    // Kept only so unbind can remove this listener later.
    headerLayoutBackView = view;
    // The debouncing listener ignores rapid repeat clicks and then forwards the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and casts it in one step; a view of the wrong type makes it throw.
    target.header_layout_edit_search = Utils.findRequiredViewAsType(source, R.id.header_layout_edit, "field 'header_layout_edit_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
    target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
    headerLayoutBtnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.historyTitle, "field 'historyTitle'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHistoryRecyclerView, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHotRecyclerView, "field 'mHotRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be reset after
    // this.target is null.
    SearchActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_layout_back = null;
    target.header_layout_edit_search = null;
    target.header_layout_btn_search = null;
    target.historyTitle = null;
    target.delete = null;
    target.mHistoryRecyclerView = null;
    target.mHotRecyclerView = null;

    // Removing the listeners drops the anonymous listeners that point back to the activity.
    headerLayoutBackView.setOnClickListener(null);
    headerLayoutBackView = null;
    headerLayoutBtnSearchView.setOnClickListener(null);
    headerLayoutBtnSearchView = null;
  }
}

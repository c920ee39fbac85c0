/*
 * Connects SearchResultsActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the back and search views to onViewClicked through debouncing listeners. unbind
 * reverses this by nulling every bound field, detaching both listeners and clearing the target, so
 * a second call throws.
 */
package com.selvobex.jiaoyu.ui.search.SearchResults;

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

public class SearchResultsActivity_ViewBinding implements Unbinder {
  private SearchResultsActivity target;

  private View headerLayoutBackView;

  private View headerLayoutBtnSearchView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be in place.
   */
  @UiThread
  public SearchResultsActivity_ViewBinding(SearchResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultsActivity_ViewBinding(final SearchResultsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the root; the description string names the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
    target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
    // Held so unbind can detach the click listener from this view.
    headerLayoutBackView = view;
    // Rapid repeat taps are ignored before the click is passed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Each lookup throws if the view is missing or is not of the requested type.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.mSearchResultsNumTv = Utils.findRequiredViewAsType(source, R.id.mSearchResultsNumTv, "field 'mSearchResultsNumTv'", TextView.class);
    target.mSearchResultsRv = Utils.findRequiredViewAsType(source, R.id.mSearchResultsRv, "field 'mSearchResultsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so it can still be used to
    // reset the bound fields below.
    SearchResultsActivity target = this.target;
    // Guards against a second unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_layout_back = null;
    target.header_layout_edit_search = null;
    target.header_layout_btn_search = null;
    target.delete = null;
    target.mSearchResultsNumTv = null;
    target.mSearchResultsRv = null;

    // Detaching the listeners removes the views' references back to the activity.
    headerLayoutBackView.setOnClickListener(null);
    headerLayoutBackView = null;
    headerLayoutBtnSearchView.setOnClickListener(null);
    headerLayoutBtnSearchView = null;
  }
}

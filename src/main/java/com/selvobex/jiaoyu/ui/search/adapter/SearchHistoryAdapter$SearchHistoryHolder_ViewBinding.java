/*
 * Binds the one TextView of a search-history row holder to its view and clears it again. The
 * constructor runs once per holder. unbind may be called only once after that.
 */
package com.selvobex.jiaoyu.ui.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class SearchHistoryAdapter$SearchHistoryHolder_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.SearchHistoryHolder target;

    @UiThread
    public SearchHistoryAdapter$SearchHistoryHolder_ViewBinding(SearchHistoryAdapter.SearchHistoryHolder target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no historyContent view or that view is not a
        // TextView.
        target.historyContent = Utils.findRequiredViewAsType(source, R.id.historyContent, "field 'historyContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchHistoryAdapter.SearchHistoryHolder target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is nulled on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.historyContent = null;
    }
}

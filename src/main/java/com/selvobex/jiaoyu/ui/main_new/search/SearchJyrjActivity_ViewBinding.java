/*
 * Connects SearchJyrjActivity to its layout. The constructor looks up each required view by id
 * under a source view and stores it in the activity's matching field. It also sends clicks on the
 * back and search views to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing those fields and removing both listeners, and it may run only once.
 */
package com.selvobex.jiaoyu.ui.main_new.search;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchJyrjActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SearchJyrjActivity target;

    /**
     * Back view, kept so unbind can remove its click listener.
     */
    private View view2131296752;
    /**
     * Search button view, kept for the same reason.
     */
    private View view2131296753;

    @UiThread
    public SearchJyrjActivity_ViewBinding(SearchJyrjActivity target) {
        // Uses the window's decor view as the root, so lookups cover the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchJyrjActivity_ViewBinding(final SearchJyrjActivity target, View source) {
        this.target = target;

        View view;
        // Fails if the id is not found; the message names the field and method that needed the
        // view.
        view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
        target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
        view2131296752 = view;
        // The debouncing listener ignores clicks that arrive right after another, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.header_layout_edit_search = Utils.findRequiredViewAsType(source, R.id.header_layout_edit, "field 'header_layout_edit_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
        target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
        view2131296753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchJyrjActivity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_layout_back = null;
        target.header_layout_edit_search = null;
        target.header_layout_btn_search = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // Removes the listeners so the views no longer hold references back to the activity.
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
    }
}

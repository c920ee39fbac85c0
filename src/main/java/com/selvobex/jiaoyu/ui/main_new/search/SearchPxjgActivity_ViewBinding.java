/*
 * Connects SearchPxjgActivity to its layout. The constructor finds each required view by id under
 * a source view and assigns it to the activity's field of the same name. The back and search views
 * get debouncing click listeners that call onViewClicked. unbind nulls those fields, removes both
 * listeners and throws if it is called twice.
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

public class SearchPxjgActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; nulled by unbind, which marks the bindings as cleared.
     */
    private SearchPxjgActivity target;

    /**
     * Back view, held so its listener can be removed later.
     */
    private View view2131296752;
    /**
     * Search button view, held for the same purpose.
     */
    private View view2131296753;

    @UiThread
    public SearchPxjgActivity_ViewBinding(SearchPxjgActivity target) {
        // Lookups start from the decor view, so they cover every view in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchPxjgActivity_ViewBinding(final SearchPxjgActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails when the id is missing, and the message names the field and method that
        // needed it.
        view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
        target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
        view2131296752 = view;
        // The debouncing listener drops a click that arrives right after another, so onViewClicked
        // does not run twice on a double tap.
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
        SearchPxjgActivity target = this.target;
        // Guards against a second unbind, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_layout_back = null;
        target.header_layout_edit_search = null;
        target.header_layout_btn_search = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // Removing the listeners stops the views from keeping the activity reachable.
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
    }
}

/*
 * Binds SearchFmktActivity to its layout. It finds each required view by id, assigns it to the
 * activity's field, and forwards clicks on the back and search views to onViewClicked. unbind
 * nulls those fields and detaches both listeners, and a second call throws.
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

public class SearchFmktActivity_ViewBinding implements Unbinder {
    private SearchFmktActivity target;

    private View headerBackView;
    private View headerSearchView;

    @UiThread
    public SearchFmktActivity_ViewBinding(SearchFmktActivity target) {
        // With no explicit root, lookups search the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFmktActivity_ViewBinding(final SearchFmktActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent, using this text to name the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
        target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
        // Stored so that unbind can detach the listener.
        headerBackView = view;
        // The debouncing listener drops repeat clicks until the main thread re-enables it, then
        // passes the view to onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.header_layout_edit_search = Utils.findRequiredViewAsType(source, R.id.header_layout_edit, "field 'header_layout_edit_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
        target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
        headerSearchView = view;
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
        SearchFmktActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means any later unbind fails the null check above.
        this.target = null;

        target.header_layout_back = null;
        target.header_layout_edit_search = null;
        target.header_layout_btn_search = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // Detaching the listeners keeps the views from calling into the activity once bindings are
        // cleared.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        headerSearchView.setOnClickListener(null);
        headerSearchView = null;
    }
}

/*
 * Connects SearchBbsActivity's annotated view fields to views in a given tree and sends clicks on
 * the back and search views to onViewClicked, then reverses this in unbind. The two clickable
 * views are also kept in private fields, so their listeners can be removed after the activity's
 * fields are nulled. Calling unbind a second time throws IllegalStateException.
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

public class SearchBbsActivity_ViewBinding implements Unbinder {
    private SearchBbsActivity target;

    /**
     * Stored views whose click listeners unbind must detach.
     */
    private View view7f0901f0;
    private View view7f0901f1;

    @UiThread
    public SearchBbsActivity_ViewBinding(SearchBbsActivity target) {
        // Searches the whole window decor view, and any required id missing from it makes the
        // lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchBbsActivity_ViewBinding(final SearchBbsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
        target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
        view7f0901f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name and the id differ (header_layout_edit_search vs header_layout_edit), so a
        // rename must update this lookup.
        target.header_layout_edit_search = Utils.findRequiredViewAsType(source, R.id.header_layout_edit, "field 'header_layout_edit_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
        target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
        view7f0901f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // delete gets no listener here. The activity attaches its click handling in
        // setDeleteListener.
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchBbsActivity target = this.target;
        // A null target marks that bindings were already cleared, so a second unbind fails with an
        // exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_layout_back = null;
        target.header_layout_edit_search = null;
        target.header_layout_btn_search = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.delete = null;

        view7f0901f0.setOnClickListener(null);
        view7f0901f0 = null;
        view7f0901f1.setOnClickListener(null);
        view7f0901f1 = null;
    }
}

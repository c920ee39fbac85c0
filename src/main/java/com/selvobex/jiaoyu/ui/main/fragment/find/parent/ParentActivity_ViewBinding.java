/*
 * Finds ParentActivity's four header and picture views in a root view, stores them in the
 * activity's fields, and gives each one a debouncing click listener that forwards to
 * onViewClicked. Each view is also kept in a field here so that unbind can remove its listener.
 * unbind nulls the activity's fields and these references, and it refuses a second call.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class ParentActivity_ViewBinding implements Unbinder {
    private ParentActivity target;

    /**
     * References kept only so unbind can detach the listeners; each holds the view from one of the
     * four lookups below.
     */
    private View view2131296754;
    private View view2131296753;
    private View view2131296752;
    private View view2131296877;

    @UiThread
    public ParentActivity_ViewBinding(ParentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParentActivity_ViewBinding(final ParentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView checks the type before the
        // view is stored in the activity's field.
        view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
        target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
        view2131296752 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick, so a
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_layout_edit, "field 'header_layout_edit' and method 'onViewClicked'");
        target.header_layout_edit = Utils.castView(view, R.id.header_layout_edit, "field 'header_layout_edit'", EditText.class);
        view2131296754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
        target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
        view2131296753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        view2131296877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentActivity target = this.target;
        // Guards against a second unbind, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_layout_back = null;
        target.header_layout_edit = null;
        target.header_layout_btn_search = null;
        target.ivPic = null;

        // The listeners are removed so the views stop holding the activity through their click
        // callbacks.
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
        view2131296877.setOnClickListener(null);
        view2131296877 = null;
    }
}

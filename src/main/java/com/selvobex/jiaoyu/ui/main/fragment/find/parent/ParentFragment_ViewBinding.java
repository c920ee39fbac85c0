/*
 * Binds ParentFragment's picture view from a given root and attaches a debounced click listener
 * that calls onViewClicked. On unbind it clears the field, removes the listener and drops the
 * stored view. A second unbind throws because target is nulled the first time.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class ParentFragment_ViewBinding implements Unbinder {
    private ParentFragment target;

    private View view2131296877;

    @UiThread
    public ParentFragment_ViewBinding(final ParentFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        // The view is kept so that unbind can detach its listener later.
        view2131296877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;

        // Removing the listener stops the view from holding the fragment through its click
        // callback.
        view2131296877.setOnClickListener(null);
        view2131296877 = null;
    }
}

/*
 * Connects AVChargeDialog's annotated fields and its click handler to views in the dialog. Each
 * view is found by id under a root view, cast to the field's type and stored on the dialog. The
 * four clickable ones also get a debouncing listener that forwards to onViewClicked. unbind undoes
 * this by clearing the fields, removing the listeners and dropping its own references. BaseDialog
 * keeps the binding returned by ButterKnife.bind and calls unbind from dismissDialog.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class AVChargeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that the bindings are gone.
     */
    private AVChargeDialog target;

    /**
     * The clickable views are held here so unbind can remove their listeners even after the
     * dialog's fields are cleared.
     */
    private View mParentLinearLayoutView;
    private View determineView;
    private View rechargeView;
    private View mCloseDialogIvView;

    @UiThread
    public AVChargeDialog_ViewBinding(AVChargeDialog target) {
        // The window's decor view is the root for every lookup, so any id in the dialog's content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AVChargeDialog_ViewBinding(final AVChargeDialog target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and the description names the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.mParentLinearLayout, "field 'mParentLinearLayout' and method 'onViewClicked'");
        target.mParentLinearLayout = Utils.castView(view, R.id.mParentLinearLayout, "field 'mParentLinearLayout'", LinearLayout.class);
        mParentLinearLayoutView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so one double tap cannot run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Price and balance are display-only. They are looked up by type, and no view reference is
        // kept for them.
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        target.mBalance = Utils.findRequiredViewAsType(source, R.id.mBalance, "field 'mBalance'", TextView.class);
        // Confirm, recharge and close follow the same pattern as the outer layout: find, cast,
        // remember, attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
        target.determine = Utils.castView(view, R.id.determine, "field 'determine'", Button.class);
        determineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
        target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", Button.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
        target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
        mCloseDialogIvView = view;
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
        AVChargeDialog target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields means the dialog no longer holds references to its views.
        target.mParentLinearLayout = null;
        target.mPrice = null;
        target.mBalance = null;
        target.determine = null;
        target.recharge = null;
        target.mCloseDialogIv = null;

        // Removing each listener stops these views from calling back into the dialog after
        // unbinding.
        mParentLinearLayoutView.setOnClickListener(null);
        mParentLinearLayoutView = null;
        determineView.setOnClickListener(null);
        determineView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        mCloseDialogIvView.setOnClickListener(null);
        mCloseDialogIvView = null;
    }
}

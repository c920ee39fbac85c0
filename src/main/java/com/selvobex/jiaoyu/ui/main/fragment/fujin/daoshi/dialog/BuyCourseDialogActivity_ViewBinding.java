/*
 * Binds BuyCourseDialogActivity's seven views and routes clicks on six of them to its single
 * onViewClicked method. Each clickable view is looked up once, stored both on the activity field
 * and in this object, and given a debounced listener; price is bound only. unbind clears the
 * activity fields first, then uses the saved views to detach listeners, and throws if called
 * again.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class BuyCourseDialogActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private BuyCourseDialogActivity target;
    /**
     * These six views are held here so their listeners can still be removed after unbind has
     * nulled the activity's fields.
     */
    private View mBannerCardsPayView;
    private View mBalancePayView;
    private View mAliPayView;
    private View mCloseDialogIvView;
    private View mWxPayView;
    private View payView;

    @UiThread
    public BuyCourseDialogActivity_ViewBinding(BuyCourseDialogActivity target) {
        // The decor view is the search root, so every id is looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCourseDialogActivity_ViewBinding(final BuyCourseDialogActivity target, View source) {
        this.target = target;

        // Throws if the id is missing, with a message naming both the field and onViewClicked.
        // castView then fails if the view is not an AppCompatCheckedTextView.
        View view = Utils.findRequiredView(source, R.id.mBannerCardsPay, "field 'mBannerCardsPay' and method 'onViewClicked'");
        target.mBannerCardsPay = Utils.castView(view, R.id.mBannerCardsPay, "field 'mBannerCardsPay'", AppCompatCheckedTextView.class);
        mBannerCardsPayView = view;
        // Debounced, so a click that arrives before clicks are re-enabled after the previous one
        // is dropped, and a fast double tap on pay runs submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same method, which picks its branch from the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBalancePay, "field 'mBalancePay' and method 'onViewClicked'");
        target.mBalancePay = Utils.castView(view, R.id.mBalancePay, "field 'mBalancePay'", AppCompatCheckedTextView.class);
        mBalancePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAliPay, "field 'mAliPay' and method 'onViewClicked'");
        target.mAliPay = Utils.castView(view, R.id.mAliPay, "field 'mAliPay'", AppCompatCheckedTextView.class);
        mAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
        target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
        mCloseDialogIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mWxPay, "field 'mWxPay' and method 'onViewClicked'");
        target.mWxPay = Utils.castView(view, R.id.mWxPay, "field 'mWxPay'", AppCompatCheckedTextView.class);
        mWxPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // price takes no clicks, so it is bound with a type check only and gets no saved view or
        // listener.
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
        target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCourseDialogActivity target = this.target;
        // A second unbind call throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerCardsPay = null;
        target.mBalancePay = null;
        target.mAliPay = null;
        target.mCloseDialogIv = null;
        target.mWxPay = null;
        target.price = null;
        target.pay = null;

        // Detaching listeners through the saved references also drops the anonymous listeners'
        // hold on the activity.
        mBannerCardsPayView.setOnClickListener(null);
        mBannerCardsPayView = null;
        mBalancePayView.setOnClickListener(null);
        mBalancePayView = null;
        mAliPayView.setOnClickListener(null);
        mAliPayView = null;
        mCloseDialogIvView.setOnClickListener(null);
        mCloseDialogIvView = null;
        mWxPayView.setOnClickListener(null);
        mWxPayView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}

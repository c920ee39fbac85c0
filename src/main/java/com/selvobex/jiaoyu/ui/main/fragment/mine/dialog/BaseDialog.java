/*
 * Base for the dialogs in this package. onCreate sets the layout from initLayout, sizes and
 * centers the window, binds annotated views, and registers with EventBus. It then calls findView,
 * initView and initListener in that order. The show, hide and dismiss wrappers check isShowing
 * first. dismissDialog also unbinds the views and unregisters from EventBus.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDialog extends Dialog {

    public Activity activity;
    protected boolean isTouchOutCancel = true;
    private Unbinder mBinder;

    public BaseDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        DialogUtils.setWindowPublic(BaseDialog.this);
        getWindow().setGravity(Gravity.CENTER);
        // Binding happens before the hooks, so a subclass's view fields are already set when
        // initView runs.
        mBinder = ButterKnife.bind(this);
        // EventBus refuses to register a class without any @Subscribe method. onMessageEvent
        // supplies one, so subclasses with no handler of their own can still register.
        EventBus.getDefault().register(this);
        findView();
        initView();
        initListener();
    }

    /**
     * The Object parameter matches every posted event, and the empty body ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object result) {

    }

    /**
     * Refers to this same dialog, and the wrappers below call through it.
     */
    public BaseDialog dialog = this;

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.isTouchOutCancel = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    /**
     * The Boolean is unboxed, so passing null throws.
     */
    public BaseDialog setCancelable(Boolean flag) {
        dialog.setCancelable(flag.booleanValue());
        return this;

    }

    public BaseDialog showDialog() {
        if (!isShowing()) {
            dialog.show();
        }
        return this;
    }

    public BaseDialog hideDialog() {
        if (isShowing()) {
            dialog.hide();
        }
        return this;
    }

    public BaseDialog dismissDialog() {
        if (isShowing()) {
            // The unbind happens only while the dialog is showing, but the EventBus unregister
            // below runs on every call.
            mBinder.unbind();
            dialog.dismiss();
        }
        EventBus.getDefault().unregister(BaseDialog.this);
        return this;
    }

    /**
     * Layout resource id that onCreate passes to setContentView.
     */
    public abstract int initLayout();

    protected abstract void findView();

    public abstract void initView();

    public abstract void initListener();

}

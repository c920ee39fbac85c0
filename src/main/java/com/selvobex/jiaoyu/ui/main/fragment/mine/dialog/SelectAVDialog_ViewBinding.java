/*
 * Connects SelectAVDialog's four annotated fields and its click handler to views in the dialog.
 * Each view is found by id under a root view, cast, stored on the dialog, and given a debouncing
 * listener that forwards to onViewClicked. unbind clears the fields and the listeners and drops
 * the dialog reference, and a repeated call throws. BaseDialog keeps this binding from
 * ButterKnife.bind and releases it in dismissDialog.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class SelectAVDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a repeated call be detected.
     */
    private SelectAVDialog target;

    /**
     * Kept so unbind can detach the listeners after the dialog's own fields are cleared.
     */
    private View mVideoCallView;
    private View mAudioCallView;
    private View mCancelView;
    private View mParentLinearLayoutView;

    @UiThread
    public SelectAVDialog_ViewBinding(SelectAVDialog target) {
        // The window's decor view is the search root, so any id in the dialog's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAVDialog_ViewBinding(final SelectAVDialog target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, with a message naming the field and its click
        // method.
        view = Utils.findRequiredView(source, R.id.mVideoCall, "field 'mVideoCall' and method 'onViewClicked'");
        target.mVideoCall = Utils.castView(view, R.id.mVideoCall, "field 'mVideoCall'", TextView.class);
        mVideoCallView = view;
        // The debouncing listener drops further clicks until this one is handled, so one double
        // tap cannot report a call type twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Audio, cancel and the outer layout are bound the same way as the video option: find,
        // cast, remember, forward clicks.
        view = Utils.findRequiredView(source, R.id.mAudioCall, "field 'mAudioCall' and method 'onViewClicked'");
        target.mAudioCall = Utils.castView(view, R.id.mAudioCall, "field 'mAudioCall'", TextView.class);
        mAudioCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", TextView.class);
        mCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mParentLinearLayout, "field 'mParentLinearLayout' and method 'onViewClicked'");
        target.mParentLinearLayout = Utils.castView(view, R.id.mParentLinearLayout, "field 'mParentLinearLayout'", LinearLayout.class);
        mParentLinearLayoutView = view;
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
        SelectAVDialog target = this.target;
        // The bindings can be released only once, and a second call fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The dialog's view fields are cleared so it no longer references its views.
        target.mVideoCall = null;
        target.mAudioCall = null;
        target.mCancel = null;
        target.mParentLinearLayout = null;

        // Each listener is removed so these views stop calling onViewClicked after unbinding.
        mVideoCallView.setOnClickListener(null);
        mVideoCallView = null;
        mAudioCallView.setOnClickListener(null);
        mAudioCallView = null;
        mCancelView.setOnClickListener(null);
        mCancelView = null;
        mParentLinearLayoutView.setOnClickListener(null);
        mParentLinearLayoutView = null;
    }
}

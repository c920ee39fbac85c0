/*
 * Wires an AddSaishiVideoActivity's fields to views found in a view tree, sends clicks on seven of
 * those views to the activity's single onViewClicked(View) handler, and undoes all of it in
 * unbind. The constructor looks up each view by id and casts it to the field's type. It then
 * assigns the view into the target. For each clickable view it also keeps the found View in a
 * private field, so unbind can detach that listener later. The binding holds the target until
 * unbind clears it, and a second unbind finds target null and throws IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.main_new.saishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class AddSaishiVideoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set in the constructor and nulled by unbind,
     * which uses null to mark that the bindings were already cleared.
     */
    private AddSaishiVideoActivity target;

    /**
     * Each of these seven fields keeps the exact View a click listener was set on. That way unbind
     * can remove the listener even after the activity's own fields have been nulled.
     */
    private View view7f09037d;
    private View view7f090300;
    private View view7f09037a;
    private View view7f0902c9;
    private View view7f0902f5;
    private View view7f0902e3;
    private View view7f0902e2;

    @UiThread
    public AddSaishiVideoActivity_ViewBinding(AddSaishiVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddSaishiVideoActivity_ViewBinding(final AddSaishiVideoActivity target, View source) {
        this.target = target;

        // Scratch variable that holds each clickable view between its lookup, its cast into the
        // field, and its listener setup.
        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
        target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.mVideoTitle, "field 'mVideoTitle'", EditText.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", EditText.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.mLocation, "field 'mLocation'", EditText.class);
        target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
        target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVideoRecyclerView, "field 'mVideoRecyclerView'", RecyclerView.class);
        // Clickable views are found untyped first, so the same View instance can be cast into the
        // field and also stored for unbind. The cast fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", TextView.class);
        view7f09037d = view;
        // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a
        // quick double tap reaches onViewClicked once. All these listeners share one handler, so
        // it must tell the source apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEndTime, "field 'mEndTime' and method 'onViewClicked'");
        target.mEndTime = Utils.castView(view, R.id.mEndTime, "field 'mEndTime'", TextView.class);
        view7f090300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDetails = Utils.findRequiredViewAsType(source, R.id.mDetails, "field 'mDetails'", EditText.class);
        // The three radio buttons get plain click listeners rather than checked-change listeners.
        // onViewClicked therefore hears about a click, not about a change of checked state.
        view = Utils.findRequiredView(source, R.id.mSportsRadioButton, "field 'mSportsRadioButton' and method 'onViewClicked'");
        target.mSportsRadioButton = Utils.castView(view, R.id.mSportsRadioButton, "field 'mSportsRadioButton'", RadioButton.class);
        view7f09037a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mArtRadioButton, "field 'mArtRadioButton' and method 'onViewClicked'");
        target.mArtRadioButton = Utils.castView(view, R.id.mArtRadioButton, "field 'mArtRadioButton'", RadioButton.class);
        view7f0902c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCultureRadioButton, "field 'mCultureRadioButton' and method 'onViewClicked'");
        target.mCultureRadioButton = Utils.castView(view, R.id.mCultureRadioButton, "field 'mCultureRadioButton'", RadioButton.class);
        view7f0902f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPersonalLinearLayout = Utils.findRequiredViewAsType(source, R.id.mPersonalLinearLayout, "field 'mPersonalLinearLayout'", LinearLayout.class);
        // The video and live checked text views only forward the click to onViewClicked. Nothing
        // here toggles their checked state.
        view = Utils.findRequiredView(source, R.id.mCheckedTextViewVideo, "field 'mCheckedTextViewVideo' and method 'onViewClicked'");
        target.mCheckedTextViewVideo = Utils.castView(view, R.id.mCheckedTextViewVideo, "field 'mCheckedTextViewVideo'", AppCompatCheckedTextView.class);
        view7f0902e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCheckedTextViewLive, "field 'mCheckedTextViewLive' and method 'onViewClicked'");
        target.mCheckedTextViewLive = Utils.castView(view, R.id.mCheckedTextViewLive, "field 'mCheckedTextViewLive'", AppCompatCheckedTextView.class);
        view7f0902e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name and the layout id differ (mLinearLayoutVideo vs mLinearLayout_Video), so
        // renaming either one means updating this lookup too.
        target.mLinearLayoutVideo = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_Video, "field 'mLinearLayoutVideo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddSaishiVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mVideoTitle = null;
        target.mContent = null;
        target.mLocation = null;
        target.mImageRecyclerView = null;
        target.mVideoRecyclerView = null;
        target.mSubmit = null;
        target.mEndTime = null;
        target.mDetails = null;
        target.mSportsRadioButton = null;
        target.mArtRadioButton = null;
        target.mCultureRadioButton = null;
        target.mPersonalLinearLayout = null;
        target.mCheckedTextViewVideo = null;
        target.mCheckedTextViewLive = null;
        target.mLinearLayoutVideo = null;

        // Listeners are removed through the stored View fields, because the target's fields were
        // just nulled above.
        view7f09037d.setOnClickListener(null);
        view7f09037d = null;
        view7f090300.setOnClickListener(null);
        view7f090300 = null;
        view7f09037a.setOnClickListener(null);
        view7f09037a = null;
        view7f0902c9.setOnClickListener(null);
        view7f0902c9 = null;
        view7f0902f5.setOnClickListener(null);
        view7f0902f5 = null;
        view7f0902e3.setOnClickListener(null);
        view7f0902e3 = null;
        view7f0902e2.setOnClickListener(null);
        view7f0902e2 = null;
    }
}

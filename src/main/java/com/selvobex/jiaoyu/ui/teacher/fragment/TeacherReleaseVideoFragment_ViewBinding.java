/*
 * Connects the fragment's annotated fields and click handler to the inflated layout in the
 * ButterKnife style. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it to the fragment; the four clickable views get debouncing listeners that all
 * forward to onViewClicked. Those four views are also kept here so unbind can detach their
 * listeners. unbind clears every field it set and can run only once per binding.
 */
package com.selvobex.jiaoyu.ui.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class TeacherReleaseVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TeacherReleaseVideoFragment target;

  /**
   * Kept only so unbind can remove the click listeners; the fragment's own fields are nulled
   * separately.
   */
  private View gratisCheckBoxView;
  private View vipCheckBoxView;
  private View priceCheckBoxView;
  private View releaseButtonView;

  /**
   * Must run on the UI thread after the layout is inflated; findRequiredView throws
   * IllegalStateException naming the field when an id is missing from the layout.
   */
  @UiThread
  public TeacherReleaseVideoFragment_ViewBinding(final TeacherReleaseVideoFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGratisCheckBox, "field 'mGratisCheckBox' and method 'onViewClicked'");
    target.mGratisCheckBox = Utils.castView(view, R.id.mGratisCheckBox, "field 'mGratisCheckBox'", AppCompatCheckedTextView.class);
    gratisCheckBoxView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap on
    // release triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVIPCheckBox, "field 'mVIPCheckBox' and method 'onViewClicked'");
    target.mVIPCheckBox = Utils.castView(view, R.id.mVIPCheckBox, "field 'mVIPCheckBox'", AppCompatCheckedTextView.class);
    vipCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPriceCheckBox, "field 'mPriceCheckBox' and method 'onViewClicked'");
    target.mPriceCheckBox = Utils.castView(view, R.id.mPriceCheckBox, "field 'mPriceCheckBox'", AppCompatCheckedTextView.class);
    priceCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The recycler views and text fields take no click handler, so they are looked up and cast in
    // one step and not kept here.
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVideoRecyclerView, "field 'mVideoRecyclerView'", RecyclerView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.mContentRecyclerView, "field 'mContentRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mReleaseButton, "field 'mReleaseButton' and method 'onViewClicked'");
    target.mReleaseButton = Utils.castView(view, R.id.mReleaseButton, "field 'mReleaseButton'", TextView.class);
    releaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", EditText.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.mContentText, "field 'mContentText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherReleaseVideoFragment target = this.target;
    // A second call throws because target was already cleared, which guards against releasing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGratisCheckBox = null;
    target.mVIPCheckBox = null;
    target.mPriceCheckBox = null;
    target.mImageRecyclerView = null;
    target.mVideoRecyclerView = null;
    target.mContentRecyclerView = null;
    target.mReleaseButton = null;
    target.mTitle = null;
    target.mContentText = null;

    // Removing the listeners drops their references to the fragment, which would otherwise live on
    // through the views.
    gratisCheckBoxView.setOnClickListener(null);
    gratisCheckBoxView = null;
    vipCheckBoxView.setOnClickListener(null);
    vipCheckBoxView = null;
    priceCheckBoxView.setOnClickListener(null);
    priceCheckBoxView = null;
    releaseButtonView.setOnClickListener(null);
    releaseButtonView = null;
  }
}

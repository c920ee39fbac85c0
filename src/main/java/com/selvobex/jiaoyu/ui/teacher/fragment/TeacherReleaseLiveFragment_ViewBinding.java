/*
 * Attaches TeacherReleaseLiveFragment to its layout. The constructor finds each required view by
 * id, stores it in the fragment's field, and sends clicks from the gratis, VIP and price check
 * boxes and the release button to onViewClicked. The four clickable views are also kept here so
 * unbind can remove their listeners. unbind nulls the fragment's seven view fields, clears the
 * listeners and drops the target, and it throws if called again.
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

public class TeacherReleaseLiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on this to detect a repeated
   * call.
   */
  private TeacherReleaseLiveFragment target;

  private View view2131756609;

  private View view2131756610;

  private View view2131756611;

  private View view2131756616;

  /**
   * Needs the inflated source view. A missing id, or a view of another type, makes the lookup
   * fail, with the quoted field or method name in its message.
   */
  @UiThread
  public TeacherReleaseLiveFragment_ViewBinding(final TeacherReleaseLiveFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGratisCheckBox, "field 'mGratisCheckBox' and method 'onViewClicked'");
    target.mGratisCheckBox = Utils.castView(view, R.id.mGratisCheckBox, "field 'mGratisCheckBox'", AppCompatCheckedTextView.class);
    view2131756609 = view;
    // The debounced listener drops a click that comes right after another one, then hands the
    // clicked view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVIPCheckBox, "field 'mVIPCheckBox' and method 'onViewClicked'");
    target.mVIPCheckBox = Utils.castView(view, R.id.mVIPCheckBox, "field 'mVIPCheckBox'", AppCompatCheckedTextView.class);
    view2131756610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPriceCheckBox, "field 'mPriceCheckBox' and method 'onViewClicked'");
    target.mPriceCheckBox = Utils.castView(view, R.id.mPriceCheckBox, "field 'mPriceCheckBox'", AppCompatCheckedTextView.class);
    view2131756611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mImageRecyclerView, mTitle and mPrice are looked up and cast but get no click handler, so
    // this class keeps no reference to them.
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mReleaseButton, "field 'mReleaseButton' and method 'onViewClicked'");
    target.mReleaseButton = Utils.castView(view, R.id.mReleaseButton, "field 'mReleaseButton'", TextView.class);
    view2131756616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", EditText.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherReleaseLiveFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGratisCheckBox = null;
    target.mVIPCheckBox = null;
    target.mPriceCheckBox = null;
    target.mImageRecyclerView = null;
    target.mReleaseButton = null;
    target.mTitle = null;
    target.mPrice = null;

    // Each stored view loses its listener, so it no longer holds the anonymous class that reaches
    // the fragment.
    view2131756609.setOnClickListener(null);
    view2131756609 = null;
    view2131756610.setOnClickListener(null);
    view2131756610 = null;
    view2131756611.setOnClickListener(null);
    view2131756611 = null;
    view2131756616.setOnClickListener(null);
    view2131756616 = null;
  }
}

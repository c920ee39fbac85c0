/*
 * Connects TeacherReleaseArticleFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's field, and sends clicks from the three pricing
 * check boxes, the release button and the select-file view to the fragment's onViewClicked. Each
 * clickable view is also kept in a field of this class so unbind can later remove its listener.
 * unbind may be called only once: it nulls the fragment's eight view fields and this object's
 * references, and a second call throws.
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

public class TeacherReleaseArticleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bound views; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private TeacherReleaseArticleFragment target;

  /**
   * Holds the mGratisCheckBox view only so unbind can clear its click listener; each view field
   * below does the same for the view assigned to it in the constructor.
   */
  private View view2131756609;

  private View view2131756610;

  private View view2131756611;

  private View view2131756616;

  private View view2131756614;

  /**
   * Needs the inflated source view. If an id is missing, or the view found is not of the requested
   * type, the lookup fails, and the quoted text names the field or method in the error message.
   */
  @UiThread
  public TeacherReleaseArticleFragment_ViewBinding(final TeacherReleaseArticleFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mGratisCheckBox, "field 'mGratisCheckBox' and method 'onViewClicked'");
    target.mGratisCheckBox = Utils.castView(view, R.id.mGratisCheckBox, "field 'mGratisCheckBox'", AppCompatCheckedTextView.class);
    view2131756609 = view;
    // The debounced listener drops a click that comes right after another one. It then hands the
    // clicked view to onViewClicked, which branches on the view's id.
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
    // These four views have no click handler, so each is looked up and cast in a single call.
    target.mArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.mArticleRecyclerView, "field 'mArticleRecyclerView'", RecyclerView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.mContentRecyclerView, "field 'mContentRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", EditText.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.mContentText, "field 'mContentText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mReleaseButton, "field 'mReleaseButton' and method 'onViewClicked'");
    target.mReleaseButton = Utils.castView(view, R.id.mReleaseButton, "field 'mReleaseButton'", TextView.class);
    view2131756616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSelectFile gets a click handler but no fragment field, so only view2131756614 holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.mSelectFile, "method 'onViewClicked'");
    view2131756614 = view;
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
    TeacherReleaseArticleFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGratisCheckBox = null;
    target.mVIPCheckBox = null;
    target.mPriceCheckBox = null;
    target.mArticleRecyclerView = null;
    target.mContentRecyclerView = null;
    target.mTitle = null;
    target.mContentText = null;
    target.mReleaseButton = null;

    // Removing the listeners means the views no longer hold the anonymous classes, which reach the
    // fragment.
    view2131756609.setOnClickListener(null);
    view2131756609 = null;
    view2131756610.setOnClickListener(null);
    view2131756610 = null;
    view2131756611.setOnClickListener(null);
    view2131756611 = null;
    view2131756616.setOnClickListener(null);
    view2131756616 = null;
    view2131756614.setOnClickListener(null);
    view2131756614 = null;
  }
}

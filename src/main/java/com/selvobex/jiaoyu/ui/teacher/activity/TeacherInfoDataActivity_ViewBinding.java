/*
 * Binds about twenty views of TeacherInfoDataActivity's layout to its fields and hooks seven of
 * them to the activity's single onViewClicked handler; unbind undoes both. Each clickable view is
 * also kept in a private field, because unbind clears its listener after the activity's own fields
 * are already null. target is held only between construction and unbind, and unbind may run once.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class TeacherInfoDataActivity_ViewBinding implements Unbinder {
  private TeacherInfoDataActivity target;

  private View viewLayoutField;
  private View viewMStylisticClass;
  private View viewMIntellectualClass;
  private View viewMBehaviorClass;
  private View viewMCoverIv;
  private View viewSumbit;
  private View viewInputTeachAge;

  @UiThread
  public TeacherInfoDataActivity_ViewBinding(TeacherInfoDataActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherInfoDataActivity_ViewBinding(final TeacherInfoDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, stored on the activity, saved in its private field,
    // then given a listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // findRequiredView throws with this description if the id is missing, so layout ids and fields
    // must stay in step.
    view = Utils.findRequiredView(source, R.id.layout_field, "field 'layout_field' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so any view type in the layout fits.
    target.layout_field = view;
    viewLayoutField = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.inputField = Utils.findRequiredViewAsType(source, R.id.inputField, "field 'inputField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mStylisticClass, "field 'mStylisticClass' and method 'onViewClicked'");
    // castView throws if the view is not an AppCompatCheckedTextView; whatever checked state these
    // three views carry is left to the activity.
    target.mStylisticClass = Utils.castView(view, R.id.mStylisticClass, "field 'mStylisticClass'", AppCompatCheckedTextView.class);
    viewMStylisticClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIntellectualClass, "field 'mIntellectualClass' and method 'onViewClicked'");
    target.mIntellectualClass = Utils.castView(view, R.id.mIntellectualClass, "field 'mIntellectualClass'", AppCompatCheckedTextView.class);
    viewMIntellectualClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCredentialsRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCredentialsRecyclerView, "field 'mCredentialsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mBehaviorClass, "field 'mBehaviorClass' and method 'onViewClicked'");
    target.mBehaviorClass = Utils.castView(view, R.id.mBehaviorClass, "field 'mBehaviorClass'", AppCompatCheckedTextView.class);
    viewMBehaviorClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCoverIv, "field 'mCoverIv' and method 'onViewClicked'");
    target.mCoverIv = Utils.castView(view, R.id.mCoverIv, "field 'mCoverIv'", ImageView.class);
    viewMCoverIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mInputIntroduce = Utils.findRequiredViewAsType(source, R.id.mInputIntroduce, "field 'mInputIntroduce'", EditText.class);
    // The id and the field both keep the spelling sumbit; renaming one side without the other
    // makes binding throw at runtime.
    view = Utils.findRequiredView(source, R.id.sumbit, "field 'sumbit' and method 'onViewClicked'");
    target.sumbit = Utils.castView(view, R.id.sumbit, "field 'sumbit'", Button.class);
    viewSumbit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputSchool = Utils.findRequiredViewAsType(source, R.id.inputSchool, "field 'inputSchool'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inputTeachAge, "field 'inputTeachAge' and method 'onViewClicked'");
    // Bound as a clickable TextView, not an EditText like inputSchool and inputAddress.
    target.inputTeachAge = Utils.castView(view, R.id.inputTeachAge, "field 'inputTeachAge'", TextView.class);
    viewInputTeachAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.inputAddress, "field 'inputAddress'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // Another plain View, with no click handler.
    target.left_layout_age = Utils.findRequiredView(source, R.id.left_layout_age, "field 'left_layout_age'");
    target.left_title_school = Utils.findRequiredViewAsType(source, R.id.left_title_school, "field 'left_title_school'", TextView.class);
    target.teacher_type = Utils.findRequiredViewAsType(source, R.id.teacher_type, "field 'teacher_type'", TextView.class);
    target.mApplyTip = Utils.findRequiredViewAsType(source, R.id.mApplyTip, "field 'mApplyTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoDataActivity target = this.target;
    // A second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches repeat calls.
    this.target = null;

    // Releases the activity's references to its views; the activity must not use these fields
    // after unbind.
    target.topbar = null;
    target.layout_field = null;
    target.recycler = null;
    target.inputField = null;
    target.mStylisticClass = null;
    target.mIntellectualClass = null;
    target.mCredentialsRecyclerView = null;
    target.mBehaviorClass = null;
    target.mCoverIv = null;
    target.mImageRecyclerView = null;
    target.mInputIntroduce = null;
    target.sumbit = null;
    target.inputSchool = null;
    target.inputTeachAge = null;
    target.inputAddress = null;
    target.etAddress = null;
    target.left_layout_age = null;
    target.left_title_school = null;
    target.teacher_type = null;
    target.mApplyTip = null;

    // Each listener is an inner class holding the final target, so removing them stops the view
    // tree from keeping the activity reachable.
    viewLayoutField.setOnClickListener(null);
    viewLayoutField = null;
    viewMStylisticClass.setOnClickListener(null);
    viewMStylisticClass = null;
    viewMIntellectualClass.setOnClickListener(null);
    viewMIntellectualClass = null;
    viewMBehaviorClass.setOnClickListener(null);
    viewMBehaviorClass = null;
    viewMCoverIv.setOnClickListener(null);
    viewMCoverIv = null;
    viewSumbit.setOnClickListener(null);
    viewSumbit = null;
    viewInputTeachAge.setOnClickListener(null);
    viewInputTeachAge = null;
  }
}

/*
 * Binds each annotated field of RegistrationClassActivity to its view under a root view, and fails
 * if an id is missing or has the wrong type. The mMale, mFemale and mSubmit views also get
 * debouncing click listeners that forward to onViewClicked. Those three views are kept in fields
 * so that unbind can detach their listeners. unbind then nulls every bound field and can run only
 * once.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.baoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class RegistrationClassActivity_ViewBinding implements Unbinder {
  private RegistrationClassActivity target;

  private View mMaleView;

  private View mFemaleView;

  private View mSubmitView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public RegistrationClassActivity_ViewBinding(RegistrationClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationClassActivity_ViewBinding(final RegistrationClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in the error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.mClassName, "field 'mClassName'", EditText.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", EditText.class);
    // Found as a plain View first so that one reference can serve both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.mMale, "field 'mMale' and method 'onViewClicked'");
    target.mMale = Utils.castView(view, R.id.mMale, "field 'mMale'", AppCompatCheckedTextView.class);
    mMaleView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, so a rapid double tap on submit posts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFemale, "field 'mFemale' and method 'onViewClicked'");
    target.mFemale = Utils.castView(view, R.id.mFemale, "field 'mFemale'", AppCompatCheckedTextView.class);
    mFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPersonalAge = Utils.findRequiredViewAsType(source, R.id.mPersonalAge, "field 'mPersonalAge'", EditText.class);
    target.mSelectTalentType = Utils.findRequiredViewAsType(source, R.id.mSelectTalentType, "field 'mSelectTalentType'", TextView.class);
    target.mPersonalPhone = Utils.findRequiredViewAsType(source, R.id.mPersonalPhone, "field 'mPersonalPhone'", EditText.class);
    target.mPersonalLinearLayout = Utils.findRequiredViewAsType(source, R.id.mPersonalLinearLayout, "field 'mPersonalLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistrationClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mClassName = null;
    target.mUserName = null;
    target.mMale = null;
    target.mFemale = null;
    target.mPersonalAge = null;
    target.mSelectTalentType = null;
    target.mPersonalPhone = null;
    target.mPersonalLinearLayout = null;
    target.mSubmit = null;

    // Removes the listeners so the retained views no longer hold the activity through their click
    // callbacks.
    mMaleView.setOnClickListener(null);
    mMaleView = null;
    mFemaleView.setOnClickListener(null);
    mFemaleView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}

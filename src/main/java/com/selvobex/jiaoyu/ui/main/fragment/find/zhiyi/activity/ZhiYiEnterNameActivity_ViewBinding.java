/*
 * Finds the views of a registration screen inside a root view, stores them in the activity's
 * fields, and sends clicks on five of them to the activity's single onViewClicked(View) handler.
 * All lookups happen in the constructor. unbind() later clears those fields and removes the
 * listeners. It works only once, because a second call throws.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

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

public class ZhiYiEnterNameActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  private ZhiYiEnterNameActivity target;

  /**
   * Clickable views are kept here, apart from the activity's typed fields, so unbind() can still
   * remove their listeners after those fields are nulled.
   */
  private View mMaleView;
  private View mFemaleView;
  private View mPersonalRadioButtonView;
  private View mTeamRadioButtonView;
  private View mSubmitView;

  @UiThread
  public ZhiYiEnterNameActivity_ViewBinding(ZhiYiEnterNameActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiYiEnterNameActivity_ViewBinding(final ZhiYiEnterNameActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing or has another
    // type, so a layout mismatch fails at bind time rather than as a null field later.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    // Each view that is both a field and a click source is fetched once as a plain View and then
    // cast, so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.mMale, "field 'mMale' and method 'onViewClicked'");
    target.mMale = Utils.castView(view, R.id.mMale, "field 'mMale'", AppCompatCheckedTextView.class);
    mMaleView = view;
    // All five clickable views call the same handler, so onViewClicked must tell them apart by the
    // id of v. The debouncing listener also drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFemale, "field 'mFemale' and method 'onViewClicked'");
    target.mFemale = Utils.castView(view, R.id.mFemale, "field 'mFemale'", AppCompatCheckedTextView.class);
    mFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener need only the typed lookup. No extra reference is kept because
    // unbind() just clears the field.
    target.mSelectTalentType = Utils.findRequiredViewAsType(source, R.id.mSelectTalentType, "field 'mSelectTalentType'", TextView.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mPersonalRadioButton, "field 'mPersonalRadioButton' and method 'onViewClicked'");
    target.mPersonalRadioButton = Utils.castView(view, R.id.mPersonalRadioButton, "field 'mPersonalRadioButton'", RadioButton.class);
    mPersonalRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTeamRadioButton, "field 'mTeamRadioButton' and method 'onViewClicked'");
    target.mTeamRadioButton = Utils.castView(view, R.id.mTeamRadioButton, "field 'mTeamRadioButton'", RadioButton.class);
    mTeamRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPersonalLinearLayout = Utils.findRequiredViewAsType(source, R.id.mPersonalLinearLayout, "field 'mPersonalLinearLayout'", LinearLayout.class);
    target.mTeamLinearLayout = Utils.findRequiredViewAsType(source, R.id.mTeamLinearLayout, "field 'mTeamLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both the personal and the team input fields are bound whichever group is visible. Switching
    // between the two layouts bound above is left to the activity.
    target.mPersonalName = Utils.findRequiredViewAsType(source, R.id.mPersonalName, "field 'mPersonalName'", EditText.class);
    target.mPersonalAge = Utils.findRequiredViewAsType(source, R.id.mPersonalAge, "field 'mPersonalAge'", EditText.class);
    target.mPersonalPhone = Utils.findRequiredViewAsType(source, R.id.mPersonalPhone, "field 'mPersonalPhone'", EditText.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.mTeamName, "field 'mTeamName'", EditText.class);
    target.mTeamNum = Utils.findRequiredViewAsType(source, R.id.mTeamNum, "field 'mTeamNum'", EditText.class);
    target.mTeamAge = Utils.findRequiredViewAsType(source, R.id.mTeamAge, "field 'mTeamAge'", EditText.class);
    target.mTeamPhone = Utils.findRequiredViewAsType(source, R.id.mTeamPhone, "field 'mTeamPhone'", EditText.class);
    target.mVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.mVideoRecyclerView, "field 'mVideoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiYiEnterNameActivity target = this.target;
    // Taking target and clearing it first makes a second call fail fast instead of touching an
    // activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mMale = null;
    target.mFemale = null;
    target.mSelectTalentType = null;
    target.mImageRecyclerView = null;
    target.mPersonalRadioButton = null;
    target.mTeamRadioButton = null;
    target.mPersonalLinearLayout = null;
    target.mTeamLinearLayout = null;
    target.mSubmit = null;
    target.mPersonalName = null;
    target.mPersonalAge = null;
    target.mPersonalPhone = null;
    target.mTeamName = null;
    target.mTeamNum = null;
    target.mTeamAge = null;
    target.mTeamPhone = null;
    target.mVideoRecyclerView = null;

    // Removing each listener breaks the path from the views back to the activity through the
    // anonymous listener, which captures target.
    mMaleView.setOnClickListener(null);
    mMaleView = null;
    mFemaleView.setOnClickListener(null);
    mFemaleView = null;
    mPersonalRadioButtonView.setOnClickListener(null);
    mPersonalRadioButtonView = null;
    mTeamRadioButtonView.setOnClickListener(null);
    mTeamRadioButtonView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}

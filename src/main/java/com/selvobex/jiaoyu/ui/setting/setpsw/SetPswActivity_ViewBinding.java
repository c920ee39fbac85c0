/*
 * Connects SetPswActivity's seven annotated view fields to views found by id, and routes clicks on
 * the see, submit and getCode views to its onViewClicked. The three clickable views are also held
 * here so unbind can detach their listeners after nulling the activity's fields. Building an
 * instance binds at once; unbind may run only once.
 */
package com.selvobex.jiaoyu.ui.setting.setpsw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SetPswActivity_ViewBinding implements Unbinder {
  private SetPswActivity target;

  /**
   * Kept only so unbind can remove the listeners once the activity's own fields are nulled.
   */
  private View seeClickView;
  private View submitClickView;
  private View getCodeClickView;

  @UiThread
  public SetPswActivity_ViewBinding(SetPswActivity target) {
    // Binds against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPswActivity_ViewBinding(final SetPswActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", EditText.class);
    target.inputPsw = Utils.findRequiredViewAsType(source, R.id.inputPsw, "field 'inputPsw'", EditText.class);
    // Clickable views are found untyped first, so the same reference can be cast into the field
    // and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.see, "field 'see' and method 'onViewClicked'");
    target.see = Utils.castView(view, R.id.see, "field 'see'", ImageView.class);
    seeClickView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which tells the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeClickView = view;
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
    SetPswActivity target = this.target;
    // Throws if already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.phoneNum = null;
    target.inputCode = null;
    target.inputPsw = null;
    target.see = null;
    target.submit = null;
    target.getCode = null;

    // Clearing the listeners releases the anonymous listeners that capture the activity, so the
    // views no longer reference it.
    seeClickView.setOnClickListener(null);
    seeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
  }
}

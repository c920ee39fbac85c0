/*
 * Binds LoginSetPwdActivity's three views to their fields and routes their clicks through
 * debouncing listeners to onViewClicked. unbind clears the fields and listeners and may run only
 * once.
 */
package com.selvobex.jiaoyu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class LoginSetPwdActivity_ViewBinding implements Unbinder {
  private LoginSetPwdActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View etPwdView;
  private View btnYesView;
  private View tvTiaoguoView;

  @UiThread
  public LoginSetPwdActivity_ViewBinding(LoginSetPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetPwdActivity_ViewBinding(final LoginSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if et_pwd is absent from the layout. All three views follow the same lookup, cast,
    // keep and listen pattern.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onViewClicked'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiaoguo, "field 'tvTiaoguo' and method 'onViewClicked'");
    target.tvTiaoguo = Utils.castView(view, R.id.tv_tiaoguo, "field 'tvTiaoguo'", TextView.class);
    tvTiaoguoView = view;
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
    LoginSetPwdActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.btnYes = null;
    target.tvTiaoguo = null;

    // Removing the listeners drops each view's hold on the activity, which the listeners reach
    // through target.
    etPwdView.setOnClickListener(null);
    etPwdView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    tvTiaoguoView.setOnClickListener(null);
    tvTiaoguoView = null;
  }
}

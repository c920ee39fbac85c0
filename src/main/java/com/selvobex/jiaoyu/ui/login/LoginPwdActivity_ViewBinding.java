/*
 * Wires LoginPwdActivity's views to its fields and click handler, and undoes that on unbind. The
 * constructor looks up each view by id under the given root and assigns the typed view to the
 * activity field. For clickable views it also installs a DebouncingOnClickListener that forwards
 * to onViewClicked, and keeps the view so unbind can detach the listener. unbind is valid once,
 * after construction; a second call throws.
 */
package com.selvobex.jiaoyu.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the binding as spent.
   */
  private LoginPwdActivity target;

  /**
   * These references are kept only so unbind can remove their click listeners.
   */
  private View etPhoneView;
  private View etPwdView;
  private View btnLoginView;
  private View ivQqView;
  private View ivWxView;
  private View ivWbView;
  private View tvCodeView;
  private View tvForgetPwdView;
  private View llSelectView;
  private View tvPriviteView;
  private View mAgreementTvView;

  @UiThread
  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked, so a
    // double tap on a button does not run its action twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same lookup, cast, keep and listen steps repeat for each clickable view.
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onViewClicked'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    etPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wb, "field 'ivWb' and method 'onViewClicked'");
    target.ivWb = Utils.castView(view, R.id.iv_wb, "field 'ivWb'", ImageView.class);
    ivWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSelect and llPro only receive fields and no listener; the agreement tap is handled by the
    // enclosing ll_select.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_privite, "field 'tvPrivate' and method 'onViewClicked'");
    target.tvPrivate = Utils.castView(view, R.id.tv_privite, "field 'tvPrivate'", TextView.class);
    tvPriviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPro = Utils.findRequiredViewAsType(source, R.id.ll_pro, "field 'llPro'", LinearLayout.class);
    // mAgreementTv has a listener but no activity field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.mAgreementTv, "method 'onViewClicked'");
    mAgreementTvView = view;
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
    LoginPwdActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned, so the activity no longer refers to these
    // views.
    target.etPhone = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.ivQq = null;
    target.ivWx = null;
    target.ivWb = null;
    target.tvCode = null;
    target.tvForgetPwd = null;
    target.llSelect = null;
    target.ivSelect = null;
    target.tvPrivate = null;
    target.llPro = null;

    // Detaching the listeners breaks the views' link to the activity, which each anonymous
    // listener holds through target.
    etPhoneView.setOnClickListener(null);
    etPhoneView = null;
    etPwdView.setOnClickListener(null);
    etPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    ivWbView.setOnClickListener(null);
    ivWbView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    tvPriviteView.setOnClickListener(null);
    tvPriviteView = null;
    mAgreementTvView.setOnClickListener(null);
    mAgreementTvView = null;
  }
}

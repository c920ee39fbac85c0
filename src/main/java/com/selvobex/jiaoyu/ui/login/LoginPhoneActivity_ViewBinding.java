/*
 * Connects LoginPhoneActivity to its layout: the constructor looks up each view by ID from a root
 * view, checks its type and stores it in the activity's field. For clickable views it also
 * installs a DebouncingOnClickListener that calls onViewClicked. Those clickable views are kept in
 * private fields as well, so that unbind can detach their listeners and null everything again.
 * Construction must happen after the layout is set, because every lookup is required, and unbind
 * may run only once.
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

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private LoginPhoneActivity target;

  /**
   * Each of these keeps a view whose click listener unbind must remove; the activity's own fields
   * would not cover mAgreementTv, which has no field there.
   */
  private View viewEtName;
  private View viewEtCode;
  private View viewBtnSend;
  private View viewBtnLogin;
  private View viewTvPwdLogin;
  private View viewIvQq;
  private View viewIvWx;
  private View viewIvWb;
  private View viewLlSelect;
  private View viewTvPrivite;
  private View viewMAgreementTv;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the ID is absent, and the
    // description string becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    // castView fails if the found view is not an EditText.
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    viewEtName = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onViewClicked'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    viewEtCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tvPwdLogin' and method 'onViewClicked'");
    target.tvPwdLogin = Utils.castView(view, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    viewTvPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    viewIvWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wb, "field 'ivWb' and method 'onViewClicked'");
    target.ivWb = Utils.castView(view, R.id.iv_wb, "field 'ivWb'", ImageView.class);
    viewIvWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    viewLlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_select gets a field but no listener; its selected state changes only through the
    // ll_select click.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_privite, "field 'tvPrivate' and method 'onViewClicked'");
    target.tvPrivate = Utils.castView(view, R.id.tv_privite, "field 'tvPrivate'", TextView.class);
    viewTvPrivite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mAgreementTv has no field in the activity, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.mAgreementTv, "method 'onViewClicked'");
    viewMAgreementTv = view;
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
    // Copying target and then nulling it makes a second unbind throw instead of running twice.
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.etName = null;
    target.etCode = null;
    target.btnSend = null;
    target.btnLogin = null;
    target.tvPwdLogin = null;
    target.ivQq = null;
    target.ivWx = null;
    target.ivWb = null;
    target.llSelect = null;
    target.ivSelect = null;
    target.tvPrivate = null;

    // Listeners are removed because each anonymous listener holds target, which would otherwise
    // stay reachable from the views.
    viewEtName.setOnClickListener(null);
    viewEtName = null;
    viewEtCode.setOnClickListener(null);
    viewEtCode = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvPwdLogin.setOnClickListener(null);
    viewTvPwdLogin = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvWx.setOnClickListener(null);
    viewIvWx = null;
    viewIvWb.setOnClickListener(null);
    viewIvWb = null;
    viewLlSelect.setOnClickListener(null);
    viewLlSelect = null;
    viewTvPrivite.setOnClickListener(null);
    viewTvPrivite = null;
    viewMAgreementTv.setOnClickListener(null);
    viewMAgreementTv = null;
  }
}

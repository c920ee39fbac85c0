/*
 * ButterKnife binding for the welcome dialog activity. The constructor looks up twelve views by
 * id, stores them in the activity's fields, and routes clicks on five of them to the single
 * onViewClicked handler. Those five views are also kept in this object's own fields so unbind()
 * can detach their listeners; unbind() nulls everything and may run only once.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.tencent.smtt.sdk.WebView;

public class WelcomeDialogActivity_ViewBinding implements Unbinder {
  private WelcomeDialogActivity target;

  /**
   * Held only so unbind() can clear the listener; the activity's own fields are nulled separately.
   */
  private View viewMRightLinearLayout;
  private View viewMAreaTv;
  private View viewMOnlineUsersTv;
  private View viewMCloseDialogIv;
  private View viewMConfirmIv;

  @UiThread
  public WelcomeDialogActivity_ViewBinding(WelcomeDialogActivity target) {
    // Uses the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeDialogActivity_ViewBinding(final WelcomeDialogActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: findRequiredView first checks that the view is present,
    // then castView checks its type.
    View view;
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.mLinearLayout1, "field 'mLinearLayout1'", RelativeLayout.class);
    // The description string appears in the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.mRightLinearLayout, "field 'mRightLinearLayout' and method 'onViewClicked'");
    target.mRightLinearLayout = Utils.castView(view, R.id.mRightLinearLayout, "field 'mRightLinearLayout'", LinearLayout.class);
    viewMRightLinearLayout = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers pass the clicked view, so onViewClicked has to tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    // The layout must declare the com.tencent.smtt WebView, since the cast checks that class
    // rather than android.webkit.WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mMyCityTv = Utils.findRequiredViewAsType(source, R.id.mMyCityTv, "field 'mMyCityTv'", TextView.class);
    target.mServiceAreaTv = Utils.findRequiredViewAsType(source, R.id.mServiceAreaTv, "field 'mServiceAreaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAreaTv, "field 'mAreaTv' and method 'onViewClicked'");
    target.mAreaTv = Utils.castView(view, R.id.mAreaTv, "field 'mAreaTv'", TextView.class);
    viewMAreaTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQuantityTv = Utils.findRequiredViewAsType(source, R.id.mQuantityTv, "field 'mQuantityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mOnlineUsersTv, "field 'mOnlineUsersTv' and method 'onViewClicked'");
    target.mOnlineUsersTv = Utils.castView(view, R.id.mOnlineUsersTv, "field 'mOnlineUsersTv'", TextView.class);
    viewMOnlineUsersTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.welcomeTxt = Utils.findRequiredViewAsType(source, R.id.welcomeTxt, "field 'welcomeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
    target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
    viewMCloseDialogIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConfirmIv, "field 'mConfirmIv' and method 'onViewClicked'");
    target.mConfirmIv = Utils.castView(view, R.id.mConfirmIv, "field 'mConfirmIv'", ImageView.class);
    viewMConfirmIv = view;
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
    WelcomeDialogActivity target = this.target;
    // Reading target first and throwing when it is null makes a second unbind() fail loudly
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running after unbind must not touch
    // them.
    target.mLinearLayout1 = null;
    target.mRightLinearLayout = null;
    target.mWebView = null;
    target.mMyCityTv = null;
    target.mServiceAreaTv = null;
    target.mAreaTv = null;
    target.mQuantityTv = null;
    target.mOnlineUsersTv = null;
    target.mTitle = null;
    target.welcomeTxt = null;
    target.mCloseDialogIv = null;
    target.mConfirmIv = null;

    // Detaching the listeners keeps a late click from calling onViewClicked on an unbound
    // activity.
    viewMRightLinearLayout.setOnClickListener(null);
    viewMRightLinearLayout = null;
    viewMAreaTv.setOnClickListener(null);
    viewMAreaTv = null;
    viewMOnlineUsersTv.setOnClickListener(null);
    viewMOnlineUsersTv = null;
    viewMCloseDialogIv.setOnClickListener(null);
    viewMCloseDialogIv = null;
    viewMConfirmIv.setOnClickListener(null);
    viewMConfirmIv = null;
  }
}

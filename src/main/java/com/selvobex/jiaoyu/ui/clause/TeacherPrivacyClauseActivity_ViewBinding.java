/*
 * Binds TeacherPrivacyClauseActivity's views by id and routes clicks on checkBox and submit to
 * onViewClicked through DebouncingOnClickListener wrappers. The two clickable views are also kept
 * here so unbind() can remove their listeners. unbind() nulls every bound field and listener and
 * throws if the bindings were already cleared.
 */
package com.selvobex.jiaoyu.ui.clause;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.tencent.smtt.sdk.WebView;

public class TeacherPrivacyClauseActivity_ViewBinding implements Unbinder {
  private TeacherPrivacyClauseActivity target;

  /**
   * Kept only so unbind can detach the checkbox row's listener.
   */
  private View checkBoxView;

  /**
   * Kept only so unbind can detach the submit button's listener.
   */
  private View submitView;

  @UiThread
  public TeacherPrivacyClauseActivity_ViewBinding(TeacherPrivacyClauseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherPrivacyClauseActivity_ViewBinding(final TeacherPrivacyClauseActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The view is looked up once and reused, since it serves both as a typed field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", LinearLayout.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherPrivacyClauseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webView = null;
    target.checkBox = null;
    target.submit = null;
    target.img = null;

    // Clearing the listeners stops these views from calling back into the released activity.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

/*
 * Sets RulesActivity's topBar and webview fields from its layout and clears both in unbind; the
 * activity is referenced only between construction and unbind.
 */
package com.selvobex.jiaoyu.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.tencent.smtt.sdk.WebView;

public class RulesActivity_ViewBinding implements Unbinder {
  private RulesActivity target;

  @UiThread
  public RulesActivity_ViewBinding(RulesActivity target) {
    // The decor view is the search root, so views are found only once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RulesActivity_ViewBinding(RulesActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    // The WebView type comes from com.tencent.smtt.sdk, not android.webkit, so the activity's
    // field must use that class.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeat call trips the check above.
    this.target = null;

    target.topBar = null;
    target.webview = null;
  }
}

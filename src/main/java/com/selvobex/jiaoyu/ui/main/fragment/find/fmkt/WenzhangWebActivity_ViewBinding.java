/*
 * Binds WenzhangWebActivity's top bar and web view by id and clears them on unbind. The
 * two-argument constructor searches under source, and the one-argument form uses the window's
 * decor view. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.tencent.smtt.sdk.WebView;

public class WenzhangWebActivity_ViewBinding implements Unbinder {
  private WenzhangWebActivity target;

  @UiThread
  public WenzhangWebActivity_ViewBinding(WenzhangWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenzhangWebActivity_ViewBinding(WenzhangWebActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WenzhangWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webview = null;
  }
}

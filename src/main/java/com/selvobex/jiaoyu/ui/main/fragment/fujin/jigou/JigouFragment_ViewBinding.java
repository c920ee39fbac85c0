/*
 * ButterKnife binding for JigouFragment: the constructor fills recycler, mSmartRefreshLayout and
 * shenQing from the fragment's view and throws if an id is missing or has the wrong type, and
 * unbind sets those fields back to null.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JigouFragment_ViewBinding implements Unbinder {
  private JigouFragment target;

  @UiThread
  public JigouFragment_ViewBinding(JigouFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.shenQing = Utils.findRequiredViewAsType(source, R.id.shenQing, "field 'shenQing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JigouFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw; after this, JigouFragment's null check
    // on mSmartRefreshLayout keeps late responses from touching the view.
    this.target = null;

    target.recycler = null;
    target.mSmartRefreshLayout = null;
    target.shenQing = null;
  }
}

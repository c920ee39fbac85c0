/*
 * Sets JiGouSaidFragment.recycler from the source view's R.id.recycler, throwing if it is absent
 * or not a RecyclerView, and clears it on unbind. Unbinding twice throws IllegalStateException
 * because target is already null.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class JiGouSaidFragment_ViewBinding implements Unbinder {
  private JiGouSaidFragment target;

  @UiThread
  public JiGouSaidFragment_ViewBinding(JiGouSaidFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiGouSaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}

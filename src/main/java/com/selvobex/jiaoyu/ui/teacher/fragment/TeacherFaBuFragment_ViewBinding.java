/*
 * Binds a TeacherFaBuFragment's RecyclerView and SmartRefreshLayout fields from a given root view,
 * and throws if either view is missing. unbind nulls both fields once, and the fragment's getData
 * callback checks for that null before it touches the refresh layout.
 */
package com.selvobex.jiaoyu.ui.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherFaBuFragment_ViewBinding implements Unbinder {
  private TeacherFaBuFragment target;

  @UiThread
  public TeacherFaBuFragment_ViewBinding(TeacherFaBuFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherFaBuFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}

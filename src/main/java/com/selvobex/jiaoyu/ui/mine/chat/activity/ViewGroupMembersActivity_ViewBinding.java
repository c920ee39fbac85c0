/*
 * Connects ViewGroupMembersActivity's bound fields and click handler to views found under a given
 * root, and undoes the connection in unbind. The one-argument constructor uses the window's decor
 * view as that root. The remove and leave views send clicks through a debouncing listener into
 * onViewClicked, and both are kept in fields so that unbind can detach those listeners. unbind
 * works once; a second call throws IllegalStateException because target is already null.
 */
package com.selvobex.jiaoyu.ui.mine.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class ViewGroupMembersActivity_ViewBinding implements Unbinder {
  private ViewGroupMembersActivity target;

  private View view2131297119;

  private View view2131297020;

  @UiThread
  public ViewGroupMembersActivity_ViewBinding(ViewGroupMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewGroupMembersActivity_ViewBinding(final ViewGroupMembersActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing or the view
    // has the wrong type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mRemove, "field 'mRemove' and method 'onViewClicked'");
    target.mRemove = Utils.castView(view, R.id.mRemove, "field 'mRemove'", TextView.class);
    view2131297119 = view;
    // Debouncing drops a rapid repeat tap, so one press does not send the kick request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDropOut, "field 'mDropOut' and method 'onViewClicked'");
    target.mDropOut = Utils.castView(view, R.id.mDropOut, "field 'mDropOut'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewGroupMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mRemove = null;
    target.mDropOut = null;

    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}

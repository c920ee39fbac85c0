/*
 * Binds RemindDialog's four view fields to its layout and sends clicks on the submit button and on
 * the parent view to onViewClicked. unbind later clears the fields and detaches both listeners.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class RemindDialog_ViewBinding implements Unbinder {
  private RemindDialog target;

  private View submitClickedView;

  private View parentClickedView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  @UiThread
  public RemindDialog_ViewBinding(RemindDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * title and content are bound without listeners. submit and parent are bound, stored in their
   * *ClickedView fields and given debouncing listeners. A missing id, or a view of the wrong
   * class, throws IllegalStateException here.
   */
  @UiThread
  public RemindDialog_ViewBinding(final RemindDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", RelativeLayout.class);
    parentClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works only once: a second call finds a null target and throws. The view fields are nulled
   * first, then the listeners are detached through the stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.submit = null;
    target.parent = null;

    submitClickedView.setOnClickListener(null);
    submitClickedView = null;
    parentClickedView.setOnClickListener(null);
    parentClickedView = null;
  }
}

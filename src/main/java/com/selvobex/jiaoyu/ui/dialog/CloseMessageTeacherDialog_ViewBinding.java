/*
 * Binds CloseMessageTeacherDialog's four views by id into its fields and sends a click on any of
 * them to onViewClicked. It mirrors CloseMessageDialog_ViewBinding, since both dialogs inflate the
 * same layout. unbind() reverses the binding and can run only once.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class CloseMessageTeacherDialog_ViewBinding implements Unbinder {
  private CloseMessageTeacherDialog target;

  private View parentView;
  private View contentParentView;
  private View cancelView;
  private View okView;

  @UiThread
  public CloseMessageTeacherDialog_ViewBinding(CloseMessageTeacherDialog target) {
    // Without an explicit root, the decor view of the activity's window is searched, which only
    // works once its content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseMessageTeacherDialog_ViewBinding(final CloseMessageTeacherDialog target, View source
  ) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing or, in castView,
    // when the view has another type.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", RelativeLayout.class);
    parentView = view;
    // Each listener ignores a click that follows the previous one too quickly, which matters most
    // for ok because ok starts a close request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentParent, "field 'contentParent' and method 'onViewClicked'");
    target.contentParent = Utils.castView(view, R.id.contentParent, "field 'contentParent'", LinearLayout.class);
    contentParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    // Views are remembered here as well as in the target's fields because unbind() nulls those
    // fields before it removes the listeners.
    okView = view;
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
    CloseMessageTeacherDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind() finds no target and throws.
    this.target = null;

    target.parent = null;
    target.contentParent = null;
    target.cancel = null;
    target.ok = null;

    parentView.setOnClickListener(null);
    parentView = null;
    contentParentView.setOnClickListener(null);
    contentParentView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}

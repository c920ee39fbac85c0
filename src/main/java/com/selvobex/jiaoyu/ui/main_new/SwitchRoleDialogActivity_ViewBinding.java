/*
 * Wires SwitchRoleDialogActivity's four views to its fields and sends each of their clicks to
 * onViewClicked. unbind undoes both steps. The views are also kept in private fields, so unbind
 * can still detach their listeners after the activity's own fields are cleared.
 */
package com.selvobex.jiaoyu.ui.main_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class SwitchRoleDialogActivity_ViewBinding implements Unbinder {
  private SwitchRoleDialogActivity target;

  private View clickUserView;

  private View clickTeacherView;

  private View clickJigouView;

  private View closeDialogView;

  @UiThread
  public SwitchRoleDialogActivity_ViewBinding(SwitchRoleDialogActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchRoleDialogActivity_ViewBinding(final SwitchRoleDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The message names the field
    // and the method that need the view.
    view = Utils.findRequiredView(source, R.id.click_user, "field 'click_user' and method 'onViewClicked'");
    target.click_user = Utils.castView(view, R.id.click_user, "field 'click_user'", TextView.class);
    clickUserView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_teacher, "field 'click_teacher' and method 'onViewClicked'");
    target.click_teacher = Utils.castView(view, R.id.click_teacher, "field 'click_teacher'", TextView.class);
    clickTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_jigou, "field 'click_jigou' and method 'onViewClicked'");
    target.click_jigou = Utils.castView(view, R.id.click_jigou, "field 'click_jigou'", TextView.class);
    clickJigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
    target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
    closeDialogView = view;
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
    SwitchRoleDialogActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click_user = null;
    target.click_teacher = null;
    target.click_jigou = null;
    target.mCloseDialogIv = null;

    // Clearing each listener stops the views from holding callbacks that reference the activity
    // after unbinding.
    clickUserView.setOnClickListener(null);
    clickUserView = null;
    clickTeacherView.setOnClickListener(null);
    clickTeacherView = null;
    clickJigouView.setOnClickListener(null);
    clickJigouView = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}

/*
 * Binds ChangeNickNameDialog's inputPhone, submit and parent fields, and sends taps on submit and
 * parent to onViewClicked. inputPhone is looked up and typed in one step because it has no click
 * handler. unbind() throws on a second call, nulls all three fields and detaches both listeners.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class ChangeNickNameDialog_ViewBinding implements Unbinder {
  private ChangeNickNameDialog target;

  private View submitView;
  private View parentView;

  @UiThread
  public ChangeNickNameDialog_ViewBinding(ChangeNickNameDialog target) {
    // Uses the window's decor view as the root, so each id must be present in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickNameDialog_ViewBinding(final ChangeNickNameDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast together. It fails with the given
    // description if the id is missing.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", RelativeLayout.class);
    parentView = view;
    // A debouncing listener, so a quick double tap on parent closes the dialog once.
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
    ChangeNickNameDialog target = this.target;
    // target is nulled right after this check, so a second unbind() throws instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.submit = null;
    target.parent = null;

    // The listeners are detached so that no later tap can reach the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}

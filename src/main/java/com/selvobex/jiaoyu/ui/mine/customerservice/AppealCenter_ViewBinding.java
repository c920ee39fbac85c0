/*
 * Binds AppealCenter's topbar, inputContent, inputPhone, wordNumber, submit and mImageRecyclerView
 * fields to views found under a root view. It routes submit clicks to onViewClicked through a
 * debouncing listener. unbind nulls those fields, detaches the click listener, and may be called
 * only once.
 */
package com.selvobex.jiaoyu.ui.mine.customerservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class AppealCenter_ViewBinding implements Unbinder {
  private AppealCenter target;

  /**
   * Keeps the submit view so unbind can remove its click listener.
   */
  private View view2131297583;

  @UiThread
  public AppealCenter_ViewBinding(AppealCenter target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealCenter_ViewBinding(final AppealCenter target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'inputContent'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.wordNumber = Utils.findRequiredViewAsType(source, R.id.wordNumber, "field 'wordNumber'", TextView.class);
    // The submit view is looked up once, then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131297583 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, which keeps
    // one tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealCenter target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.inputContent = null;
    target.inputPhone = null;
    target.wordNumber = null;
    target.submit = null;
    target.mImageRecyclerView = null;

    // Removing the listener stops the view from keeping a reference to the activity after unbind.
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
  }
}

/*
 * Binds CustomerServiceActivity's topbar, customerCenter, phoneNum and customerPhone fields under
 * a root view. It adds debouncing click listeners: customerCenter and customerPhone both call
 * onViewClicked with the clicked view, and ll_jubao calls jubao. The ll_jubao view has no field
 * and is kept only so its listener can be removed. unbind nulls the fields, detaches all three
 * listeners, and may be called only once.
 */
package com.selvobex.jiaoyu.ui.mine.customerservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * Each of these three fields holds one clickable view, so unbind can remove its listener.
   */
  private View view2131296563;

  private View view2131296564;

  private View view2131296941;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.customerCenter, "field 'customerCenter' and method 'onViewClicked'");
    target.customerCenter = Utils.castView(view, R.id.customerCenter, "field 'customerCenter'", LinearLayout.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the id switch in onViewClicked can tell this row from
        // customerPhone.
        target.onViewClicked(p0);
      }
    });
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customerPhone, "field 'customerPhone' and method 'onViewClicked'");
    target.customerPhone = Utils.castView(view, R.id.customerPhone, "field 'customerPhone'", LinearLayout.class);
    view2131296564 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap dials only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is required but is never assigned to a field; it exists here only to carry the
    // jubao click.
    view = Utils.findRequiredView(source, R.id.ll_jubao, "method 'jubao'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jubao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.customerCenter = null;
    target.phoneNum = null;
    target.customerPhone = null;

    // Removing each listener stops the views from keeping a reference to the activity after
    // unbind.
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}

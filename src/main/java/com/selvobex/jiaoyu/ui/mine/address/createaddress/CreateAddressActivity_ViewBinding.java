/*
 * Wires CreateAddressActivity's four input fields, the switch, the createNew button and the top
 * bar to their ids, routes createNew clicks to onViewClicked, and undoes all of it in unbind. The
 * activity's fields are usable only between the constructor and unbind.
 */
package com.selvobex.jiaoyu.ui.mine.address.createaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class CreateAddressActivity_ViewBinding implements Unbinder {
  private CreateAddressActivity target;

  private View createNewView;

  @UiThread
  public CreateAddressActivity_ViewBinding(CreateAddressActivity target) {
    // The decor view of the activity's window is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAddressActivity_ViewBinding(final CreateAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when its id is missing or, for the typed forms, when the view
    // is of another class, so a mismatched layout fails when binding rather than on first use.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.inputAddress, "field 'inputAddress'", EditText.class);
    target.inputDetailAddress = Utils.findRequiredViewAsType(source, R.id.inputDetailAddress, "field 'inputDetailAddress'", EditText.class);
    target.switchSpeed = Utils.findRequiredViewAsType(source, R.id.switchSpeed, "field 'switchSpeed'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.createNew, "field 'createNew' and method 'onViewClicked'");
    target.createNew = Utils.castView(view, R.id.createNew, "field 'createNew'", Button.class);
    createNewView = view;
    // DebouncingOnClickListener ignores taps that follow too quickly, which keeps a fast double
    // tap from running the checks and the store request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAddressActivity target = this.target;
    // Calling unbind twice throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputPhone = null;
    target.inputAddress = null;
    target.inputDetailAddress = null;
    target.switchSpeed = null;
    target.createNew = null;
    target.topbar = null;

    createNewView.setOnClickListener(null);
    createNewView = null;
  }
}

/*
 * Connects a MakeVipDialog to its layout. The two-argument constructor finds each required view by
 * id in the source view and assigns it to the dialog's field. It also wires clicks on the
 * checkVip, doVip and btn_vip buttons to the dialog's single onViewClicked. The three view fields
 * hold those buttons so that unbind can detach their listeners. unbind nulls the dialog's fields
 * and works once per binding.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class MakeVipDialog_ViewBinding implements Unbinder {
  private MakeVipDialog target;

  private View view2131296495;

  private View view2131296596;

  private View view2131296454;

  @UiThread
  public MakeVipDialog_ViewBinding(MakeVipDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeVipDialog_ViewBinding(final MakeVipDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.view_vip = Utils.findRequiredViewAsType(source, R.id.view_vip, "field 'view_vip'", TextView.class);
    target.vip_title = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'vip_title'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // kept for the click listener; castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.checkVip, "field 'checkVip' and method 'onViewClicked'");
    target.checkVip = Utils.castView(view, R.id.checkVip, "field 'checkVip'", Button.class);
    view2131296495 = view;
    // All three buttons call the same onViewClicked, which has to tell them apart by the view it
    // receives. The debouncing listener ignores further clicks until the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doVip, "field 'doVip' and method 'onViewClicked'");
    target.doVip = Utils.castView(view, R.id.doVip, "field 'doVip'", Button.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_btn = Utils.findRequiredView(source, R.id.layout_btn, "field 'layout_btn'");
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onViewClicked'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDouble = Utils.findRequiredViewAsType(source, R.id.ll_double, "field 'llDouble'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeVipDialog target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.view_vip = null;
    target.vip_title = null;
    target.checkVip = null;
    target.doVip = null;
    target.layout_btn = null;
    target.btnVip = null;
    target.llDouble = null;

    // Clearing the listeners stops the buttons keeping the anonymous listeners, which still refer
    // to the dialog.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}

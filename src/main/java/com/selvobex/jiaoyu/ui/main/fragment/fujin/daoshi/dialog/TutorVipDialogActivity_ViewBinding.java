/*
 * Connects TutorVipDialogActivity's mBecomeVIP and mCloseDialogIv fields to views in its window
 * and sends clicks on both to onViewClicked. The constructor stores each clicked view so unbind
 * can detach its listener. unbind nulls the target reference first, so a repeated call fails fast
 * instead of touching cleared fields.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class TutorVipDialogActivity_ViewBinding implements Unbinder {
  private TutorVipDialogActivity target;

  private View view2131296979;

  private View view2131296999;

  @UiThread
  public TutorVipDialogActivity_ViewBinding(TutorVipDialogActivity target) {
    // Uses the decor view as the search root, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorVipDialogActivity_ViewBinding(final TutorVipDialogActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws with the field name from the description
    // string, so layout mismatches surface as soon as binding runs.
    view = Utils.findRequiredView(source, R.id.mBecomeVIP, "field 'mBecomeVIP' and method 'onViewClicked'");
    target.mBecomeVIP = Utils.castView(view, R.id.mBecomeVIP, "field 'mBecomeVIP'", TextView.class);
    view2131296979 = view;
    // The debouncing listener drops clicks that come before the previous one was handled, so a
    // fast double tap on close calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
    target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
    view2131296999 = view;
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
    TutorVipDialogActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBecomeVIP = null;
    target.mCloseDialogIv = null;

    // Clearing the listeners releases the anonymous classes' reference to the activity.
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}

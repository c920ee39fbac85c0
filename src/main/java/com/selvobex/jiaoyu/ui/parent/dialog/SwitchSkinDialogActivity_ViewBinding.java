/*
 * Binds the skin dialog's views. The constructor looks up the recycler view and the parent layout
 * inside the given root, assigns them to the activity's fields, and routes debounced clicks on the
 * parent to onViewClicked. unbind clears those fields and the listener, and a second call throws
 * because the target is already null.
 */
package com.selvobex.jiaoyu.ui.parent.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class SwitchSkinDialogActivity_ViewBinding implements Unbinder {
  private SwitchSkinDialogActivity target;

  /**
   * The parent view is kept here so that unbind can detach its click listener after the activity's
   * fields are cleared.
   */
  private View view2131297346;

  @UiThread
  public SwitchSkinDialogActivity_ViewBinding(SwitchSkinDialogActivity target) {
    // The window's decor view is used as the search root, so both ids must exist in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchSkinDialogActivity_ViewBinding(final SwitchSkinDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", LinearLayout.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchSkinDialogActivity target = this.target;
    // The target doubles as a bound flag, which makes a repeated unbind fail loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.parent = null;

    view2131297346.setOnClickListener(null);
    view2131297346 = null;
  }
}

/*
 * Connects CloseMessageDialog to its layout with ButterKnife. The constructor looks up the four
 * views by id, stores them in the activity's fields, keeps its own reference to each view and
 * routes every click to onViewClicked. unbind() undoes all of that and may run only once; each
 * view must exist and have the stated type, or the lookup fails.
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

public class CloseMessageDialog_ViewBinding implements Unbinder {
  private CloseMessageDialog target;

  /**
   * These are kept apart from the activity's fields so unbind() can still remove the listeners
   * after those fields are nulled.
   */
  private View parentView;
  private View contentParentView;
  private View cancelView;
  private View okView;

  @UiThread
  public CloseMessageDialog_ViewBinding(CloseMessageDialog target) {
    // With no root given, views are searched from the decor view of the activity's window, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseMessageDialog_ViewBinding(final CloseMessageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView fails
    // if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", RelativeLayout.class);
    parentView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap on ok cannot open two evaluate dialogs.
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
    CloseMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind() call hits the exception above.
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

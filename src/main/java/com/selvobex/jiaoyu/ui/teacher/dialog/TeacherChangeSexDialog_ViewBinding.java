/*
 * Attaches TeacherChangeSexDialog to its views. It finds the two check images and the boy row,
 * girl row and parent container, and assigns all five to the dialog's fields. Only the rows and
 * the container get click listeners, and each routes to the dialog's onViewClicked. unbind clears
 * everything once and throws if it is called again.
 */
package com.selvobex.jiaoyu.ui.teacher.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class TeacherChangeSexDialog_ViewBinding implements Unbinder {
  private TeacherChangeSexDialog target;

  /**
   * These views are kept so that unbind can remove their listeners after it has nulled the
   * dialog's fields.
   */
  private View boyView;
  private View girlView;
  private View parentView;

  @UiThread
  public TeacherChangeSexDialog_ViewBinding(TeacherChangeSexDialog target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherChangeSexDialog_ViewBinding(final TeacherChangeSexDialog target, View source) {
    this.target = target;

    View view;
    // The images are only looked up and cast, with no listener; the dialog changes their drawables
    // directly.
    target.boyImg = Utils.findRequiredViewAsType(source, R.id.boyImg, "field 'boyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.boy, "field 'boy' and method 'onViewClicked'");
    target.boy = Utils.castView(view, R.id.boy, "field 'boy'", LinearLayout.class);
    boyView = view;
    // The debouncing listener ignores rapid repeat taps, which would otherwise each send a request
    // through chooseSex.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.girlImg = Utils.findRequiredViewAsType(source, R.id.girlImg, "field 'girlImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.girl, "field 'girl' and method 'onViewClicked'");
    target.girl = Utils.castView(view, R.id.girl, "field 'girl'", LinearLayout.class);
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container listener is what lets a tap on the backdrop close the dialog.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", RelativeLayout.class);
    parentView = view;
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
    TeacherChangeSexDialog target = this.target;
    // A null target means unbind already ran on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boyImg = null;
    target.boy = null;
    target.girlImg = null;
    target.girl = null;
    target.parent = null;

    // Removing the listeners drops the anonymous classes that captured the dialog.
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    parentView.setOnClickListener(null);
    parentView = null;
  }
}

/*
 * Connects TeacherAllActivity's pager and three header views to its fields, and sends clicks on
 * the header views to onViewClicked. unbind reverses this. The pager is only looked up; it gets no
 * listener and needs no private copy. The three clickable views are kept privately so their
 * listeners can be removed after the activity's fields are nulled.
 */
package com.selvobex.jiaoyu.ui.main_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class TeacherAllActivity_ViewBinding implements Unbinder {
  private TeacherAllActivity target;

  private View headerBackView;

  private View headerEditView;

  private View headerSearchView;

  @UiThread
  public TeacherAllActivity_ViewBinding(TeacherAllActivity target) {
    // Uses the window's decor view as the search root, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAllActivity_ViewBinding(final TeacherAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step, throwing when the id is
    // missing or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
    target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
    headerBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset
    // on the main thread, so a double tap on back finishes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout_edit, "field 'header_layout_edit' and method 'onViewClicked'");
    target.header_layout_edit = Utils.castView(view, R.id.header_layout_edit, "field 'header_layout_edit'", EditText.class);
    headerEditView = view;
    // The edit box gets a click listener too, which works because TeacherAllActivity makes it
    // non-focusable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
    target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
    headerSearchView = view;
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
    TeacherAllActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.header_layout_back = null;
    target.header_layout_edit = null;
    target.header_layout_btn_search = null;

    // Removing listeners drops the anonymous callbacks that hold the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerEditView.setOnClickListener(null);
    headerEditView = null;
    headerSearchView.setOnClickListener(null);
    headerSearchView = null;
  }
}

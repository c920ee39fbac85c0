/*
 * ButterKnife binding for JigouNewActivity. The constructor binds the three header views and the
 * pager to the activity's fields, and it gives each header view a listener that forwards to
 * onViewClicked. It keeps its own references to those three views, so unbind can still detach the
 * listeners after it has cleared the activity's fields. unbind may run only once.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou;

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

public class JigouNewActivity_ViewBinding implements Unbinder {
  private JigouNewActivity target;

  /**
   * These are the binding's own references to the clickable views; they are needed because unbind
   * nulls the activity's fields before it removes the listeners.
   */
  private View backView;

  private View editView;

  private View searchView;

  @UiThread
  public JigouNewActivity_ViewBinding(JigouNewActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JigouNewActivity_ViewBinding(final JigouNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
    target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // it posts, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout_edit, "field 'header_layout_edit' and method 'onViewClicked'");
    target.header_layout_edit = Utils.castView(view, R.id.header_layout_edit, "field 'header_layout_edit'", EditText.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
    target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JigouNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_layout_back = null;
    target.header_layout_edit = null;
    target.header_layout_btn_search = null;
    target.viewPager = null;

    // The listeners are removed through the stored views, because the activity's fields were set
    // to null just above.
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

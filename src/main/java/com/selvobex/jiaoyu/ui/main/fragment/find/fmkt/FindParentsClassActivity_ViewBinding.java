/*
 * Binds views from FindParentsClassActivity's layout to the activity's fields, wires four of them
 * to its onViewClicked handler, and undoes both in unbind. The constructor looks up a tab strip, a
 * pager, a back icon, a search box, a search button and a banner, and casts each to its field's
 * type. The four clickable views also get a debounced listener and are kept in this class's own
 * fields. That lets unbind detach the listeners after it has nulled the activity's fields. unbind
 * can succeed once per instance; a second call throws.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class FindParentsClassActivity_ViewBinding implements Unbinder {
  private FindParentsClassActivity target;

  private View view2131296752;

  private View view2131296754;

  private View view2131296753;

  private View view2131297543;

  @UiThread
  public FindParentsClassActivity_ViewBinding(FindParentsClassActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindParentsClassActivity_ViewBinding(final FindParentsClassActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The local view is reused for each clickable binding. It is stored in a field before its
    // listener is set so that unbind can still reach it after the activity's field is nulled.
    view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
    target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
    view2131296752 = view;
    // All four listeners forward to the single onViewClicked, which has to tell the views apart by
    // the View it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is looked up by header_layout_edit but assigned to header_layout_edit_search; the
    // quoted text only labels the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.header_layout_edit, "field 'header_layout_edit_search' and method 'onViewClicked'");
    target.header_layout_edit_search = Utils.castView(view, R.id.header_layout_edit, "field 'header_layout_edit_search'", EditText.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
    target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner field is a plain View, so no cast is needed here.
    view = Utils.findRequiredView(source, R.id.single_banner_view, "field 'single_banner_view' and method 'onViewClicked'");
    target.single_banner_view = view;
    view2131297543 = view;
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
    // Taking a local copy lets the field be cleared first, so a repeated call finds null and
    // throws instead of clearing twice.
    FindParentsClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.header_layout_back = null;
    target.header_layout_edit_search = null;
    target.header_layout_btn_search = null;
    target.single_banner_view = null;

    // Listeners are removed through this class's saved views, because the activity's fields were
    // nulled just above.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
  }
}

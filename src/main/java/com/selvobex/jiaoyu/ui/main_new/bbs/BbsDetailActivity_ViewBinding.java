/*
 * Binds the detail screen's views into the activity's fields and sends taps on the comment input
 * and the send button to the activity's onViewClicked, then undoes all of it in unbind. The
 * one-argument constructor searches the whole window for the views; the two clickable views are
 * kept in fields so that unbind can remove their listeners. Calling unbind a second time throws.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BbsDetailActivity_ViewBinding implements Unbinder {
  private BbsDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View subEditTextClickView;

  private View sendButtonClickView;

  @UiThread
  public BbsDetailActivity_ViewBinding(BbsDetailActivity target) {
    // The window's decor view is the search root, so every id below is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsDetailActivity_ViewBinding(final BbsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // click method for that error.
    view = Utils.findRequiredView(source, R.id.sub_edittext, "field 'sub_edittext' and method 'onViewClicked'");
    target.sub_edittext = Utils.castView(view, R.id.sub_edittext, "field 'sub_edittext'", EditText.class);
    subEditTextClickView = view;
    // The debouncing listener ignores a click that follows another too quickly; both bound views
    // pass themselves in, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSendMessage, "field 'buttonSendMessage' and method 'onViewClicked'");
    target.buttonSendMessage = Utils.castView(view, R.id.buttonSendMessage, "field 'buttonSendMessage'", TextView.class);
    sendButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no type check, unlike the fields above.
    target.edit_layout = Utils.findRequiredView(source, R.id.edit_layout, "field 'edit_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsDetailActivity target = this.target;
    // A second unbind lands here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.sub_edittext = null;
    target.buttonSendMessage = null;
    target.recycler = null;
    target.mSmartRefreshLayout = null;
    target.edit_layout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // as target.
    subEditTextClickView.setOnClickListener(null);
    subEditTextClickView = null;
    sendButtonClickView.setOnClickListener(null);
    sendButtonClickView = null;
  }
}

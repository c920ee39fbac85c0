/*
 * Binds DiaryFragment's views. The constructor finds the image, three text views and the relative
 * layout inside the given root, assigns them to the fragment's fields, and routes debounced image
 * clicks to onViewClicked with the clicked view. unbind nulls all five fields and detaches the
 * listener, and it throws if called a second time.
 */
package com.selvobex.jiaoyu.ui.parent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class DiaryFragment_ViewBinding implements Unbinder {
  private DiaryFragment target;

  /**
   * The clickable image is kept so that unbind can detach its listener even after the fragment's
   * field is nulled.
   */
  private View view2131297042;

  @UiThread
  public DiaryFragment_ViewBinding(final DiaryFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at bind time, with the quoted description
    // in the message.
    view = Utils.findRequiredView(source, R.id.mImageViewList, "field 'mImageViewList' and method 'onViewClicked'");
    target.mImageViewList = Utils.castView(view, R.id.mImageViewList, "field 'mImageViewList'", ImageView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so that onViewClicked's switch can match R.id.mImageViewList.
        target.onViewClicked(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.mDate, "field 'mDate'", TextView.class);
    target.mWeek = Utils.findRequiredViewAsType(source, R.id.mWeek, "field 'mWeek'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryFragment target = this.target;
    // The target doubles as a bound flag, so a second unbind throws instead of clearing
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewList = null;
    target.mContent = null;
    target.mDate = null;
    target.mWeek = null;
    target.mRelativeLayout = null;

    // This drops the listener, which holds the fragment, so the view no longer keeps the fragment
    // reachable.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}

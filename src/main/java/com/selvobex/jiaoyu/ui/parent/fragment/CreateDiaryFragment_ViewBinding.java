/*
 * Binds CreateDiaryFragment's views. The constructor finds seven views inside the given root,
 * assigns them to the fragment's fields, and routes debounced clicks on the photo-list image to
 * onViewClicked, passing the clicked view. There is only a two-argument constructor, so the caller
 * must supply the fragment's inflated root. unbind nulls all seven fields and detaches the
 * listener. A second unbind throws IllegalStateException because the target is already cleared.
 */
package com.selvobex.jiaoyu.ui.parent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class CreateDiaryFragment_ViewBinding implements Unbinder {
  private CreateDiaryFragment target;

  /**
   * The clickable view is kept separately so that unbind can still remove its listener after the
   * fragment's own field has been set to null.
   */
  private View view2131297042;

  @UiThread
  public CreateDiaryFragment_ViewBinding(final CreateDiaryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, when the id is
    // missing from the root or the view is not of the requested class.
    target.mParentsMessageSkinLeft = Utils.findRequiredViewAsType(source, R.id.mParentsMessageSkinLeft, "field 'mParentsMessageSkinLeft'", ImageView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.mTimeTextView, "field 'mTimeTextView'", TextView.class);
    target.mWeekTextView = Utils.findRequiredViewAsType(source, R.id.mWeekTextView, "field 'mWeekTextView'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", EditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // This view is looked up once and serves both the field assignment and the click wiring, as
    // the description string names both uses.
    view = Utils.findRequiredView(source, R.id.mImageViewList, "field 'mImageViewList' and method 'onViewClicked'");
    target.mImageViewList = Utils.castView(view, R.id.mImageViewList, "field 'mImageViewList'", ImageView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that the switch on its id in onViewClicked matches
        // R.id.mImageViewList.
        target.onViewClicked(p0);
      }
    });
    // This lookup runs after the listener is attached, but order does not matter here because each
    // lookup is independent of the others.
    target.mSkinRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mSkinRelativeLayout, "field 'mSkinRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDiaryFragment target = this.target;
    // The target doubles as a bound flag; once it is cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentsMessageSkinLeft = null;
    target.mTimeTextView = null;
    target.mWeekTextView = null;
    target.mContent = null;
    target.mLinearLayout = null;
    target.mImageViewList = null;
    target.mSkinRelativeLayout = null;

    // Removing the listener breaks the view's reference back to the fragment through the anonymous
    // listener.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}

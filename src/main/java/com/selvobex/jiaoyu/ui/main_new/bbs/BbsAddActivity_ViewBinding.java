/*
 * Connects the views of an inflated add-post layout to the fields of a BbsAddActivity and routes
 * taps on the submit view to the activity's onViewClicked. The two-argument constructor looks up
 * each listed view by id and fails at once if one is missing or has the wrong type. unbind later
 * clears those fields and the click listener, and may succeed only once per binding object.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class BbsAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and null afterwards, which is how a second unbind is detected.
   */
  private BbsAddActivity target;

  /**
   * Kept apart from target.submit so unbind can still detach the listener after the activity's
   * field has been cleared.
   */
  private View submitView;

  @UiThread
  public BbsAddActivity_ViewBinding(BbsAddActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BbsAddActivity_ViewBinding(final BbsAddActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.add_title = Utils.findRequiredViewAsType(source, R.id.add_title, "field 'add_title'", EditText.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'inputContent'", EditText.class);
    // Fetched as a plain View first because the same object becomes both the submit field and the
    // click target; the description names both uses for the error raised when the id is absent.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mImageRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView2, "field 'mImageRecyclerView2'", RecyclerView.class);
    // These two are bound as plain View, so any view type in the layout is accepted for them.
    target.layout_hdts = Utils.findRequiredView(source, R.id.layout_hdts, "field 'layout_hdts'");
    target.layout_hbhz = Utils.findRequiredView(source, R.id.layout_hbhz, "field 'layout_hbhz'");
    target.input_hbhz_title = Utils.findRequiredViewAsType(source, R.id.input_hbhz_title, "field 'input_hbhz_title'", EditText.class);
    target.input_hbhz_address = Utils.findRequiredViewAsType(source, R.id.input_hbhz_address, "field 'input_hbhz_address'", EditText.class);
    target.input_hbhz_name = Utils.findRequiredViewAsType(source, R.id.input_hbhz_name, "field 'input_hbhz_name'", EditText.class);
    target.input_hbhz_tel = Utils.findRequiredViewAsType(source, R.id.input_hbhz_tel, "field 'input_hbhz_tel'", EditText.class);
    target.input_hbhz_content = Utils.findRequiredViewAsType(source, R.id.input_hbhz_content, "field 'input_hbhz_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BbsAddActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; this null is what makes the check above fail on any later call.
    this.target = null;

    target.topbar = null;
    target.add_title = null;
    target.inputContent = null;
    target.submit = null;
    target.radio1 = null;
    target.radio2 = null;
    target.group = null;
    target.mImageRecyclerView = null;
    target.mImageRecyclerView2 = null;
    target.layout_hdts = null;
    target.layout_hbhz = null;
    target.input_hbhz_title = null;
    target.input_hbhz_address = null;
    target.input_hbhz_name = null;
    target.input_hbhz_tel = null;
    target.input_hbhz_content = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

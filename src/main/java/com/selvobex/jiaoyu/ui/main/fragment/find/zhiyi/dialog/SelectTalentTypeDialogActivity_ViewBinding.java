/*
 * Connects the four category options of the talent-type selector to the activity. For each option,
 * the constructor finds the view by id, casts it to AppCompatCheckedTextView and stores it in the
 * matching activity field. It keeps the view for later cleanup and attaches a debounced click
 * listener that forwards the clicked view to onViewClicked, which branches on the id. unbind
 * clears the fields and listeners and may run only once per binding.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class SelectTalentTypeDialogActivity_ViewBinding implements Unbinder {
  private SelectTalentTypeDialogActivity target;

  private View type01View;

  private View type02View;

  private View type03View;

  private View type04View;

  @UiThread
  public SelectTalentTypeDialogActivity_ViewBinding(SelectTalentTypeDialogActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTalentTypeDialogActivity_ViewBinding(final SelectTalentTypeDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout lacks this id, so a removed or renamed
    // view fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.mSelectType01, "field 'mSelectType01' and method 'onViewClicked'");
    // castView throws if the found view is not an AppCompatCheckedTextView.
    target.mSelectType01 = Utils.castView(view, R.id.mSelectType01, "field 'mSelectType01'", AppCompatCheckedTextView.class);
    // Held separately from the activity field so unbind can still remove the listener after that
    // field is nulled.
    type01View = view;
    // Repeat taps within the debounce window are dropped, so a quick double tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen pattern repeats for the second, third and fourth
    // options.
    view = Utils.findRequiredView(source, R.id.mSelectType02, "field 'mSelectType02' and method 'onViewClicked'");
    target.mSelectType02 = Utils.castView(view, R.id.mSelectType02, "field 'mSelectType02'", AppCompatCheckedTextView.class);
    type02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectType03, "field 'mSelectType03' and method 'onViewClicked'");
    target.mSelectType03 = Utils.castView(view, R.id.mSelectType03, "field 'mSelectType03'", AppCompatCheckedTextView.class);
    type03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectType04, "field 'mSelectType04' and method 'onViewClicked'");
    target.mSelectType04 = Utils.castView(view, R.id.mSelectType04, "field 'mSelectType04'", AppCompatCheckedTextView.class);
    type04View = view;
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
    SelectTalentTypeDialogActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    target.mSelectType01 = null;
    target.mSelectType02 = null;
    target.mSelectType03 = null;
    target.mSelectType04 = null;

    // Listeners are detached before the views are dropped, so the views no longer reach back to
    // the activity through the anonymous listeners.
    type01View.setOnClickListener(null);
    type01View = null;
    type02View.setOnClickListener(null);
    type02View = null;
    type03View.setOnClickListener(null);
    type03View = null;
    type04View.setOnClickListener(null);
    type04View = null;
  }
}

/*
 * Wires a JubaoActivity to its layout with ButterKnife. The constructor looks up each required
 * view under a source root, stores it in the activity's fields, and attaches debounced click
 * listeners that forward taps to the activity's handler methods. Views that only carry a listener
 * are kept in this object's own fields so that unbind can detach them later. unbind reverses the
 * work by clearing the activity's view fields and removing each listener, and it may succeed only
 * once per binding.
 */
package com.selvobex.jiaoyu.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class JubaoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private JubaoActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; rl0 to rl3 and
   * contentParent have no matching field on the activity.
   */
  private View submitView;

  private View rl0View;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View contentParentView;

  @UiThread
  public JubaoActivity_ViewBinding(JubaoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JubaoActivity_ViewBinding(final JubaoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source or the view has another
    // class, so a layout lacking one of these ids fails here rather than later on a null field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'inputContent'", EditText.class);
    target.wordNumber = Utils.findRequiredViewAsType(source, R.id.wordNumber, "field 'wordNumber'", TextView.class);
    // The submit view is fetched untyped first so the same View can be cast into the activity
    // field and also kept in submitView for unbinding.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks on bound views until its re-enable step has run on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.mImageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    // The four rows map in order to selectItemOne through selectItemFour; for example, a tap on
    // rl2 calls selectItemThree.
    view = Utils.findRequiredView(source, R.id.rl0, "method 'selectItemOne'");
    rl0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItemOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'selectItemTwo'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItemTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "method 'selectItemThree'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItemThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "method 'selectItemFour'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItemFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.contentParent, "method 'showKeyBorad'");
    contentParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showKeyBorad();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied and then cleared first, so a repeated call hits the null check and throws
    // IllegalStateException instead of touching released views.
    JubaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.inputContent = null;
    target.wordNumber = null;
    target.submit = null;
    target.mImageRecyclerView = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.iv0 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the activity and would keep it reachable through its view.
    submitView.setOnClickListener(null);
    submitView = null;
    rl0View.setOnClickListener(null);
    rl0View = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    contentParentView.setOnClickListener(null);
    contentParentView = null;
  }
}

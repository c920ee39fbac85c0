/*
 * Connects EvaluateMessageDialog's annotated fields and its click handler to the views of its
 * layout, and undoes this on unbind. The constructor finds each view by id under a source view,
 * casts it to the field's type and assigns it to the target. Each view that takes clicks also gets
 * a listener that forwards to target.onViewClicked, and it is kept in a matching field. unbind may
 * run only once: it clears the target reference, sets every bound field to null and removes each
 * listener it added.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateMessageDialog_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private EvaluateMessageDialog target;

  /**
   * Views that were given a click listener, kept so that unbind can remove it. Each holds the same
   * view as the matching field on the target.
   */
  private View parentClickView;
  private View star3ClickView;
  private View star2ClickView;
  private View star1ClickView;
  private View star4ClickView;
  private View star5ClickView;
  private View tag1ClickView;
  private View tag2ClickView;
  private View tag3ClickView;
  private View tag4ClickView;
  private View submitClickView;
  private View contentParentClickView;
  private View closeImgClickView;

  @UiThread
  public EvaluateMessageDialog_ViewBinding(EvaluateMessageDialog target) {
    // Uses the window's decor view as the root for lookups, so every id must be found somewhere in
    // the activity's window. This works only once the layout has been set as the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateMessageDialog_ViewBinding(final EvaluateMessageDialog target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first fetched as a plain View, then cast for the
    // field, stored for unbind and given a listener.
    View view;
    // findRequiredView throws when the id is missing. The description string, naming the field and
    // the method, goes into that error.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", RelativeLayout.class);
    parentClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks and then calls doClick. doClick passes
    // the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topBg, headImg and userName take no clicks. They are found and cast in one call, and they
    // get no listener or stored view.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.topBg, "field 'topBg'", ImageView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // Stars are bound in the order 3, 2, 1, 4, 5. This order has no effect, because each id is
    // looked up on its own and the activity builds its own star list in initView.
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'onViewClicked'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", ImageView.class);
    star3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'onViewClicked'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", ImageView.class);
    star2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'onViewClicked'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", ImageView.class);
    star1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'onViewClicked'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", ImageView.class);
    star4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'onViewClicked'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", ImageView.class);
    star5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each tag forwards to the same handler, which toggles that tag's checked state.
    view = Utils.findRequiredView(source, R.id.tag1, "field 'tag1' and method 'onViewClicked'");
    target.tag1 = Utils.castView(view, R.id.tag1, "field 'tag1'", AppCompatCheckedTextView.class);
    tag1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag2, "field 'tag2' and method 'onViewClicked'");
    target.tag2 = Utils.castView(view, R.id.tag2, "field 'tag2'", AppCompatCheckedTextView.class);
    tag2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag3, "field 'tag3' and method 'onViewClicked'");
    target.tag3 = Utils.castView(view, R.id.tag3, "field 'tag3'", AppCompatCheckedTextView.class);
    tag3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag4, "field 'tag4' and method 'onViewClicked'");
    target.tag4 = Utils.castView(view, R.id.tag4, "field 'tag4'", AppCompatCheckedTextView.class);
    tag4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // contentParent gets a listener too. This makes it consume taps inside the content, so those
    // taps reach its empty case in onViewClicked instead of the outer parent.
    view = Utils.findRequiredView(source, R.id.contentParent, "field 'contentParent' and method 'onViewClicked'");
    target.contentParent = Utils.castView(view, R.id.contentParent, "field 'contentParent'", ConstraintLayout.class);
    contentParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", ImageView.class);
    closeImgClickView = view;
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
    // Reads target and clears it before anything else, so a second call throws
    // IllegalStateException instead of clearing the fields again.
    EvaluateMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. After this, any code in the activity that
    // reads these fields gets null.
    target.parent = null;
    target.topBg = null;
    target.headImg = null;
    target.userName = null;
    target.star3 = null;
    target.star2 = null;
    target.star1 = null;
    target.star4 = null;
    target.star5 = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.submit = null;
    target.contentParent = null;
    target.closeImg = null;

    // Removing each listener breaks the link from the view back to the target, which the anonymous
    // listener holds.
    parentClickView.setOnClickListener(null);
    parentClickView = null;
    star3ClickView.setOnClickListener(null);
    star3ClickView = null;
    star2ClickView.setOnClickListener(null);
    star2ClickView = null;
    star1ClickView.setOnClickListener(null);
    star1ClickView = null;
    star4ClickView.setOnClickListener(null);
    star4ClickView = null;
    star5ClickView.setOnClickListener(null);
    star5ClickView = null;
    tag1ClickView.setOnClickListener(null);
    tag1ClickView = null;
    tag2ClickView.setOnClickListener(null);
    tag2ClickView = null;
    tag3ClickView.setOnClickListener(null);
    tag3ClickView = null;
    tag4ClickView.setOnClickListener(null);
    tag4ClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    contentParentClickView.setOnClickListener(null);
    contentParentClickView = null;
    closeImgClickView.setOnClickListener(null);
    closeImgClickView = null;
  }
}

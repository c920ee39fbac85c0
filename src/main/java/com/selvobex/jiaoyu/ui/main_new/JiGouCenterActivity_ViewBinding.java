/*
 * Connects the annotated fields of JiGouCenterActivity to views in its layout, attaches the click
 * listeners its @OnClick method asks for, and undoes both in unbind. The constructor looks up each
 * id under a root view, casts the view to the field's type and assigns it to the activity; Utils
 * fails with an exception naming the field when a required id is absent. Each clickable view also
 * gets a debounced listener that forwards to onViewClicked, and the view is kept in one of the
 * view fields because unbind needs it again to remove that listener. The binder is single-use:
 * after unbind the target is null and a second call throws.
 */
package com.selvobex.jiaoyu.ui.main_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class JiGouCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind checks for
   * that null to detect a repeat call.
   */
  private JiGouCenterActivity target;

  private View view2131297359;

  private View view2131296889;

  private View view2131297772;

  private View view2131297752;

  private View view2131297070;

  private View view2131297071;

  private View view2131297068;

  private View view2131297170;

  private View view2131297057;

  private View view2131297058;

  private View view2131297072;

  private View view2131297151;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set or the required lookups fail.
   */
  @UiThread
  public JiGouCenterActivity_ViewBinding(JiGouCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view follows the same pattern: find the raw view, cast it into the field,
   * remember it, then attach the forwarding listener.
   */
  @UiThread
  public JiGouCenterActivity_ViewBinding(final JiGouCenterActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // The description string names both the field and the method, so a missing or wrongly typed
    // view produces a message that points at the annotation to change.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", CircleImageView.class);
    view2131297359 = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has run
    // on the main thread, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound in one step with findRequiredViewAsType and get no listener.
    target.tvNUm4 = Utils.findRequiredViewAsType(source, R.id.tvNUm4, "field 'tvNUm4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMyIncome, "field 'mMyIncome' and method 'onViewClicked'");
    target.mMyIncome = Utils.castView(view, R.id.mMyIncome, "field 'mMyIncome'", LinearLayout.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyRelease, "field 'mMyRelease' and method 'onViewClicked'");
    target.mMyRelease = Utils.castView(view, R.id.mMyRelease, "field 'mMyRelease'", LinearLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMyFansNum = Utils.findRequiredViewAsType(source, R.id.mMyFansNum, "field 'mMyFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMyFans, "field 'mMyFans' and method 'onViewClicked'");
    target.mMyFans = Utils.castView(view, R.id.mMyFans, "field 'mMyFans'", LinearLayout.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTuiGuangNum = Utils.findRequiredViewAsType(source, R.id.mTuiGuangNum, "field 'mTuiGuangNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTuiGuang, "field 'mTuiGuang' and method 'onViewClicked'");
    target.mTuiGuang = Utils.castView(view, R.id.mTuiGuang, "field 'mTuiGuang'", LinearLayout.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlMyGroup, "field 'mLlMyGroup' and method 'onViewClicked'");
    // The field is declared as View, so no cast step is needed.
    target.mLlMyGroup = view;
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlMyWallet, "field 'mLlMyWallet' and method 'onViewClicked'");
    target.mLlMyWallet = Utils.castView(view, R.id.mLlMyWallet, "field 'mLlMyWallet'", LinearLayout.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyReleaseCourse, "field 'mMyReleaseCourse' and method 'onViewClicked'");
    target.mMyReleaseCourse = Utils.castView(view, R.id.mMyReleaseCourse, "field 'mMyReleaseCourse'", ImageView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSwitchAccount, "field 'mSwitchAccount' and method 'onViewClicked'");
    target.mSwitchAccount = Utils.castView(view, R.id.mSwitchAccount, "field 'mSwitchAccount'", TextView.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's fields first and then the listeners, and may run at most once per
   * binder.
   */
  @Override
  @CallSuper
  public void unbind() {
    JiGouCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later call fails at the check above.
    this.target = null;

    // Dropping the field references stops the activity from holding its views after unbinding.
    target.topbar = null;
    target.photo = null;
    target.ivVip = null;
    target.tvName = null;
    target.tvNUm4 = null;
    target.tvId = null;
    target.mPrice = null;
    target.mMyIncome = null;
    target.mMyRelease = null;
    target.mMyFansNum = null;
    target.mMyFans = null;
    target.mTuiGuangNum = null;
    target.mTuiGuang = null;
    target.mLlMyGroup = null;
    target.mLlMyWallet = null;
    target.mMyReleaseCourse = null;
    target.mSwitchAccount = null;

    // Each anonymous listener captures target, so a view that still held its listener would keep
    // the activity reachable; setting the listener to null breaks that link before the view field
    // is released.
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131297772.setOnClickListener(null);
    view2131297772 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
  }
}

/*
 * Binds the fields of TeacherPersonalCenterActivity to views found under a root view and attaches
 * click listeners that forward to its onViewClicked, then undoes both in unbind. The constructor
 * looks up each required id with Butter Knife's Utils helpers, which throw when the layout lacks
 * the id or the view has the wrong type, so a layout change fails at binding time rather than
 * later. Every clickable view is also kept in a private field so unbind can remove its listener
 * directly. unbind may be called only once per binding.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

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

/**
 * Implements Butter Knife's Unbinder so the owner can release the view references when it is torn
 * down.
 */
public class TeacherPersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; its being null is how a second
   * unbind is detected.
   */
  private TeacherPersonalCenterActivity target;

  private View view2131297359;

  private View view2131296889;

  private View view2131297772;

  private View view2131297752;

  private View view2131297070;

  private View view2131297071;

  private View view2131297068;

  private View view2131297151;

  private View view2131297058;

  private View view2131297072;

  private View view2131297057;

  private View view2131297060;

  private View view2131297059;

  private View view2131297170;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or every required lookup below throws.
   */
  @UiThread
  public TeacherPersonalCenterActivity_ViewBinding(TeacherPersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it and call onViewClicked on it.
   */
  @UiThread
  public TeacherPersonalCenterActivity_ViewBinding(final TeacherPersonalCenterActivity target,
      View source) {
    // Stored first so unbind can reach the activity and clear the same fields set here.
    this.target = target;

    View view;
    // The title bar is found and cast in one call and gets no listener here, because its clicks
    // are handled by the activity itself.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // The description string names both the field and the method, and is used in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", CircleImageView.class);
    // The view is kept here as well as in target.photo, so unbind can clear its listener after
    // target is gone.
    view2131297359 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks and then passes the view on, so
    // the activity's switch tells rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivVip also gets a listener, so its taps reach onViewClicked even though that switch has no
    // case for it.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131297772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onViewClicked'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only labels like mPrice are bound with findRequiredViewAsType and get no listener or
    // stored reference.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMyIncome, "field 'mMyIncome' and method 'onViewClicked'");
    target.mMyIncome = Utils.castView(view, R.id.mMyIncome, "field 'mMyIncome'", LinearLayout.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyRelease, "field 'mMyRelease' and method 'onViewClicked'");
    target.mMyRelease = Utils.castView(view, R.id.mMyRelease, "field 'mMyRelease'", LinearLayout.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fans count label is display-only; its surrounding row below handles the tap.
    target.mMyFansNum = Utils.findRequiredViewAsType(source, R.id.mMyFansNum, "field 'mMyFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMyFans, "field 'mMyFans' and method 'onViewClicked'");
    target.mMyFans = Utils.castView(view, R.id.mMyFans, "field 'mMyFans'", LinearLayout.class);
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The promotion count and the wallet balance label are display-only.
    target.mTuiGuangNum = Utils.findRequiredViewAsType(source, R.id.mTuiGuangNum, "field 'mTuiGuangNum'", TextView.class);
    target.tvNUm4 = Utils.findRequiredViewAsType(source, R.id.tvNUm4, "field 'tvNUm4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTuiGuang, "field 'mTuiGuang' and method 'onViewClicked'");
    target.mTuiGuang = Utils.castView(view, R.id.mTuiGuang, "field 'mTuiGuang'", LinearLayout.class);
    // mTuiGuang uses the same find, cast, store and listen pattern as the rows above.
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlMyGroup is declared as a plain View, so the found view is assigned without castView and
    // no type check is made.
    view = Utils.findRequiredView(source, R.id.mLlMyGroup, "field 'mLlMyGroup' and method 'onViewClicked'");
    target.mLlMyGroup = view;
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlMyWallet, "field 'mLlMyWallet' and method 'onViewClicked'");
    target.mLlMyWallet = Utils.castView(view, R.id.mLlMyWallet, "field 'mLlMyWallet'", LinearLayout.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The voice price label is display-only; the tap goes to the mLlVoiceCharge row that contains
    // it.
    target.mVoiceChargePrice = Utils.findRequiredViewAsType(source, R.id.mVoiceChargePrice, "field 'mVoiceChargePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlVoiceCharge, "field 'mLlVoiceCharge' and method 'onViewClicked'");
    target.mLlVoiceCharge = Utils.castView(view, R.id.mLlVoiceCharge, "field 'mLlVoiceCharge'", LinearLayout.class);
    view2131297060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video price label is display-only as well; mLlVideoCharge below takes the tap.
    target.mVideoChargePrice = Utils.findRequiredViewAsType(source, R.id.mVideoChargePrice, "field 'mVideoChargePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mLlVideoCharge, "field 'mLlVideoCharge' and method 'onViewClicked'");
    target.mLlVideoCharge = Utils.castView(view, R.id.mLlVideoCharge, "field 'mLlVideoCharge'", LinearLayout.class);
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMyReleaseCourse, "field 'mMyReleaseCourse' and method 'onViewClicked'");
    target.mMyReleaseCourse = Utils.castView(view, R.id.mMyReleaseCourse, "field 'mMyReleaseCourse'", ImageView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view, the role switch label, is wired the same way as the others.
    view = Utils.findRequiredView(source, R.id.mSwitchAccount, "field 'mSwitchAccount' and method 'onViewClicked'");
    target.mSwitchAccount = Utils.castView(view, R.id.mSwitchAccount, "field 'mSwitchAccount'", TextView.class);
    view2131297151 = view;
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
    TeacherPersonalCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above holds even if a later step throws.
    this.target = null;

    // Resets all twenty-one bound fields so the activity no longer refers to the views after
    // unbinding.
    target.topbar = null;
    target.photo = null;
    target.ivVip = null;
    target.tvName = null;
    target.tvId = null;
    target.mPrice = null;
    target.mMyIncome = null;
    target.mMyRelease = null;
    target.mMyFansNum = null;
    target.mMyFans = null;
    target.mTuiGuangNum = null;
    target.tvNUm4 = null;
    target.mTuiGuang = null;
    target.mLlMyGroup = null;
    target.mLlMyWallet = null;
    target.mVoiceChargePrice = null;
    target.mLlVoiceCharge = null;
    target.mVideoChargePrice = null;
    target.mLlVideoCharge = null;
    target.mMyReleaseCourse = null;
    target.mSwitchAccount = null;

    // Removes each stored listener so a late tap cannot call onViewClicked, then drops the view
    // reference.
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
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
  }
}

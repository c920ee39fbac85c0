/*
 * Connects TeacherPersonalInfoActivity's annotated fields to views in its layout and routes taps
 * to its onViewClicked. The constructor looks up each view by id, failing through Utils when a
 * required view is missing or of the wrong type. It also keeps a reference to every clickable view
 * so unbind can remove the listeners later. unbind works only once: it clears the target
 * reference, nulls the activity's fields and detaches the six click listeners.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 导师端个人中心
 */
public class TeacherPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private TeacherPersonalInfoActivity target;

  /**
   * This and the next five fields hold the clickable views only so unbind can clear their
   * listeners.
   */
  private View view2131297174;

  private View view2131297138;

  private View view2131297063;

  private View view2131297176;

  private View view2131296982;

  private View view2131297091;

  @UiThread
  public TeacherPersonalInfoActivity_ViewBinding(TeacherPersonalInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherPersonalInfoActivity_ViewBinding(final TeacherPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    // A view that is both a field and a click target is looked up once, cast to its field type,
    // stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.mUserIcon, "field 'mUserIcon' and method 'onViewClicked'");
    target.mUserIcon = Utils.castView(view, R.id.mUserIcon, "field 'mUserIcon'", CircleImageView.class);
    view2131297174 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, so a quick
    // double tap does not open a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLookIntroduction, "field 'mLookIntroduction' and method 'onViewClicked'");
    target.mLookIntroduction = Utils.castView(view, R.id.mLookIntroduction, "field 'mLookIntroduction'", RelativeLayout.class);
    view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.mBirthday, "field 'mBirthday'", TextView.class);
    target.desTxt = Utils.findRequiredViewAsType(source, R.id.desTxt, "field 'desTxt'", TextView.class);
    target.otder_title = Utils.findRequiredViewAsType(source, R.id.otder_title, "field 'otder_title'", TextView.class);
    // The four row layouts have no field on the activity; they are found only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.mPhoneRelativeLayout, "method 'onViewClicked'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUserNameRelativeLayout, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSexRelativeLayout, "method 'onViewClicked'");
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBirthdayRelativeLayout, "method 'onViewClicked'");
    view2131296982 = view;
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
    TeacherPersonalInfoActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mUserIcon = null;
    target.mLookIntroduction = null;
    target.mPhone = null;
    target.mUserName = null;
    target.mSex = null;
    target.mBirthday = null;
    target.desTxt = null;
    target.otder_title = null;

    // Removing the listeners stops the views holding the activity through the anonymous callbacks.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}

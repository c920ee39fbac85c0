/*
 * Wires TeacherReleaseCourseActivity's three radio buttons and three section layouts to its
 * fields, and sends each radio button's clicks to onViewClicked. Each radio button is found once,
 * cast, stored on the activity and in a private field, then given a debouncing listener. unbind
 * nulls the activity's fields, detaches those three listeners, and may run only once.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

/**
 * 导师端 发布课程
 */
public class TeacherReleaseCourseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone and a repeat call throws.
   */
  private TeacherReleaseCourseActivity target;

  /**
   * This and the next two fields keep the radio buttons so unbind can remove their listeners.
   */
  private View view2131297135;

  private View view2131297127;

  private View view2131297129;

  @UiThread
  public TeacherReleaseCourseActivity_ViewBinding(TeacherReleaseCourseActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherReleaseCourseActivity_ViewBinding(final TeacherReleaseCourseActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, and the quoted field name appears in the error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.mSelectVideo, "field 'mSelectVideo' and method 'onViewClicked'");
    target.mSelectVideo = Utils.castView(view, R.id.mSelectVideo, "field 'mSelectVideo'", RadioButton.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectArticle, "field 'mSelectArticle' and method 'onViewClicked'");
    target.mSelectArticle = Utils.castView(view, R.id.mSelectArticle, "field 'mSelectArticle'", RadioButton.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSelectLive, "field 'mSelectLive' and method 'onViewClicked'");
    target.mSelectLive = Utils.castView(view, R.id.mSelectLive, "field 'mSelectLive'", RadioButton.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The section layouts get no listener; the activity only shows or hides them.
    target.mReleaseVideoLinearLayout = Utils.findRequiredViewAsType(source, R.id.mReleaseVideoLinearLayout, "field 'mReleaseVideoLinearLayout'", LinearLayout.class);
    target.mReleaseArticleLinearLayout = Utils.findRequiredViewAsType(source, R.id.mReleaseArticleLinearLayout, "field 'mReleaseArticleLinearLayout'", LinearLayout.class);
    target.mReleaseLiveLinearLayout = Utils.findRequiredViewAsType(source, R.id.mReleaseLiveLinearLayout, "field 'mReleaseLiveLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherReleaseCourseActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSelectVideo = null;
    target.mSelectArticle = null;
    target.mSelectLive = null;
    target.mReleaseVideoLinearLayout = null;
    target.mReleaseArticleLinearLayout = null;
    target.mReleaseLiveLinearLayout = null;

    // Dropping the listeners stops the buttons keeping the activity alive through the anonymous
    // callbacks.
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
  }
}

/*
 * Connects TeacherApplicationIofoActivity to its layout. It finds the upload, submit and close
 * views, stores them in the activity's fields and sends a click on any of them to the activity's
 * onViewClicked. It then finds the three text inputs, which get no listener. The binding keeps its
 * own references to the three clickable views so that unbind can detach their listeners later.
 * unbind may run only once per instance: a second call finds target null and throws.
 */
package com.selvobex.jiaoyu.ui.teacher.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;

public class TeacherApplicationIofoActivity_ViewBinding implements Unbinder {
  private TeacherApplicationIofoActivity target;

  /**
   * These references are kept apart from the activity's fields because unbind clears those fields
   * first and still needs the views to remove their listeners.
   */
  private View mUploadVideoView;
  private View mSubmitView;
  private View mCloseDialogIvView;

  @UiThread
  public TeacherApplicationIofoActivity_ViewBinding(TeacherApplicationIofoActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherApplicationIofoActivity_ViewBinding(final TeacherApplicationIofoActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, Butter Knife throws an exception whose message includes the
    // description string. The cast that follows also checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.mUploadVideo, "field 'mUploadVideo' and method 'onViewClicked'");
    target.mUploadVideo = Utils.castView(view, R.id.mUploadVideo, "field 'mUploadVideo'", TextView.class);
    mUploadVideoView = view;
    // The debouncing listener drops taps that come in quick succession. All three clickable views
    // call the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCloseDialogIv, "field 'mCloseDialogIv' and method 'onViewClicked'");
    target.mCloseDialogIv = Utils.castView(view, R.id.mCloseDialogIv, "field 'mCloseDialogIv'", ImageView.class);
    mCloseDialogIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inputs have no click binding, so they are only assigned here and cleared in unbind.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", EditText.class);
    target.mCourseContent = Utils.findRequiredViewAsType(source, R.id.mCourseContent, "field 'mCourseContent'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherApplicationIofoActivity target = this.target;
    // A null target means this instance was already unbound, so a repeated unbind fails loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUploadVideo = null;
    target.mSubmit = null;
    target.mCloseDialogIv = null;
    target.mTitle = null;
    target.mCourseContent = null;
    target.mPhone = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which they
    // captured as the final target.
    mUploadVideoView.setOnClickListener(null);
    mUploadVideoView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mCloseDialogIvView.setOnClickListener(null);
    mCloseDialogIvView = null;
  }
}

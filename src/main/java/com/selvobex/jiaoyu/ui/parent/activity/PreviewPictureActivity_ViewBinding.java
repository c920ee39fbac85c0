/*
 * Sets PreviewPictureActivity's photoView field to the PhotoView with id photo_view, and clears it
 * again in unbind; the activity is held only until unbind.
 */
package com.selvobex.jiaoyu.ui.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.github.chrisbanes.photoview.PhotoView;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
  private PreviewPictureActivity target;

  @UiThread
  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target, View source) {
    this.target = target;

    // Throws with a message naming the field if the view is missing or is not a PhotoView.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPictureActivity target = this.target;
    // A second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}

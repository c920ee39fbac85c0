/*
 * Fills VideoLandscapeActivity's bar_view and player fields from views found under a root view. It
 * fails if either id is missing or the player view has the wrong type. No click handlers are wired
 * here, and unbind clears both fields and the stored target.
 */
package com.selvobex.jiaoyu.ui.main_new.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.video.MyVideoStandardLand;

public class VideoLandscapeActivity_ViewBinding implements Unbinder {
  private VideoLandscapeActivity target;

  @UiThread
  public VideoLandscapeActivity_ViewBinding(VideoLandscapeActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLandscapeActivity_ViewBinding(VideoLandscapeActivity target, View source) {
    this.target = target;

    target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.MyVideoStandard = Utils.findRequiredViewAsType(source, R.id.MyVideoStandard, "field 'MyVideoStandard'", MyVideoStandardLand.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLandscapeActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.MyVideoStandard = null;
  }
}

/*
 * Connects VideoActivity's bar_view and player fields to views found under the given root. Clicks
 * on iv_left_back go to finishActivity through a debouncing listener that drops rapid repeats.
 * unbind undoes all of this once: it nulls the fields and detaches the listener.
 */
package com.selvobex.jiaoyu.ui.main_new.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View ivLeftBackView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // The one-argument form searches the whole window from its decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
    target.MyVideoStandard = Utils.findRequiredViewAsType(source, R.id.MyVideoStandard, "field 'MyVideoStandard'", MyVideoStandard.class);
    // Fails with an error that names finishActivity if the layout has no iv_left_back.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'finishActivity'");
    ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.MyVideoStandard = null;

    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
  }
}

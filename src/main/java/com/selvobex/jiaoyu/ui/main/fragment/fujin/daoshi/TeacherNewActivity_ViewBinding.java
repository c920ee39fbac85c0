/*
 * Binds an activity's top bar and view pager by id and clears them again in unbind; a bound
 * instance must be unbound only once, since a second call throws.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class TeacherNewActivity_ViewBinding implements Unbinder {
  private TeacherNewActivity target;

  @UiThread
  public TeacherNewActivity_ViewBinding(TeacherNewActivity target) {
    // Uses the window's decor view as the search root, so both ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherNewActivity_ViewBinding(TeacherNewActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the quoted text names the field
    // in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat unbind hits the check above.
    this.target = null;

    target.topBar = null;
    target.viewPager = null;
  }
}

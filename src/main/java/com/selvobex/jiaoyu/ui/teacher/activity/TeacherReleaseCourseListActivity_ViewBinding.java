/*
 * Looks up the top bar, view pager and tab layout by id inside a source view and stores them in
 * the matching fields of a TeacherReleaseCourseListActivity, then sets those fields back to null
 * on unbind. The one-argument constructor uses the activity window's decor view as the source.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class TeacherReleaseCourseListActivity_ViewBinding implements Unbinder {
    private TeacherReleaseCourseListActivity target;

    @UiThread
    public TeacherReleaseCourseListActivity_ViewBinding(TeacherReleaseCourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherReleaseCourseListActivity_ViewBinding(TeacherReleaseCourseListActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherReleaseCourseListActivity target = this.target;
        // A second call finds target already null and throws, so each binding instance can be
        // unbound only once; target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.viewpager = null;
        target.tablayout = null;
    }
}

/*
 * Sets up a one-page tabbed screen. invoke starts it, getLayoutId names its layout, and initView
 * uses the three bound views, so they must already be set when it runs. initView titles the top
 * bar, puts one TeacherFaBuFragment in the pager and links the tab strip to that pager.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.ui.main_new.teacher.TeacherFaBuActivity;
import com.selvobex.jiaoyu.ui.teacher.fragment.TeacherFaBuFragment;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Shown after publishing a course: my published courses with their review and sale state. A
 * TeacherFaBuActivity, the host TeacherFaBuFragment casts its screen to.
 */
public class TeacherReleaseCourseListActivity extends TeacherFaBuActivity {
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    /**
     * Starts the screen with a plain intent and no extras, so everything listed comes from the
     * fragment.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, TeacherReleaseCourseListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_release_course_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("发布状态");
        List<Fragment> fragments = new ArrayList<>();
        // "1" goes to the fragment's factory unchanged; what it selects is decided in
        // TeacherFaBuFragment.
        fragments.add(TeacherFaBuFragment.newInstance("1"));
        viewpager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"我的课程"}));
        // TabLayout takes its tabs and their text from the pager's adapter, so setAdapter has to
        // come first.
        tablayout.setupWithViewPager(viewpager);
    }
}

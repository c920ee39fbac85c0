/*
 * Hosts four publication lists as swipeable tabs under the title "我的发布". initView reads the
 * requested tab index from the launch intent, builds the fragments in tab order, pairs them with
 * titles through BaseViewPagerAdapter and then selects that tab. A page listener and a tab
 * listener both record the current index in type, so swiping and tapping keep it in step. The
 * child fragments cast their context to this activity when showing a loading dialog.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.ui.teacher.fragment.TeacherFaBuFragment;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TeacherFaBuActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * List order is tab order: index 0 to 3 map to the four titles.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private BaseViewPagerAdapter adapter;
    /**
     * Index of the page last selected by swipe or tap; starts at 0.
     */
    private int type = 0;
    /**
     * Tab to open first, taken from the launch intent.
     */
    private int clickPosition = 0;
    private static final String CLICK_POSITION = "CLICK_POSITION";

    /**
     * Sends no position extra, so the screen opens on tab 0.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, TeacherFaBuActivity.class);
        context.startActivity(intent);
    }

    /**
     * Positions above 3 are ignored and nothing opens, so this entry reaches only the four
     * tabs. Negative values still pass.
     */
    public static void invoke(Context context, int clickPosition) {
        if (clickPosition > 3) {
            return;
        }
        Intent intent = new Intent(context, TeacherFaBuActivity.class);
        intent.putExtra(CLICK_POSITION, clickPosition);
        context.startActivity(intent);
    }

    private void initExtra() {
        Intent intent = getIntent();
        // A missing extra falls back to 0, the first tab.
        clickPosition = intent.getIntExtra(CLICK_POSITION, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fabu;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the pager is set up, because clickPosition is used to pick the starting
        // tab.
        initExtra();
        topbar.setTitle("我的发布");
        BbsFragment1 bbsFragment1 = new BbsFragment1();
        HomeVideoFragment homeVideo = new HomeVideoFragment();
        HbhzFragment1 fragment1 = new HbhzFragment1();
        TeacherFaBuFragment teacherFaBuFragment = TeacherFaBuFragment.newInstance("1");

        // Added in a different order from creation: the video fragment is created second but sits
        // at index 2.
        mFragments.add(bbsFragment1);
        mFragments.add(fragment1);
        mFragments.add(homeVideo);
        mFragments.add(teacherFaBuFragment);

        // Matched to mFragments by index, so reordering one needs the same change in the other.
        String[] titles = {"互动提升", "互帮互助", "微微视频","我的课程"};
        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // Both the pager and the tab are moved, starting on the tab passed to invoke.
        viewpager.setCurrentItem(clickPosition);
        tablayout.getTabAt(clickPosition).select();
        //监听viewpager翻页，记录type
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for tab taps, since setupWithViewPager links the two.
                type = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Records the same index as onPageSelected, so type ends up with the latest
                // selection either way.
                type = position;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}

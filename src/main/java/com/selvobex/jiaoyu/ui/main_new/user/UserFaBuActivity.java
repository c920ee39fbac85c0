/*
 * Hosts the user's published content in three tabs backed by a ViewPager, opening on the tab index
 * passed in the launch intent. initView reads that index, builds the three fragments and their
 * titles in matching order, links the TabLayout to the pager and selects the starting tab. The
 * page and tab listeners both copy the selected index into type.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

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
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 我的发布
 */
public class UserFaBuActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private BaseViewPagerAdapter adapter;
    private List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Index of the selected page, kept in step by both listeners; starts at 0.
     */
    private int type = 0;
    /** 传递点击下标的 Intent 键 */
    private static final String CLICK_POSITION = "CLICK_POSITION";
    /** 当前点击的下标 */
    private int clickPosition = 0;

    /**
     * 启动我的发布页面
     *
     * @param context
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, UserFaBuActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动我的发布页面
     *
     * @param context
     */
    public static void invoke(Context context, int position) {
        // Indexes above 2 launch nothing because only three tabs exist; 0 to 2 map to the tab
        // order built in initView.
        if(position > 2)
            return;
        Intent intent = new Intent(context, UserFaBuActivity.class);
        intent.putExtra(CLICK_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * 读取启动时传入的下标
     */
    private void initExtra() {
        // Without the extra, as when started by the one-argument invoke, the first tab (0) is
        // shown.
        clickPosition = getIntent().getIntExtra(CLICK_POSITION, 0);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initExtra();
        topbar.setTitle("我的发布");
        BbsFragment1 fragment1 = new BbsFragment1();//互动提升
        HomeVideoFragment fragment3 = new HomeVideoFragment();//微微视频
        HbhzFragment1 fragment4 = new HbhzFragment1();//互帮互助

        // Added in display order, so index 1 is fragment4 and index 2 is the HomeVideoFragment,
        // matching the titles below.
        mFragments.add(fragment1);
        mFragments.add(fragment4);
        mFragments.add(fragment3);
        String[] strings = {"互动提升", "互帮互助", "微微视频"};
        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, strings);
        viewpager.setAdapter(adapter);
        // The tabs are created from the adapter here, so getTabAt must come after this call.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(clickPosition);
        // Selecting the tab as well as the page keeps both on the same position.
        tablayout.getTabAt(clickPosition).select();

        // This single listener slot is separate from the listener list that setupWithViewPager
        // adds to, so the tab strip still follows swipes.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fabu;
    }

}

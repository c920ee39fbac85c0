/*
 * Shows a screen with a top bar and three swipeable tabs, each backed by its own fragment. The
 * ViewPager and TabLayout are linked, so swiping and tapping move together. Both a page listener
 * and a tab listener copy the current zero-based tab index into type.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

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
import com.selvobex.jiaoyu.ui.main_new.jigou.mysaid.JiGouMySaidFragment1;
import com.selvobex.jiaoyu.ui.main_new.jigou.mysaid.JiGouMySaidFragment2;
import com.selvobex.jiaoyu.ui.main_new.jigou.mysaid.JiGouMySaidFragment3;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class JiGouMySaidActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private BaseViewPagerAdapter adapter;

    /**
     * Order matters: the index in this list matches the index in titles, so index 0 is fragment1.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private int type = 0;
    /**
     * Index of the page shown first. It is 0 here, so the first tab opens.
     */
    private int clickPosition = 0;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, JiGouMySaidActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fabu;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我的赛点");

        JiGouMySaidFragment1 fragment1 = new JiGouMySaidFragment1();
        JiGouMySaidFragment2 fragment2 = new JiGouMySaidFragment2();
        JiGouMySaidFragment3 fragment3 = new JiGouMySaidFragment3();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);

        String[] titles = new String[]{"体育类", "艺术类", "文化类"};
        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        viewpager.setAdapter(adapter);
        // Builds the tabs from the adapter's titles. getTabAt below returns a tab only after this
        // call, and only for indexes 0 to 2.
        tablayout.setupWithViewPager(viewpager);

        viewpager.setCurrentItem(clickPosition);
        tablayout.getTabAt(clickPosition).select();

        // Records the index when a swipe settles on a page. The tab listener below records it for
        // taps, so type follows both kinds of change.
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

}

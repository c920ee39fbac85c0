/*
 * Shows the user's published content in five tabs backed by a ViewPager, optionally opening on a
 * tab the caller picks. invoke puts the tab index in the intent. initView reads it, builds the
 * five fragments and titles in matching order, links the tab bar to the pager and selects the
 * requested page. The page and tab listeners both copy the current index into type.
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
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class JiGouFaBuActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page order must match the titles array: index 0 to 4 pairs each fragment with its tab label.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private BaseViewPagerAdapter adapter;
    /**
     * Mirrors the selected index; both the page listener and the tab listener write it.
     */
    private int type = 0;

    private static final String CLICK_POSITION = "CLICK_POSITION";
    /**
     * Tab to open on; 0 when the extra is absent, as with invoke(context) without a position.
     */
    private int clickPosition = 0;

    public static void invoke(Context context) {
        Intent intent = new Intent(context, JiGouFaBuActivity.class);
        context.startActivity(intent);
    }

    /**
     * Positions above 4 return without starting the activity. 0 to 4 open on the matching
     * tab.
     */
    public static void invoke(Context context, int position) {
        if (position > 4) return;

        Intent intent = new Intent(context, JiGouFaBuActivity.class);
        intent.putExtra(CLICK_POSITION, position);
        context.startActivity(intent);
    }

    private void initExtra() {
        Intent intent = getIntent();
        clickPosition = intent.getIntExtra(CLICK_POSITION, 0);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        initExtra();

        topbar.setTitle("我的发布");

        BbsFragment1 bbsFragment = new BbsFragment1();
        HomeVideoFragment videoFragment = new HomeVideoFragment();
        JcssFaBuFragment jcssFragment = JcssFaBuFragment.newInstance();
        ZysdFaBuFragment zysdFragment = ZysdFaBuFragment.newInstance();
        HbhzFragment1 hbhzFragment = new HbhzFragment1();
        // Fragments are added in page order, not creation order: the second page is hbhzFragment,
        // which matches the second title.
        mFragments.add(bbsFragment);
        mFragments.add(hbhzFragment);
        mFragments.add(videoFragment);
        mFragments.add(jcssFragment);
        mFragments.add(zysdFragment);

        String[] titles = {"互动提升", "互帮互助", "微微视频", "精彩赛事", "智艺赛点"};
        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // setupWithViewPager has already created one tab per adapter title, so getTabAt finds a
        // tab for positions 0 to 4.
        viewpager.setCurrentItem(clickPosition);
        tablayout.getTabAt(clickPosition).select();

        // Swipes update type here and tab taps update it in the tab listener, so either path
        // leaves type equal to the shown page.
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

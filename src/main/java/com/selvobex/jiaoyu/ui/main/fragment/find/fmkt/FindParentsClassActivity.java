/*
 * Hosts three FindParentsClassFragment pages in a ViewPager with matching tabs, optionally opened
 * at a chosen tab, under a header whose search box and button open the search screen. invoke
 * passes the starting tab as an extra, and initExtra reads it back. initView builds the fragments
 * and titles in the same order, so index i of both lists belongs to the same tab. The page
 * listener and the tab listener both record the current index in type.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.ui.search.SearchActivity;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FindParentsClassActivity extends BaseActivity {

    @BindView(R.id.header_layout_back)
    ImageView header_layout_back;
    @BindView(R.id.header_layout_edit)
    EditText header_layout_edit_search;
    @BindView(R.id.header_layout_btn_search)
    TextView header_layout_btn_search;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.single_banner_view)
    View single_banner_view;

    private List<Fragment> mFragments = new ArrayList<>();
    private BaseViewPagerAdapter adapter;
    private int type = 0;
    /**
     * Intent extra key for the starting tab index.
     */
    private static final String CLICK_POSITION = "CLICK_POSITION";
    private int clickPosition = 0;

    /**
     * Starts on the first tab, because initExtra falls back to 0 when the extra is absent.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, FindParentsClassActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only positions 0 to 2 can be preselected; a larger value starts nothing at all.
     */
    public static void invoke(Context context, int position) {
        if (position > 2) return;
        Intent intent = new Intent(context, FindParentsClassActivity.class);
        intent.putExtra(CLICK_POSITION, position);
        context.startActivity(intent);
    }

    private void initExtra() {
        clickPosition = getIntent().getIntExtra(CLICK_POSITION, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_tab_fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initExtra();
        // The box cannot take focus, so a tap reaches onViewClicked and opens SearchActivity
        // instead of editing text here.
        header_layout_edit_search.setFocusable(false);
        FindParentsClassFragment1 firstFragment = new FindParentsClassFragment1();
        FindParentsClassFragment2 secondFragment = new FindParentsClassFragment2();
        FindParentsClassFragment3 thirdFragment = new FindParentsClassFragment3();

        mFragments.add(firstFragment);
        mFragments.add(secondFragment);
        mFragments.add(thirdFragment);

        single_banner_view.setVisibility(View.VISIBLE);

        // Titles are matched to mFragments by index, so both must keep the same order and count.
        String[] titles = {"家育必修", "家育理念", "家育热点"};
        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, titles);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter's titles, so it must come after
        // setAdapter and before getTabAt, which would otherwise have no tab to return. Example:
        // invoke(context, 2) makes both the pager and the tab row start on the third page.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(clickPosition);
        tablayout.getTabAt(clickPosition).select();

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // type is updated here and in onTabSelected, so both a swipe and a tab tap keep it
                // equal to the visible page.
                type = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int i = tab.getPosition();

                type = i;

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @OnClick({R.id.header_layout_btn_search, R.id.header_layout_back, R.id.header_layout_edit, R.id.single_banner_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_layout_back:
                finish();
                break;
            // The search box and the search button share one action: opening SearchActivity with
            // "6".
            case R.id.header_layout_edit:
            case R.id.header_layout_btn_search:
                SearchActivity.invoke(this, "6");
                break;

            // The banner view, made visible in initView, opens EvaluateWebActivity.
            case R.id.single_banner_view:
                EvaluateWebActivity.invoke(this);
                break;

        }
    }
}

/*
 * Shows a swipeable guide of three full-screen images. onCreate inflates the layout, binds the
 * ViewPager through ButterKnife and makes the status bar transparent. It then builds one
 * GuideFragment per image and hands them to a pager adapter. Each fragment gets its image id, and
 * whether it is the last page, through its argument Bundle. onDestroy releases the ButterKnife
 * binding.
 */
package com.selvobex.jiaoyu.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description 引导页
 */
public class GuideActivity extends FragmentActivity {

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    private Unbinder unbinder;
    /**
     * Page order follows this array; its length sets the page count and decides which page counts
     * as last.
     */
    private int[] mGuideImgResIds = new int[]{R.drawable.launch1, R.drawable.launch2, R.drawable.launch3};

    private List<Fragment> mGuideFragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide);
        unbinder = ButterKnife.bind(GuideActivity.this);
        initView();
        initData();
    }

    private void initView() {
        StatusBarUtils.transparentStatusBar(this);
    }

    private void initData() {
        for (int i = 0; i < mGuideImgResIds.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt(GuideFragment.IMG_RESOURCE_ID, mGuideImgResIds[i]);
            // True only for the final index, which is i = 2 with three images, so only that page
            // shows the enter section.
            bundle.putBoolean(GuideFragment.IS_LAST, i == mGuideImgResIds.length - 1);
            GuideFragment fragment = new GuideFragment();
            fragment.setArguments(bundle);
            mGuideFragments.add(fragment);
        }

        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mGuideFragments));
        // The limit equals the page count, so every guide page stays created while swiping.
        mViewPager.setOffscreenPageLimit(mGuideFragments.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}

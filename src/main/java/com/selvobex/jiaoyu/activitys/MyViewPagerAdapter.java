/*
 * Supplies a ViewPager with a fixed list of fragments through FragmentStatePagerAdapter, which
 * asks getItem for pages and may destroy off-screen fragments while keeping their saved state. The
 * page count is the list size, and titles come from an optional array.
 */
package com.selvobex.jiaoyu.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles;
    private List<Fragment> mFragmentList = new ArrayList<>();

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The caller's list reference is stored, so later changes to that list change what getItem
        // and getCount return.
        this.mFragmentList = fragmentList;
    }

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null && mTitles.length != 0) {

            // Once the array is non-empty, it needs at least getCount() entries; otherwise this
            // index throws ArrayIndexOutOfBoundsException.
            return mTitles[position];
        } else {

            // A null or empty titles array falls back to the base title, which PagerAdapter
            // returns as null.
            return super.getPageTitle(position);
        }

    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

}

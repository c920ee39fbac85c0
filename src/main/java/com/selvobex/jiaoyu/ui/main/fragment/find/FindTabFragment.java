/*
 * Hosts the two-page discovery tab, a ViewPager holding an FMKTFragment and a ParentFragment with
 * a TabLayout for labels, plus a search bar that opens SearchActivity. onCreateView binds the
 * views with ButterKnife, initView builds the pager from them, and onDestroyView releases that
 * binding. switchTablayout lets outside code pick a page, while the resume and pause hooks pass
 * lifecycle events on to the child fragments.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FMKTFragment;
import com.selvobex.jiaoyu.ui.main.fragment.find.parent.ParentFragment;
import com.selvobex.jiaoyu.ui.search.SearchActivity;
import com.melrarix.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现
 */

public class FindTabFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.mSearchLinearLayout)
    LinearLayout mSearchLinearLayout;
    private BaseViewPagerAdapter adapter;
    /**
     * Page order is fixed by initView: index 0 is the FMKT page and index 1 the parent page,
     * matching the titles array.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private FMKTFragment fmktFragment;
    private ParentFragment parentFragment;

    public static FindTabFragment newInstance() {
        Bundle args = new Bundle();
        FindTabFragment fragment = new FindTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_find;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With only two pages, a limit of 2 keeps both child fragments alive while the user swipes
        // between them.
        viewpager.setOffscreenPageLimit(2);
        fmktFragment = new FMKTFragment();
        parentFragment = new ParentFragment();
        mFragments.add(fmktFragment);
        mFragments.add(parentFragment);
        String[] titles = new String[]{"父母课堂","父母寄语"};
        adapter = new BaseViewPagerAdapter(getChildFragmentManager(), mFragments,titles);
        viewpager.setAdapter(adapter);
        // Tabs take their labels from the adapter's titles, so the two strings must stay
        // index-aligned with mFragments.
        tablayout.setupWithViewPager(viewpager);
    }


    /**
     * type is a page index: 0 shows the FMKT page and 1 the parent page. Calls made before the
     * view is bound, or with an index at or past the page count, are ignored.
     */
    public void switchTablayout(int type) {
        if (null != viewpager && mFragments.size() > type) {
            viewpager.setCurrentItem(type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class inflates the layout, and binding here fills the @BindView fields and
        // click handlers from that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding, which nulls the view fields and removes the click listeners. A
        // second unbind would throw.
        unbinder.unbind();
    }

    @Override
    protected void onFragmentOnResume() {
        super.onFragmentOnResume();
        // Only the FMKT page is refreshed on resume. The null check skips it until initView has
        // created it.
        if(fmktFragment!=null)
            fmktFragment.refresh();
    }

    public void onFragmentsOnPause() {
        // Calls onPause on each child directly, in page order.
        for (int i = 0; i < mFragments.size(); i++) {
            mFragments.get(i).onPause();
        }
    }

    @OnClick({R.id.mSearchLinearLayout, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSearchLinearLayout:
            case R.id.tv_search:
                // Both the search row and its text open the same search screen.
                SearchActivity.invoke(getContext(), "6");
                break;
        }
    }
}

/*
 * Shows a wallet screen with a two-segment tab strip over a view pager, plus two buttons that open
 * the recharge and cash screens. The pager holds a RechargeFragment page and a CashFragment page.
 * The tab strip and the pager listen to each other: picking a tab moves the pager, and a page
 * change highlights the matching tab. initView sets the title and builds this wiring once.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.ui.mine.mywallet.CashActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.RechargeActivity;
import com.selvobex.jiaoyu.ui.mine.mywallet.fragment.CashFragment;
import com.selvobex.jiaoyu.ui.mine.mywallet.fragment.RechargeFragment;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TeahcerWalletActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.topbar)
    TopBar topbar;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.recharge)
    Button recharge;
    @BindView(R.id.cash)
    Button cash;
    @BindView(R.id.tablayout)
    SegmentTabLayout tabLayout;
    /**
     * Order must match the fragments added in initTabLayout, because positions pass unchanged
     * between strip and pager: index 0 is RechargeFragment, index 1 is CashFragment.
     */
    private String[] mTitles = {"充值记录", "提现记录"};
    /**
     * Filled only in initTabLayout; running that method twice would append duplicate pages.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts this screen from any context without extras.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, TeahcerWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我的钱包");
        initTabLayout();
    }

    private void initTabLayout() {
        tabLayout.setTabData(mTitles);
        fragments.add(RechargeFragment.newInstance());
        fragments.add(CashFragment.newInstance());
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(this);
        // Opens on the first page, matching the strip's first segment.
        viewPager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void onTabSelect(int position) {
        // Tab index equals page index, e.g. tapping segment 1 shows the CashFragment page.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors swipes back to the strip so the highlighted segment follows the visible page.
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.recharge,R.id.cash})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; any id other than the two buttons does nothing.
        switch (view.getId()) {
            case R.id.recharge:
                RechargeActivity.invoke(this);
                break;
            case R.id.cash:
                CashActivity.invoke(this);
                break;
        }
    }
}

/*
 * Shows the wallet details as five swipeable tabs, each backed by its own fragment, and sends its
 * two buttons to the recharge and cash screens. initView builds the fragment list in the same
 * order as mTitles and hands both to a BaseViewPagerAdapter. It then links the TabLayout to the
 * ViewPager, so tapping a tab and swiping between pages stay in step. Other screens open it
 * through invoke rather than building the Intent themselves.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.ui.mine.mywallet.fragment.CashFragment;
import com.selvobex.jiaoyu.ui.mine.mywallet.fragment.Recharge1Fragment;
import com.selvobex.jiaoyu.ui.mine.mywallet.fragment.Recharge2Fragment;
import com.selvobex.jiaoyu.ui.mine.mywallet.fragment.Recharge3Fragment;
import com.selvobex.jiaoyu.ui.mine.mywallet.fragment.RechargeFragment;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.recharge)
    Button recharge;
    @BindView(R.id.cash)
    Button cash;
    @BindView(R.id.moneyTv)
    TextView moneyTv;

    /**
     * Tab titles: index i labels fragments.get(i), so this array and the fragment list must keep
     * the same length and order.
     */
    private String[] mTitles = {"收支", "课程收入", "咨询收入", "推荐提成", "提现"};
    /**
     * Filled once in initTabLayout; calling that method again would append a second set of five
     * fragments behind the first.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private int type = 0;

    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Uses topbar directly, so the bound views must already be in place when this runs.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("钱包明细");
        initTabLayout();
    }

    /**
     * Fragments are added before the adapter is built, and setupWithViewPager runs after
     * setAdapter, so the TabLayout has pages to build its tabs from.
     */
    private void initTabLayout() {
        fragments.add(RechargeFragment.newInstance());
        fragments.add(Recharge1Fragment.newInstance());
        fragments.add(Recharge2Fragment.newInstance());
        fragments.add(Recharge3Fragment.newInstance());
        fragments.add(CashFragment.newInstance());

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                type = tabPosition;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Opens on the first tab, index 0.
        viewPager.setCurrentItem(0);
    }

    /**
     * Both buttons share this handler: the view id picks the screen to open, and any other id is
     * ignored.
     */
    @OnClick({R.id.recharge, R.id.cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge:
                RechargeActivity.invoke(this);
                break;
            case R.id.cash:
                CashActivity.invoke(this);
                break;
            default:
                break;
        }
    }
}

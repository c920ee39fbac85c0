/*
 * Shows the user's wallet as two tabs, RechargeFragment first and CashFragment second, over a
 * ViewPager tied to a TabLayout. invoke is the launch helper. topbar, tabLayout and viewPager are
 * ButterKnife-injected and must be bound before initView runs; otherwise setTitle throws a
 * NullPointerException.
 */
package com.selvobex.jiaoyu.ui.main_new.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.melrarix.base.BaseActivity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.ui.mine.mywallet.fragment.CashFragment;
import com.selvobex.jiaoyu.ui.mine.mywallet.fragment.RechargeFragment;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/** My money: the balance ledger and the cash-out records in two tabs. */
public class MyMoneyActivity extends BaseActivity {
    /**
     * Left non-private because ButterKnife's generated binding writes these fields directly.
     */
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, MyMoneyActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_money;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我的钱包");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RechargeFragment.newInstance());
        fragments.add(CashFragment.newInstance());
        // The fragment order and the title order must match, since the tab labels come from this
        // array by position.
        viewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"收支明细", "提现记录"}));
        tabLayout.setupWithViewPager(viewPager);
    }
}

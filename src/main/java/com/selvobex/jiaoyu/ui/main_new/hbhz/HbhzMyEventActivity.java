/*
 * Hosts two tabs over a ViewPager: HbhzMyEventFragment1 first and HbhzMyEventFragment2 second.
 * invoke is the launch helper. setupWithViewPager takes its tab labels from the pager adapter, so
 * the fragment list and the title array must stay in the same order.
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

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
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

/** My help events: the requests I posted and the orders I took. */
public class HbhzMyEventActivity extends BaseActivity {

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, HbhzMyEventActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hbhz_my_event;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("我的事件");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HbhzMyEventFragment1());
        fragments.add(new HbhzMyEventFragment2());
        ViewPager viewPager = findViewById(R.id.viewpager);
        // One title per fragment, in the same order; adding a tab means extending both the list
        // and this array.
        viewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"我发布的", "我接的单"}));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
    }
}

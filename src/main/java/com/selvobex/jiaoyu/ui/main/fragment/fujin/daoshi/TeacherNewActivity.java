/*
 * Opens a screen whose view pager holds a single NewJiGouFragment beneath a top bar titled "机构在线".
 * invoke starts it with no extras. initView depends on topBar and viewPager already being bound.
 * It builds the fragment, wraps the one-item list in a BaseViewPagerAdapter and selects page 0.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.NewJiGouFragment;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TeacherNewActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private NewJiGouFragment daoshiKeChengFragment;

    private List<Fragment> fragments=new ArrayList<>();

    public static void invoke(Context context) {
        Intent intent=new Intent(context,TeacherNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jigou_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topBar.setTitle("机构在线");
        daoshiKeChengFragment = NewJiGouFragment.newInstance();
        fragments.add(daoshiKeChengFragment);
        BaseViewPagerAdapter viewPagerAdapter=new BaseViewPagerAdapter(getSupportFragmentManager(),fragments);
        // With one fragment in the list, index 0 is the only valid page.
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
    }

}

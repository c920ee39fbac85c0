/*
 * Shows the user-centre page: a TopBar titled "用户中心" over a one-page ViewPager holding a
 * MineFragment. The right-hand top-bar image opens SettingActivity. The screen finishes itself
 * when a BaseEvent with what 603 arrives, which SwitchRoleDialogActivity.show1 posts after a
 * direct tutor or institution switch.
 */
package com.selvobex.jiaoyu.ui.main_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.ui.main.fragment.mine.MineFragment;
import com.selvobex.jiaoyu.ui.setting.SettingActivity;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private MineFragment daoshiKeChengFragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public static void invoke(Context context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentItem(BaseEvent info) {
        // Any other event code is ignored.
        if (info.what == 603) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_framgent;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topBar.setTitle("用户中心");
        topBar.setRightImage(R.mipmap.mine_setting);
        // The settings image is the only top-bar action set up here.
        topBar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View v) {
                //设置
                SettingActivity.invoke(UserCenterActivity.this);
            }
        });
        daoshiKeChengFragment = MineFragment.newInstance();
        fragments.add(daoshiKeChengFragment);
        // The list holds one fragment, so the pager shows a single page and setCurrentItem(0)
        // selects it.
        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }
}

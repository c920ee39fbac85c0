/*
 * Shows an invite-mentor screen with three tabbed fragments, each given the team id to work with.
 * invokeInvitation puts the team id in the Intent and in a static field, then starts the activity
 * in a new task. initView reads the id from the Intent and creates the three fragments. It then
 * links the TabLayout to the ViewPager through BaseViewPagerAdapter, with one title per fragment.
 */
package com.selvobex.jiaoyu.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class InviteDaoshiActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    private BaseViewPagerAdapter adapter;

    private int clickPosition = 0;
    /**
     * Static, so the value is shared across instances; initView overwrites it with the Intent
     * extra of the activity being created.
     */
    private static String teamId;

    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public static void invokeInvitation(Context context, String teamId) {
        Intent intent = new Intent(context, InviteDaoshiActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the call work from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("teamId", teamId);
        InviteDaoshiActivity.teamId = teamId;
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_daoshi;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("邀请导师");
        teamId = getIntent().getStringExtra("teamId");
        InviteDaoshiFragment1 fragment1 = new InviteDaoshiFragment1();
        fragment1.setTeamId(teamId);
        InviteDaoshiFragment2 fragment2 = new InviteDaoshiFragment2();
        fragment2.setTeamId(teamId);
        InviteDaoshiFragment3 fragment3 = new InviteDaoshiFragment3();
        fragment3.setTeamId(teamId);

        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        // Titles line up by index with mFragments, so their order must match the order the
        // fragments are added.
        String titles[]=new String[]{"行为类导师","智艺类导师","文体类导师"};

        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments,titles);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // clickPosition stays 0 in this class, so the first tab is selected.
        viewpager.setCurrentItem(clickPosition);
        tablayout.getTabAt(clickPosition).select();
    }

}

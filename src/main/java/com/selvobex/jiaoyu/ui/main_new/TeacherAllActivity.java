/*
 * Shows a search header above a one-page ViewPager that holds a single NewServiceFragment. The
 * search box is not typed into here: tapping it or the search button opens SearchActivity with
 * "2". The back icon finishes the screen. invoke and invokeInvitation differ only in the task
 * flag.
 */
package com.selvobex.jiaoyu.ui.main_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.BaseViewPagerAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.NewServiceFragment;
import com.selvobex.jiaoyu.ui.search.SearchActivity;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TeacherAllActivity extends BaseActivity {
    @BindView(R.id.header_layout_back)
    ImageView header_layout_back;
    @BindView(R.id.header_layout_edit)
    EditText header_layout_edit;
    @BindView(R.id.header_layout_btn_search)
    TextView header_layout_btn_search;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private NewServiceFragment daoshiKeChengFragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public static void invoke(Context context) {
        Intent intent = new Intent(context, TeacherAllActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a context
     * that is not an Activity.
     */
    public static void invokeInvitation(Context context) {
        Intent intent = new Intent(context, TeacherAllActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Not focusable, so a tap reaches onViewClicked instead of raising the keyboard; searching
        // continues in SearchActivity.
        header_layout_edit.setFocusable(false);
        daoshiKeChengFragment = NewServiceFragment.newInstance();
        fragments.add(daoshiKeChengFragment);
        // The adapter pages over the fragments list, which holds exactly one entry here, so item 0
        // is the only valid page.
        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.header_layout_edit, R.id.header_layout_btn_search, R.id.header_layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The box and the button fall through to the same search call.
            case R.id.header_layout_edit:
            case R.id.header_layout_btn_search:
                SearchActivity.invoke(TeacherAllActivity.this, "2");
                break;
            case R.id.header_layout_back:
                finish();
                break;
        }
    }
}

/*
 * Activity that holds a search header and a ViewPager with a single NewJiGouFragment page. invoke
 * starts it from any Context, and initView builds the pager. The header's back button, edit field
 * and search button all go to onViewClicked, which either finishes the activity or opens
 * SearchActivity.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou;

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
import com.selvobex.jiaoyu.ui.search.SearchActivity;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class JigouNewActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.header_layout_back)
    ImageView header_layout_back;
    @BindView(R.id.header_layout_edit)
    EditText header_layout_edit;
    @BindView(R.id.header_layout_btn_search)
    TextView header_layout_btn_search;

    public static void invoke(Context context) {
        Intent intent = new Intent(context, JigouNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The edit field takes no focus, so tapping it gives a click that opens SearchActivity
        // instead of starting text entry.
        header_layout_edit.setFocusable(false);

        daoshiKeChengFragment = NewJiGouFragment.newInstance();
        fragments.add(daoshiKeChengFragment);
        // fragments is already an empty list here, even though it is declared further down,
        // because field initializers run before initView.
        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // With a single page, 0 is the only valid index.
        viewPager.setCurrentItem(0);
    }

    private List<Fragment> fragments = new ArrayList<>();
    private NewJiGouFragment daoshiKeChengFragment;

    @OnClick({R.id.header_layout_back, R.id.header_layout_edit, R.id.header_layout_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_layout_back:
                finish();
                break;
            case R.id.header_layout_edit:
            // The edit field and the search button both open SearchActivity with the same
            // argument.
            case R.id.header_layout_btn_search:
                SearchActivity.invoke(this, "1");
                break;
        }
    }

}

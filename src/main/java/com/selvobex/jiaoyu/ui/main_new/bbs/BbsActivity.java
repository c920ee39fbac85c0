/*
 * Screen that shows a banner of recommended entries above a two-tab pager. initView builds the
 * tabs and calls initBaner, which sets the banner click handler and then posts to the
 * recommendation endpoint. A non-empty response is copied into bannerDatas, which the click
 * handler indexes by banner position, so both must stay in the same order. Tapping the header's
 * edit box or its search button opens SearchActivity with type "4", and the back icon closes the
 * screen.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.TjTeacherBean;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzFragment1;
import com.selvobex.jiaoyu.ui.search.SearchActivity;
import com.selvobex.jiaoyu.utils.BannerUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BbsActivity extends BaseActivity {
    @BindView(R.id.header_layout_back)
    ImageView header_layout_back;
    @BindView(R.id.header_layout_edit)
    EditText header_layout_edit;
    @BindView(R.id.header_layout_btn_search)
    TextView header_layout_btn_search;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Order here sets tab order: index 0 is BbsFragment1 and index 1 is HbhzFragment1, matching
     * the title array built in initView.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private BaseViewPagerAdapter adapter;
    private static final String CLICK_POSITION = "CLICK_POSITION";
    /**
     * Tab shown when the screen opens; nothing in this class changes it, so the first tab is
     * selected.
     */
    private int clickPosition = 0;

    /**
     * Starts the screen with no extras; nothing in this class reads the Intent.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, BbsActivity.class));
    }


    /**
     * One handler for three header views: back finishes, while the edit box and the search button
     * both open SearchActivity with the same type string "4".
     */
    @OnClick({R.id.header_layout_back, R.id.header_layout_edit, R.id.header_layout_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_layout_back:
                finish();
                break;
            case R.id.header_layout_edit:
            case R.id.header_layout_btn_search:
                SearchActivity.invoke(this, "4");
                break;
        }
    }


    /**
     * Copy of the last non-empty banner response, kept in display order so a banner position maps
     * straight to its entry; null until that response arrives.
     */
    private ArrayList<TjTeacherBean.DataBean> bannerDatas;

    void initBaner() {
        // The listener reads bannerDatas only at click time, so it sees whatever the request
        // callback stored.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Routes by banner_type: "4" opens BbsDetailActivity and "5" opens
                // HbhzDetailActivity, both with banner_teacherid as the id; any other type does
                // nothing.
                if ("4".equals(bannerDatas.get(position).getBanner_type())) {
                    BbsDetailActivity.invoke(BbsActivity.this, bannerDatas.get(position).getBanner_teacherid());
                } else if ("5".equals(bannerDatas.get(position).getBanner_type())) {
                    HbhzDetailActivity.invoke(BbsActivity.this, bannerDatas.get(position).getBanner_teacherid());
                }
            }
        });
        // The request sends an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        Http.post("http://api.edu-app.example:10000/api/nearby/tj_bbs", params, new BeanCallback<TjTeacherBean>(TjTeacherBean.class) {
            @Override
            public void onSuccess(TjTeacherBean o, Call call, Response response) {
                List<TjTeacherBean.DataBean> dataBeans = o.getData();
                // Missing or empty data hides the banner rather than showing an empty slider.
                if (dataBeans != null && dataBeans.size() > 0) {
                    bannerDatas = new ArrayList<>();
                    bannerDatas.addAll(dataBeans);
                    List<String> imageSourceList = new ArrayList<>();
                    List<String> headerTitles = new ArrayList<>();
                    // Titles and image URLs are filled in one pass, so index i in each list and in
                    // bannerDatas is the same entry; three entries give positions 0, 1 and 2 in
                    // all three.
                    for (int i = 0; i < dataBeans.size(); i++) {
                        headerTitles.add(dataBeans.get(i).getBanner_title());
                        imageSourceList.add(dataBeans.get(i).getBanner_url());
                    }
                    BannerUtil.setImages(banner, imageSourceList, headerTitles);
                } else {
                    banner.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bbs;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The edit box cannot take focus, so no keyboard opens here; a tap goes to onViewClicked
        // and opens the search screen instead.
        header_layout_edit.setFocusable(false);
        initBaner();
        BbsFragment1 mFragment1 = new BbsFragment1();
        HbhzFragment1 hbhzFragment1 = new HbhzFragment1();
        mFragments.add(mFragment1);
        mFragments.add(hbhzFragment1);
        // One title per fragment, in the same order as mFragments.
        String title[] = {"互动提升", "互帮互助"};
        adapter = new BaseViewPagerAdapter(getSupportFragmentManager(), mFragments, title);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the pager's adapter, so it must follow
        // setAdapter; the tab lookup below relies on those tabs existing.
        tablayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(clickPosition);
        tablayout.getTabAt(clickPosition).select();
    }
}

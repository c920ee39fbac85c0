/*
 * Sets up a screen with a top bar, a list and a refresh layout, and returns its layout resource
 * from getLayoutId.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ShouZhiRecorederActivity extends BaseActivity{


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topBar.setTitle("收支记录");
        // Pull-to-refresh is switched off before RefreshHelper.setSettings gets the listeners;
        // both listener bodies are empty, so neither callback does any work here.
        mSmartRefreshLayout.setEnableRefresh(false);
        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        // This layout must contain the topBar, recycler and mSmartRefreshLayout ids, since the
        // binding throws when any is missing.
        return R.layout.activity_shou_zhi_recoreder;
    }
}

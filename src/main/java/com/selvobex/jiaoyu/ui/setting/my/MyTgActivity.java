/*
 * Shows a pull-to-refresh, paged list of entries fetched from the server, each with an avatar,
 * nickname and creation time. The page counter is shared state: onResume and onRefresh reset it to
 * 1, and onLoadMore increments it. initData posts the current page. When the result is 1, it
 * replaces the list for page 1 or appends for later pages, then tells the refresh layout whether
 * more data remains. The adapter holds the same dataList instance, so the screen updates by
 * changing that list and calling notifyDataSetChanged.
 */
package com.selvobex.jiaoyu.ui.setting.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyTgActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.mTopBar)
    TopBar topbar;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyTgAdapter adapter;
    /**
     * Shared with the adapter by reference; it is cleared and refilled in place, never reassigned,
     * so the adapter always sees the current rows.
     */
    private List<MyTgBeen.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * 1-based page index, sent as the "page" parameter.
     */
    private int page = 1;


    public static void invoke(Context context) {
        Intent intent = new Intent(context, MyTgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我的推广");
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyTgAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        // A short list that does not fill the screen cannot trigger load-more.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        adapter.setEmptyView(getEmptyLayoutView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen reloads from the first page, discarding any appended pages.
        page = 1;
        initData();
    }

    private void initData() {
        HashMap<String, String> pamar = new HashMap<>();
        pamar.put("page", String.valueOf(page));
        Http.post("http://api.learning.example:10000/api/user/my_tg_list", pamar, new BeanCallback<MyTgBeen>(MyTgBeen.class) {
            @Override
            public void onSuccess(MyTgBeen myTgBeen, Call call, Response response) {
                // Any result other than 1 only stops both spinners; the list and the page counter
                // are left as they were.
                if (myTgBeen.result != 1) {
                    // The callback can run after unbind has nulled the bound views, hence the null
                    // checks.
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                List<MyTgBeen.DataBean.ListBean> data = myTgBeen.getData().getList();
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(data);
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                } else {
                    dataList.addAll(data);
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                        // An empty page marks the end. For example, if page 3 returns no rows,
                        // load-more stays off until a refresh on page 1 clears the flag.
                        mSmartRefreshLayout.setNoMoreData(data.isEmpty());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuiguang_qrcode;
    }
}

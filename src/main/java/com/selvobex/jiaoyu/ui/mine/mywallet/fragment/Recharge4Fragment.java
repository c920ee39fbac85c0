/*
 * Shows a paged list of recharge records requested with currType 4, in a RecyclerView inside a
 * SmartRefreshLayout. initView builds the list and registers refresh and load-more listeners, and
 * onResume loads page 1. Every load goes through initData, whose callback merges the returned page
 * into the shared beens list and hands the whole list to the adapter. The page field keeps the
 * last page that loaded, so load-more asks for the one after it.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.mine.mywallet.adapter.RechargeAdapter;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.RechargeRecordBeen;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class Recharge4Fragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private View mEmptyView;
    private RechargeAdapter adapter;
    /**
     * Records shown so far. A refresh clears it, a load-more appends to it, and then it is passed
     * to the adapter whole.
     */
    private List<RechargeRecordBeen.ListBean> beens = new ArrayList<>();
    /**
     * Last page number that came back successfully. It starts at 0 and is written only inside the
     * success callback.
     */
    private int page;


    public static Recharge4Fragment newInstance() {
        return new Recharge4Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initRecycler();

        // Inflated once without a parent and reused as the adapter's empty view whenever the
        // merged list is empty.
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_my_wallet_recycler, null, false);

        RefreshHelper.setSettings(mSmartRefreshLayout, new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, replacing any pages loaded earlier.
        initData(true);
    }

    private void initRecycler() {
        // Switches off pull-to-refresh at this point, while onResume still triggers its own
        // refresh on every resume.
        mSmartRefreshLayout.setEnableRefresh(false);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new RechargeAdapter(null);

        recycler.setAdapter(adapter);
    }

    private void initData(final boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        // A refresh always asks for page 1 and a load-more asks for page + 1. For example, after
        // pages 1 and 2 have loaded, page is 2 and the request is for 3.
        final int requestPage = isRefresh ? 1 : page + 1;

        map.put("page", String.valueOf(requestPage));
        map.put("currType", "4");

        Http.post("http://api.edu-app.example:10000/api/recharge/log1", map, new BeanCallback<RechargeRecordBeen>(RechargeRecordBeen.class) {
            @Override
            public void onSuccess(RechargeRecordBeen been, Call call, Response response) {
                // page moves only on success, so a failed load-more leaves it unchanged and the
                // next attempt asks for the same page again.
                page = requestPage;
                if (isRefresh) {
                    // The bound view field can be nulled by unbind before the response arrives,
                    // hence the check.
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishRefresh();
                    beens.clear();
                } else {
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishLoadMore();
                }
                // A refresh that returns 20 items ends with exactly those 20, while a load-more
                // that returns 20 grows a 20-item list to 40.
                beens.addAll(been.getList());

                // With nothing merged, the adapter gets null data and the inflated empty view is
                // shown instead.
                if (beens.size() == 0) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(mEmptyView);
                } else {
                    adapter.setNewData(beens);
                }
            }
        });
    }

}

/*
 * Shows a paged list of records posted for with currType 1, in a RecyclerView inside a
 * SmartRefreshLayout. Recharge2Fragment and Recharge3Fragment send 2 and 3 to the same endpoint.
 * initView builds the adapter and hooks the refresh and load-more listeners to initData. onResume
 * reloads page 1 each time. The success callback records the page, stops the matching spinner,
 * then clears or extends beens before giving it to the adapter, so beens and page carry state
 * between requests.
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

import okhttp3.Call;
import okhttp3.Response;

public class Recharge1Fragment extends BaseFragment {

    /**
     * No Bundle is set, so every instance starts at page 0 with an empty list.
     */
    public static Recharge1Fragment newInstance(){
        return new Recharge1Fragment();
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Inflated with no parent. It is shown only after the adapter receives it through
     * setEmptyView.
     */
    private View mEmptyView;

    @Override
    public void onResume() {
        super.onResume();
        // Fires on first display and on each return, so every resume drops pages added by
        // load-more and starts over from page 1.
        initData(true);
    }

    private RechargeAdapter adapter;
    /**
     * The adapter receives this list object itself. Refresh empties it and load-more appends, so
     * it holds every page since the last refresh.
     */
    private List<RechargeRecordBeen.ListBean> beens = new ArrayList<>();
    /**
     * Page of the last successful response, or 0 before any, so an initial load-more requests page
     * 1.
     */
    private int page = 0;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Creates adapter before anything can trigger initData, whose callback dereferences it.
        initRecycler();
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

    private void initRecycler() {
        // Pull-down refresh is switched off here, before RefreshHelper is given the layout.
        mSmartRefreshLayout.setEnableRefresh(false);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Empty at first. Rows arrive only through setNewData in the callback below.
        adapter = new RechargeAdapter(null);
        recycler.setAdapter(adapter);
    }

    /**
     * Loads one page. A refresh asks for page 1. Load-more asks for 2, 3 and so on. page
     * advances only when the response arrives.
     */
    private void initData(final boolean isRefresh){
        HashMap<String, String> map = new HashMap<>();

        final int requestPage = isRefresh ? 1 : page + 1;
        map.put("page", String.valueOf(requestPage));
        // The constant 1 is what separates this list from the other two fragments that query the
        // same endpoint.
        map.put("currType", String.valueOf(1));
        Http.post("http://api.wallet.example:10000/api/recharge/log1", map, new BeanCallback<RechargeRecordBeen>(RechargeRecordBeen
                .class) {
            @Override
            public void onSuccess(RechargeRecordBeen been, Call call, Response response) {
                // Recorded before the list changes. For example, with page at 4, a successful
                // load-more makes it 5, and a successful refresh sets it to 1.
                page = requestPage;
                if (isRefresh){
                    if (mSmartRefreshLayout !=null)
                    mSmartRefreshLayout.finishRefresh();

                    // Cleared on arrival rather than at send time, so the old rows stay visible
                    // while page 1 is in flight.
                    beens.clear();
                } else {
                    if (mSmartRefreshLayout !=null)
                    mSmartRefreshLayout.finishLoadMore();

                }
                // getList() must not return null, since ArrayList.addAll throws
                // NullPointerException on null. An empty list adds nothing.
                beens.addAll(been.getList());


                // Zero rows is possible only if nothing has arrived since the last refresh, for
                // example when page 1 held no items.
                if (beens.size()==0){

                    adapter.setNewData(null);

                    // Relies on initView having inflated mEmptyView.
                    adapter.setEmptyView(mEmptyView);

                } else {

                    adapter.setNewData(beens);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }
}

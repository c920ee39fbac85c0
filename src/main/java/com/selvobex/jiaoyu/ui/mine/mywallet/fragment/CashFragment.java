/*
 * Shows a paged list of records fetched by POST, in a RecyclerView inside a SmartRefreshLayout.
 * initView sets up the adapter and the refresh and load-more listeners, and every resume reloads
 * page 1. initData posts the page number. In its success callback it records the page, stops the
 * matching spinner, then replaces or extends the shared beens list before handing it to the
 * adapter. beens and page are the state carried between requests.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.mine.mywallet.adapter.CashAdapter;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.CashRecordBeen;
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

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提现记录
 */

public class CashFragment extends BaseFragment {

    /**
     * Takes no arguments and sets no Bundle, so every instance starts at page 0 with an empty
     * list.
     */
    public static CashFragment newInstance(){
        return new CashFragment();
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Inflated with a null parent, so it belongs to no layout until the adapter receives it as its
     * empty view.
     */
    private View mEmptyView;

    private CashAdapter adapter;

    /**
     * The adapter is handed this list itself. Refresh clears it and load-more appends to it, so it
     * holds every page loaded since the last refresh.
     */
    private ArrayList<CashRecordBeen.ListBean> beens = new ArrayList<>();
    /**
     * Last page loaded successfully. It is 0 before any response, so a first load-more asks for
     * page 1.
     */
    private int page = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any request: it creates adapter, which the callback in initData
        // dereferences.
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

    /**
     * Loads one page. A refresh asks for page 1. Load-more
     * asks for the next page, for example 1, then 2, then 3. page advances only when the response
     * arrives.
     */
    private void initData(final boolean isRefresh){
        HashMap<String, String> map = new HashMap<>();
        final int requestPage = isRefresh ? 1 : page + 1;
        map.put("page", String.valueOf(requestPage));
        Http.post("http://api.wallet.example:10000/api/withdraw/log", map, new BeanCallback<CashRecordBeen>
                (CashRecordBeen.class) {
            @Override
            public void onSuccess(CashRecordBeen been, Call call, Response response) {
                // Set before the list changes. For example, with page at 2, a successful load-more
                // sets it to 3, and a successful refresh sets it back to 1.
                page = requestPage;
                if (isRefresh){
                    if (mSmartRefreshLayout !=null)
                    mSmartRefreshLayout.finishRefresh();

                    // Clearing on arrival rather than at send time keeps the old rows on screen
                    // until the new page 1 is in hand.
                    beens.clear();
                } else {
                    if (mSmartRefreshLayout !=null)
                    mSmartRefreshLayout.finishLoadMore();

                }
                // getList() must return a non-null list, because ArrayList.addAll throws
                // NullPointerException on null. An empty page adds nothing.
                beens.addAll(been.getList());


                // Size 0 is reached only when nothing has arrived since the last refresh, for
                // example when page 1 came back with no items.
                if (beens.size()==0){

                    adapter.setNewData(null);

                    // Depends on mEmptyView having been inflated in initView.
                    adapter.setEmptyView(mEmptyView);

                } else {

                    adapter.setNewData(beens);
                }
            }
        });
    }

    private void initRecycler() {
        // Pull-down refresh is disabled here, before RefreshHelper receives the layout.
        mSmartRefreshLayout.setEnableRefresh(false);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Starts with no data. Rows arrive only through setNewData in initData.
        adapter = new CashAdapter(null);
        recycler.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads page 1 and drops any pages
        // added by load-more.
        initData(true);
    }
}

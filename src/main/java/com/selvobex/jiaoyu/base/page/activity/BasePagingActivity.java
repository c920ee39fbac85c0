/*
 * Base activity for a paged RecyclerView list backed by a BaseQuickAdapter, with optional
 * pull-to-refresh. initRecycler wires the adapter, the placeholder views and the listeners. A pull
 * calls onRefresh, which resets mPage and calls refreshData, and reaching the list end calls
 * onLoadMoreRequested, which calls loadData. Subclasses deliver results to returnData, which
 * appends during a load-more and otherwise replaces the list, or they report failure to
 * onErrorData.
 */
package com.selvobex.jiaoyu.base.page.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.adapter.ItemAnimator;
import com.selvobex.jiaoyu.base.page.MyAdapterSetting;
import com.melrarix.base.BaseActivity;

import java.util.List;

public abstract class BasePagingActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Reset to 0 on refresh and decremented when a load-more fails. Nothing here increments it, so
     * a subclass that advances it before a request retries that page: page 3 fails and mPage drops
     * back to 2.
     */
    protected int mPage = 0;

    /**
     * These placeholders stay null until initRecycler inflates them, so returnData and onErrorData
     * must not run before initRecycler.
     */
    protected View mLoadingView;
    protected View mErrorView;
    protected View mEmptyView;

    private void initEmptyView() {
        mLoadingView = LayoutInflater.from(this).inflate(R.layout.recycler_loading_bilibili, null, false);
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.recycler_empty, null, false);
        mErrorView = LayoutInflater.from(this).inflate(R.layout.recycler_error, null, false);
    }

    protected abstract RecyclerView getRecyclerView();

    protected abstract SwipeRefreshLayout getSwipeRefreshLayout();

    protected abstract BaseQuickAdapter getAdapter();

    protected void initRecycler(LinearLayoutManager layoutManager) {
        initEmptyView();
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().setAdapter(getAdapter());
        getAdapter().openLoadAnimation(new ItemAnimator());
        getAdapter().isFirstOnly(false);
        getAdapter().setEmptyView(mLoadingView);
        // When a subclass's settings disable load-more, no load-more listener is registered and
        // the adapter never calls onLoadMoreRequested.
        if (getMyAdapterSettings().isEnableLoadMore()) {
            getAdapter().setOnLoadMoreListener(this, getRecyclerView());
        }
        // The refresh layout is optional, and every use of it is null-checked.
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setColorSchemeResources(R.color.colorAccent);
            getSwipeRefreshLayout().setOnRefreshListener(this);
        }
    }

    protected void returnData(List<T> mData) {
        // A result that arrives while pull-to-refresh is showing is treated as a refresh, even if
        // the adapter also reports a load-more in progress.
        boolean refreshing = getSwipeRefreshLayout() != null && getSwipeRefreshLayout().isRefreshing();
        if (!refreshing && getAdapter() != null && getAdapter().isLoading()) {
            // A null or empty page ends load-more, and a non-empty page is appended and completes
            // it.
            if (mData == null || mData.size() == 0) {
                getAdapter().loadMoreEnd();
            } else {
                getAdapter().addData(mData);
                getAdapter().loadMoreComplete();
            }
            return;
        }
        if (getSwipeRefreshLayout() != null && getSwipeRefreshLayout().isRefreshing()) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
        // An empty first page clears the list and replaces the loading placeholder with the empty
        // view.
        if(mData == null || mData.size() == 0){
            getAdapter().setNewData(null);
            getAdapter().setEmptyView(mEmptyView);
            return;
        }
        getAdapter().setNewData(mData);
        try {
            // Turns load-more off when the first page does not fill the visible list.
            getAdapter().disableLoadMoreIfNotFullPage();
        } catch (Exception e) {
            new Exception("initRecycler() 没初始化！！！");
            e.printStackTrace();
        }
    }

    protected void onErrorData() {
        if (getSwipeRefreshLayout() != null && getSwipeRefreshLayout().isRefreshing()) {
            getSwipeRefreshLayout().setRefreshing(false);
        }
        // Only a failed load-more rolls mPage back. A failed refresh just shows the error view.
        if (getAdapter() != null && getAdapter().isLoading()) {
            getAdapter().loadMoreFail();
            mPage--;
        }
        getAdapter().setEmptyView(mErrorView);
    }

    protected abstract void loadData();

    protected abstract void refreshData();

    @Override
    public void onRefresh() {
        mPage = 0;
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setRefreshing(true);
        }
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        getAdapter().setEnableLoadMore(true);
        loadData();
    }

    /**
     * Builds fresh defaults on each call. Override it to return settings with load-more disabled.
     */
    protected MyAdapterSetting getMyAdapterSettings(){
        return new MyAdapterSetting();
    }
}

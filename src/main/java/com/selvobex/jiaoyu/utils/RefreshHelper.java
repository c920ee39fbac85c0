package com.selvobex.jiaoyu.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshHelper {

    /**
     * Pull-down refresh and load-more for a paged list. Whether refresh is enabled is left to the
     * caller; load-more only fires once the list fills the screen.
     */
    public static void setSettings(SmartRefreshLayout layout, OnRefreshListener refresh, OnLoadMoreListener loadMore) {
        layout.setOnRefreshListener(refresh);
        layout.setOnLoadMoreListener(loadMore);
        layout.setEnableLoadMore(loadMore != null);
        layout.setEnableLoadMoreWhenContentNotFull(false);
    }
}

/*
 * Options read by the paging base activities. Load-more is enabled unless a subclass supplies
 * settings that turn it off.
 */
package com.selvobex.jiaoyu.base.page;

public class MyAdapterSetting {
    private boolean isEnableLoadMore = true;

    public boolean isEnableLoadMore() {
        return isEnableLoadMore;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        isEnableLoadMore = enableLoadMore;
    }
}

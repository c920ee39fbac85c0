package com.selvobex.jiaoyu.been;

public class SearchResultsBean {
    public static class DataBean {
    }
}

package com.selvobex.jiaoyu.been;

public class RecommendLiveBean {
    public static class DataBean {
    }
}

package com.selvobex.jiaoyu.been;

public class MatchListBean {
    public static class DataBean {
    }
}

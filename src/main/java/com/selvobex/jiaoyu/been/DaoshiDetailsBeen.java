package com.selvobex.jiaoyu.been;

public class DaoshiDetailsBeen {
    public static class DataBean {
    }
}

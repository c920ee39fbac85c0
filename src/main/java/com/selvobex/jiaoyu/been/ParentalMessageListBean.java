package com.selvobex.jiaoyu.been;

public class ParentalMessageListBean {
    public static class DataBean {
    }
}

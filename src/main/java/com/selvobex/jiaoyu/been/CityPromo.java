package com.selvobex.jiaoyu.been;

public class CityPromo {
    public static class DataBean {
    }
}

package com.selvobex.jiaoyu.ui.mine.myjifen;

public class MyJiFenBeen {
    public static class DataBean {
        public static class IntegralDetailBean {
        }
    }
}

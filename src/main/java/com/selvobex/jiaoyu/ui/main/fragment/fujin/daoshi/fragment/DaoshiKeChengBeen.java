package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.fragment;

public class DaoshiKeChengBeen {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

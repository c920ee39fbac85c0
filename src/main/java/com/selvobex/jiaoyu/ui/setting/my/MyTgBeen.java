package com.selvobex.jiaoyu.ui.setting.my;

public class MyTgBeen {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

package com.selvobex.jiaoyu.ui.mine.myclss;

public class MineClassBeen {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

package com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been;

public class FMKTBeen {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

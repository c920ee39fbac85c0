package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all.been;

public class BanxingAllBeen {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been;

public class JiGouDetailBeen {
    public static class DataBean {
        public static class ClassBean {
        }
        public static class MatchBean {
        }
    }
}

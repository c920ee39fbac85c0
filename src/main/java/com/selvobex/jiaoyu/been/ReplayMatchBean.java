package com.selvobex.jiaoyu.been;

public class ReplayMatchBean {
    public static class DataBean {
        public static class ListBeanX {
            public static class ListBean {
            }
        }
        public static class PopularBean {
        }
    }
}

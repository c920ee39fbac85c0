package com.selvobex.jiaoyu.been;

public class CourseListBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

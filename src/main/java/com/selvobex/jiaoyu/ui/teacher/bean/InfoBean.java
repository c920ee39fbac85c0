package com.selvobex.jiaoyu.ui.teacher.bean;

public class InfoBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

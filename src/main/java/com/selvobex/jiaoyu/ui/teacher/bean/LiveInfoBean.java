package com.selvobex.jiaoyu.ui.teacher.bean;

public class LiveInfoBean {
    public static class DataBean {
    }
}

package com.selvobex.jiaoyu.been;

public class ClassDetailsBeen {
    public static class DataBean {
    }
}

package com.selvobex.jiaoyu.been;

public class ParentBean {
    public static class DataBean {
    }
}

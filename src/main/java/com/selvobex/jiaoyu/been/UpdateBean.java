package com.selvobex.jiaoyu.been;

public class UpdateBean {
    public static class DataBean {
    }
}

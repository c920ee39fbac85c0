package com.selvobex.jiaoyu.been;

public class CheckWaitBeen {
    public static class DataBean {
    }
}

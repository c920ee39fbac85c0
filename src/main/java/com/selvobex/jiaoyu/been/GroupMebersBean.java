package com.selvobex.jiaoyu.been;

public class GroupMebersBean {
    public static class DataBean {
    }
}

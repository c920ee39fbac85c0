package com.selvobex.jiaoyu.been;

public class NearbyTeacherBean {
    public static class DataBean {
    }
}

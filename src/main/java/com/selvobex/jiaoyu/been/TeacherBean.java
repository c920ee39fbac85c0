package com.selvobex.jiaoyu.been;

public class TeacherBean {
    public static class DataBean {
    }
}

package com.selvobex.jiaoyu.ui.main_new.teacher;

public class FieldBeen {
    public static class DataBean {
    }
}

package com.selvobex.jiaoyu.ui.teacher.bean;

public class TeacherFansBeen {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

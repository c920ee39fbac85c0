package com.selvobex.jiaoyu.ui.teacher.bean;

public class TeacherInfoBean {
    public static class DataBean {
        public static class InfoBean {
        }
    }
}

package com.selvobex.jiaoyu.ui.teacher.bean;

public class TeacherIncomeDetailsBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

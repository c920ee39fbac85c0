package com.selvobex.jiaoyu.been;

public class ConsultationRecordBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

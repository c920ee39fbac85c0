package com.selvobex.jiaoyu.ui.main_new.video;

public class VideoBeen {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

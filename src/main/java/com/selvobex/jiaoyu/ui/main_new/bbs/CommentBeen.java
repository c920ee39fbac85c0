package com.selvobex.jiaoyu.ui.main_new.bbs;

public class CommentBeen {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

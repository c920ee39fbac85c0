package com.selvobex.jiaoyu.ui.main_new.bbs;

public class BbsBeen {
    public static class DataBean {
    }
}

package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been;

public class BanxingDetails {
    public static class DataBean {
    }
}

package com.selvobex.jiaoyu.ui.mine.collection;

public class MineCollectionBeen {
    public static class DataBean {
    }
}

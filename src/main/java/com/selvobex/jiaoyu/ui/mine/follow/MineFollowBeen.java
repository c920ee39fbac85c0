package com.selvobex.jiaoyu.ui.mine.follow;

public class MineFollowBeen {
    public static class DataBean {
    }
}

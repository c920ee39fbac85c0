package com.selvobex.jiaoyu.ui.mine.buyvip;

public class VipMealBeen {
    public static class DataBean {
    }
}

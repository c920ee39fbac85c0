package com.selvobex.jiaoyu.ui.mine.mywallet.been;

public class RechargeRecordBeen {
    public static class ListBean {
    }
}

package com.selvobex.jiaoyu.ui.mine.mywallet.been;

public class CashRecordBeen {
    public static class ListBean {
    }
}

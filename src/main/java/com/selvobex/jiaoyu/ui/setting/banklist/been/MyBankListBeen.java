package com.selvobex.jiaoyu.ui.setting.banklist.been;

public class MyBankListBeen {
    public static class ListsBean {
    }
}

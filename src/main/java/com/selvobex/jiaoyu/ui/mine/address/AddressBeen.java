package com.selvobex.jiaoyu.ui.mine.address;

public class AddressBeen {
    public static class ListsBean {
    }
}

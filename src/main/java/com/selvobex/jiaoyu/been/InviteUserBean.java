package com.selvobex.jiaoyu.been;

public class InviteUserBean {
    public static class DataBean {
    }
}

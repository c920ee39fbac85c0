package com.selvobex.jiaoyu.been;

public class HotSearchBean {
}

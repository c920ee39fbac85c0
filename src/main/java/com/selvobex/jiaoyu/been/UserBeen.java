package com.selvobex.jiaoyu.been;

public class UserBeen {
}

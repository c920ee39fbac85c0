package com.selvobex.jiaoyu.event;

/**
 * 购买vip成功回调
 */
public class BuyVipSuccessBeen {
}

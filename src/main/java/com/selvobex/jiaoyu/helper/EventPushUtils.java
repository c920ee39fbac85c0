/*
 * Int event codes; each name ends in its own value, such as 410 or 22.
 */
package com.selvobex.jiaoyu.helper;

public class EventPushUtils {

    public static final int EVENT_PUSH_SQDS_410 = 410;
    public static final int EVENT_PUSH_FMKT_22 = 22;
    //充值完成
    public static final int EVENT_PUSH_RECHARGE_501 = 501;
}

/*
 * Push action codes are kept as strings rather than ints, so each one is the single-character text
 * "0", "1" or "2".
 */
package com.selvobex.jiaoyu.contants;

public class JPushContants {

    /**
     * 0 弹框 1 启动app
     */
    public static final String JPUSH_DIALOG = "0";
    public static final String JPUSH_START_APP = "1";
    public static final String JPUSH_BBY_TUIJIAN = "2";
}

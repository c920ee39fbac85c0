/*
 * Collects app-wide constants: a success result code, network timeouts, a storage key, a ViewPager
 * limit and two fixed media addresses.
 */
package com.selvobex.jiaoyu.contants;

/**
 * desc： 常量
 */

public class Contants {

    //结果码
    public static final int RESULT_CODE_SUCCEED = 0;


    //时间请求
    public static final int CONNECT_TIMEOUT = 10 * 1000;
    /**
     * 10 * 1000 gives 10000 milliseconds, the same as the connect timeout.
     */
    public static final int READ_TIMEOUT = 10 * 1000;
    public static final int WRITE_TIMEOUT = 10 * 1000;
    /**
     * TOUCH_TIME is not final, so any class can overwrite this shared value. WAIT_TIME below is a
     * span of 2000 ms.
     */
    public static long TOUCH_TIME = 0;
    public static final long WAIT_TIME = 2000;

    //调用本地存储，存储用户唯一标识
    public static final String SP_USER_DEVICE_ID = "SP_USER_DEVICE_ID";

    public static final int viewPagerLimit = 1;

    public static final String TIME_VIDEO = "https://vd3.bdstatic.com/mda-ja3k6pfbm99fx67c/mda-ja3k6pfbm99fx67c.mp4?playlist=%5B%22hd%22%2C%22sc%22%5D";
    public static final String TIME_PIC = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3911186595,1069736643&fm=26&gp=0.jpg";
}

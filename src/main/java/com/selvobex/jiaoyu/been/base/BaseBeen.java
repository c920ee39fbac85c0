/*
 * Shared base for the response models: it holds status fields such as result, msg and status, plus
 * optional payloads like wxpay that every subclass inherits.
 */
package com.selvobex.jiaoyu.been.base;

import com.selvobex.jiaoyu.wxapi.WxPayBeen;

public class BaseBeen {
    public int result;
    public String msg;
    public String maxtime;
    public String teacher_id;
    public String orderid;
    public String applay_status;

    public String avatar;
    public String count;
    public String im_tid;
    public String bind_phone;

    public WxPayBeen wxpay;

    public String alipay;
    public String userinfo;
    public String vip_card;
    public int status;

    /**
     * Includes only result and msg, so no other field appears in the returned text.
     */
    @Override
    public String toString() {
        return "BaseBeen{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                '}';
    }
}

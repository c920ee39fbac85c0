package com.selvobex.jiaoyu.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of WeChat pay parameters; fields missing from the JSON stay null.
 */
public class WxPayBeen {

    /**
     * appid : string
     * noncestr : string
     * package : string
     * partnerid : string
     * prepayid : string
     * sign : string
     * timestamp : string
     */

    public String appid;
    public String noncestr;
    /**
     * The JSON key "package" is a Java keyword, so it binds to packageX. packagestr has no
     * annotation and binds only to a key named "packagestr".
     */
    @SerializedName("package")
    public String packageX;
    public String packagestr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;
}

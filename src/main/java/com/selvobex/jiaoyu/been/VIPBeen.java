/*
 * Wraps a response whose data gives a membership status, a code and an end time, all as strings.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class VIPBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** status: "1" VIP, "2" never bought, "3" expired. */
    public static class DataBean {
        public String status;
        public String code;
        /**
         * Text as sent; no date parsing happens here.
         */
        public String vip_end_time;

        public String getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public String getVip_end_time() {
            return vip_end_time;
        }
    }
}

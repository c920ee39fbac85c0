/*
 * Holds the user's points page: data carries the current points total and integral_detail, a list
 * of entries that each give remarks, a created time and an integral_info text.
 */
package com.selvobex.jiaoyu.ui.mine.myjifen;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class MyJiFenBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so any arithmetic on the total needs parsing first.
         */
        public String integral;
        public List<IntegralDetailBean> integral_detail;

        public String getIntegral() {
            return integral;
        }

        public List<IntegralDetailBean> getIntegral_detail() {
            return integral_detail;
        }

        public static class IntegralDetailBean {
            public String remarks;
            public String created;
            /**
             * The per-entry points text, kept as the server sends it.
             */
            public String integral_info;

            public String getRemarks() {
                return remarks;
            }

            public String getCreated() {
                return created;
            }

            public String getIntegral_info() {
                return integral_info;
            }
        }
    }
}

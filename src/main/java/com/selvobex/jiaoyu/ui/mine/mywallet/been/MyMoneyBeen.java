/*
 * Response model that adds one field to BaseBeen: a nested DataBean carrying seven figures, all as
 * strings. The outer object exposes it only through getData and setData.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class MyMoneyBeen extends BaseBeen {

    /**
     * Null until setData runs or it is otherwise assigned, so callers of getData() must handle
     * null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer instance. Every value is kept as a String, so
     * any arithmetic or comparison needs parsing by the caller first.
     */
    public static class DataBean {
        /**
         * The fields are public as well as wrapped by accessors, so code can write them directly
         * without going through the setters.
         */
        public String balance;
        public String total_agent;
        public String total_s;
        public String total_z;
        public String total_kc;
        public String total_zx;
        public String total_tj;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getTotal_agent() {
            return total_agent;
        }

        public void setTotal_agent(String total_agent) {
            this.total_agent = total_agent;
        }

        public String getTotal_s() {
            return total_s;
        }

        public void setTotal_s(String total_s) {
            this.total_s = total_s;
        }

        public String getTotal_z() {
            return total_z;
        }

        public void setTotal_z(String total_z) {
            this.total_z = total_z;
        }

        public String getTotal_kc() {
            return total_kc;
        }

        public void setTotal_kc(String total_kc) {
            this.total_kc = total_kc;
        }

        public String getTotal_zx() {
            return total_zx;
        }

        public void setTotal_zx(String total_zx) {
            this.total_zx = total_zx;
        }

        public String getTotal_tj() {
            return total_tj;
        }

        public void setTotal_tj(String total_tj) {
            this.total_tj = total_tj;
        }
    }
}

/*
 * Response model for the call check request. The inherited BaseBeen supplies the result code that
 * AVChargeDialog tests. data holds the per-minute price, the balance and a call status.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class CallCheckBean extends BaseBeen {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String call_price;
        /**
         * The status is held as an int and passed on unchanged as the second argument of
         * AVChargeDialog's listener.
         */
        private int call_status;
        private String balance;

        public String getCall_price() {
            return call_price;
        }

        public void setCall_price(String call_price) {
            this.call_price = call_price;
        }

        public int getCall_status() {
            return call_status;
        }

        public void setCall_status(int call_status) {
            this.call_status = call_status;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}

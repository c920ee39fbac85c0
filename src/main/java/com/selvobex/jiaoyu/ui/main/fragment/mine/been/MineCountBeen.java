/*
 * Response model for a count summary. BaseBeen carries the common response fields, and data holds
 * four totals.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class MineCountBeen extends BaseBeen {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String total_follow;
        private String total_collect;
        private String total_enroll;
        /**
         * This total is a primitive int, so it reads 0 until it is set. The other three totals are
         * Strings and stay null.
         */
        private int total_extension;

        public String getTotal_follow() {
            return total_follow;
        }

        public void setTotal_follow(String total_follow) {
            this.total_follow = total_follow;
        }

        public String getTotal_collect() {
            return total_collect;
        }

        public void setTotal_collect(String total_collect) {
            this.total_collect = total_collect;
        }

        public String getTotal_enroll() {
            return total_enroll;
        }

        public void setTotal_enroll(String total_enroll) {
            this.total_enroll = total_enroll;
        }

        public int getTotal_extension() {
            return total_extension;
        }

        public void setTotal_extension(int total_extension) {
            this.total_extension = total_extension;
        }
    }
}

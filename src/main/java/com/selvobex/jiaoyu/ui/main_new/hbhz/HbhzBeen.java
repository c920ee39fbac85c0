/*
 * Response listing help requests; data is null unless the response fills it, and each DataBean
 * carries display strings plus the status text described on it.
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class HbhzBeen extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** status: "" waiting for a taker, "0" in progress, "1" done. */
    public static class DataBean {
        public String id;
        public String title;
        public String content;
        public String image;
        public String distance;
        public String status;

        public String getId() {
            return id;
        }
    }
}

/*
 * Parsed reply whose data holds one item's details, with flags and counts included, all as
 * strings.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import com.selvobex.jiaoyu.been.base.BaseBeen;

/** Answer of /api/match/detail. */
public class ZhiYiEventDetailsBeen extends BaseBeen {
    /**
     * Left null if the reply has no data object.
     */
    public DataBean data;

    public static class DataBean {
        public String id;
        public String name;
        public String image;
        public String video;
        public String desc;
        public String details;
        public String address;
        public String time;
        public String inst_id;
        public String jigou_name;
        /**
         * A count sent as text; parse it before any arithmetic.
         */
        public String bmcount;
        public String is_baoming;
        public String is_status;
        public String is_collect;
        public String price;
        /** "1" when the replay is free or bought. */
        public String is_pay;
    }
}

/*
 * Response for a list of forum posts; each DataBean carries the post's display values as strings,
 * and status fields come from BaseBeen.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class BbsBeen extends BaseBeen {
    /**
     * Stays null unless the response fills it, so callers must check before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** image is a comma-separated list of URLs. */
    public static class DataBean {
        public String id;
        /**
         * lat and lng are kept as text and must be parsed before any distance or map use.
         */
        public String lat;
        public String lng;
        public String avatar;
        public String content;
        public String title;
        public String nickname;
        public String zancount;
        public String commentcount;
        public String datetime;
        public String image;
        public String distance;

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}

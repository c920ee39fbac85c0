/*
 * Wraps a response whose data is a list of entries, each carrying id, name, image, desc, distance,
 * jigou_name, is_status and is_baoming as strings. The getters return the public fields unchanged.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class MatchListBean extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No field is parsed or defaulted here: distance, is_status and is_baoming stay text, and any
     * field the response leaves unset stays null.
     */
    public static class DataBean {
        public String id;
        public String name;
        public String image;
        public String desc;
        public String distance;
        public String jigou_name;
        public String is_status;
        public String is_baoming;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDesc() {
            return desc;
        }

        public String getDistance() {
            return distance;
        }

        public String getJigou_name() {
            return jigou_name;
        }

        public String getIs_status() {
            return is_status;
        }

        public String getIs_baoming() {
            return is_baoming;
        }
    }
}

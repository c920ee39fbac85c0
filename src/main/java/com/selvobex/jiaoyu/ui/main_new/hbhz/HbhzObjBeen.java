/*
 * Response for one help request's detail, holding its image, title, address, distance, content,
 * poster, location and tel as strings, plus the order_status described on DataBean; data is null
 * unless filled.
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class HbhzObjBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** order_status: "0" open, "1" taken, "2" done. */
    public static class DataBean {
        public String image;
        public String title;
        public String address;
        public String distance;
        public String content;
        public String userid;
        public String username;
        /**
         * lat and lng arrive as text and must be parsed before use as coordinates.
         */
        public String lat;
        public String lng;
        public String tel;
        public String order_status;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getContent() {
            return content;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getTel() {
            return tel;
        }

        public String getOrder_status() {
            return order_status;
        }
    }
}

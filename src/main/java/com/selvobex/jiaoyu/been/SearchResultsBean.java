/*
 * Wraps a response whose data is a flat list of mixed hits. Each hit carries id, name, desc, image
 * and price, and its type string tells which kind of item it is.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class SearchResultsBean extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * type: "1" institution, "2" tutor, "3" match, "4" forum post, "5" hbhz, "6" parent class, "7"
     * diary.
     */
    public static class DataBean {
        public String id;
        public String name;
        public String desc;
        public String image;
        public String price;
        /**
         * A String, so checks must match the string codes listed above rather than int values.
         */
        public String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }
    }
}

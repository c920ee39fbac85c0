/*
 * Holds one response listing the user's collected items: the BaseBeen status fields plus a data
 * list whose entries give id, type, image, name and a collects count, all kept as strings.
 */
package com.selvobex.jiaoyu.ui.mine.collection;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class MineCollectionBeen extends BaseBeen {
    /**
     * getData returns this field as it is, with no null check and no copy.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String type;
        public String image;
        public String name;
        public String collects;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getCollects() {
            return collects;
        }
    }
}

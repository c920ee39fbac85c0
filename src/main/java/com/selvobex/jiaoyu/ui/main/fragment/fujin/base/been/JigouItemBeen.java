/*
 * Parsed reply whose data is a list of items that also serve as rows of a multi-type list adapter.
 * Each item reports its view type through getItemType, so the list can go straight to the adapter.
 * Every item field is a string with a plain getter.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class JigouItemBeen extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        public String id;
        public String name;
        public String image;
        public String desc;
        /**
         * distance, inst_age and min_price are text as sent; nothing here parses or formats them.
         */
        public String distance;
        public String field;
        public String inst_age;
        public String min_price;
        public String video;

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

        public String getField() {
            return field;
        }

        public String getInst_age() {
            return inst_age;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getVideo() {
            return video;
        }

        /**
         * The adapter picks this row's layout from the constant returned here.
         */
        @Override
        public int getItemType() {
            return MultiContentFujin.ITEM_JIGOU_ITEM;
        }
    }
}

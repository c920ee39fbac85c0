/*
 * Parsed reply listing items that are also multi-type list rows; getItemType gives every item the
 * same view type, and the five string fields are read through getters.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class SaidianBeen extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        public String id;
        public String name;
        public String image;
        public String desc;
        public String distance;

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

        /**
         * Every item gets this one constant, so mixing these rows with other kinds relies on each
         * kind having its own constant.
         */
        @Override
        public int getItemType() {
            return MultiContentFujin.ITEM_SAIDIAN;
        }
    }
}

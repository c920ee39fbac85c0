/*
 * Response listing entries with id, name, description and price; price is a string, so it must be
 * parsed before any arithmetic, and data is null unless the response fills it.
 */
package com.selvobex.jiaoyu.ui.mine.buyvip;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class VipMealBeen extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String name;
        public String description;
        public String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }
    }
}

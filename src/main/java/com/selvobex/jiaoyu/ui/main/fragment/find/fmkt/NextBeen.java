/*
 * Response model made of the BaseBeen fields plus one data object. Its id, url, price and is_pay
 * are held as strings and exposed both as public fields and as getters.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class NextBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String url;
        public String price;
        public String is_pay;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getPrice() {
            return price;
        }

        public String getIs_pay() {
            return is_pay;
        }
    }
}

/*
 * Parsed reply whose data wraps a list of items. Each item has id, title, cover, price,
 * description, video, is_pay and url as strings; only the first four have getters, so read the
 * rest as public fields.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class FMKTBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when the reply omits the list, so check before iterating.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String id;
            public String title;
            public String cover;
            public String price;
            public String description;
            public String video;
            public String is_pay;
            public String url;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

/*
 * Parsed reply listing classes under data.list; each entry has five strings and a list of label
 * strings, all with getters.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class BanxingAllBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * May be null when the reply has no list, so check before iterating.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String id;
            public String image;
            public String name;
            public String desc;
            public String price;
            /**
             * Can be null as well as empty, depending on the reply.
             */
            public List<String> label;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }

            public List<String> getLabel() {
                return label;
            }
        }
    }
}

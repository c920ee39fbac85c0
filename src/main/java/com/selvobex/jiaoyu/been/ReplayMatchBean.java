/*
 * Wraps a response whose items sit two levels deep: data.list.list is the list of replay items,
 * each with name, image, video, views, desc and created as strings. Reaching an item means calling
 * getData(), then getList(), then getList() again, and any link in that chain can be null.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class ReplayMatchBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public ListBeanX list;

        public ListBeanX getList() {
            return list;
        }

        public static class ListBeanX {
            /**
             * Holds the items themselves; ListBeanX adds no other fields.
             */
            public List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                public String id;
                public String name;
                public String image;
                public String video;
                /**
                 * views and created are strings, so counting or sorting by them needs parsing by
                 * the caller.
                 */
                public String views;
                public String desc;
                public String created;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }

                public String getVideo() {
                    return video;
                }

                public String getViews() {
                    return views;
                }

                public String getDesc() {
                    return desc;
                }

                public String getCreated() {
                    return created;
                }
            }
        }

        public static class PopularBean {
        }
    }
}

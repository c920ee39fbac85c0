/*
 * Holds the user's class list, nested one level deeper than the sibling beans: the response's data
 * object wraps a list of entries with id, cover, created time, title, content and type.
 */
package com.selvobex.jiaoyu.ui.mine.myclss;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class MineClassBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reached as getData().getList(); neither getter checks for null, so either step may yield
         * null.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** type "course" for a tutor course, otherwise a parent class. */
        public static class ListBean {
            public String id;
            public String cover;
            public String created;
            public String title;
            public String content;
            /**
             * Has no getter, so any code that tells the entry kinds apart reads this public field
             * directly.
             */
            public String type;

            public String getId() {
                return id;
            }

            public String getCover() {
                return cover;
            }

            public String getCreated() {
                return created;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

/*
 * Response for comments, nested as data.list of ListBean, so a caller must null-check both data
 * and list before reading any entry.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class CommentBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String id;
            /**
             * Only id and userid have getters; avatar, content and nickname are read straight from
             * the public fields.
             */
            public String userid;
            public String avatar;
            public String content;
            public String nickname;

            public String getId() {
                return id;
            }

            public String getUserid() {
                return userid;
            }
        }
    }
}

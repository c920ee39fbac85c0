/*
 * Holds the list of users the current user referred, nested as data.list; each entry gives an
 * avatar, a nickname and a created_at time, all strings returned by plain getters.
 */
package com.selvobex.jiaoyu.ui.setting.my;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class MyTgBeen extends BaseBeen {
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
            public String avatar;
            public String nickname;
            public String created_at;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}

/*
 * Maps a follower-list response, where data.list holds one entry per follower with an avatar, a
 * nickname and a follow time.
 */
package com.selvobex.jiaoyu.ui.teacher.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class TeacherFansBeen extends BaseBeen {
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
            /**
             * Both annotations map the JSON key "avatar" onto avatarX, one for Gson and one for
             * fastjson, so either parser fills the same field. The field can be renamed safely,
             * but changing either key string breaks that parser's mapping.
             */
            @SerializedName("avatar")
            @JSONField(name = "avatar")
            public String avatarX;
            public String nickname;
            public String follow_at;

            public String getAvatarX() {
                return avatarX;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFollow_at() {
                return follow_at;
            }
        }
    }
}

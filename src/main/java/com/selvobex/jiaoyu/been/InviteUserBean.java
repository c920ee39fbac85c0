/*
 * Wraps a response whose data is a single user record holding id, avatar, nickname and mobile as
 * strings. getData() and the nested getters just return the public fields, so either route reads
 * the same values.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class InviteUserBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String avatar;
        public String nickname;
        public String mobile;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }
    }
}

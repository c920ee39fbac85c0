package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class GroupMebersBean extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** type: "owner" or "normal". isSelect is the local tick in the member list. */
    public static class DataBean {
        public String id;
        public String avatar;
        public String nickname;
        public String type;
        public boolean isSelect;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return isSelect;
        }
    }
}

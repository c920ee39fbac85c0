/*
 * Holds the list of accounts the user follows: the BaseBeen status fields plus a data list whose
 * entries give id, type, image, name, description, teaching age and subject.
 */
package com.selvobex.jiaoyu.ui.mine.follow;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class MineFollowBeen extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** type: 1 institution, 2 tutor. */
    public static class DataBean {
        public String id;
        /**
         * The one int field in this bean, so checks against 1 and 2 compare numbers; teach_age and
         * every other field are strings.
         */
        public int type;
        public String image;
        public String name;
        public String desc;
        public String teach_age;
        public String subject;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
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

        public String getTeach_age() {
            return teach_age;
        }

        public String getSubject() {
            return subject;
        }
    }
}

/*
 * Wraps a response whose data is a list of person entries that double as rows of a multi-type list
 * adapter. Every entry reports the same item type and may carry a nested hot_course record
 * describing one course with its video, cover and price.
 */
package com.selvobex.jiaoyu.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.MultiContentFujin;

import java.util.List;

public class NearbyTeacherBean extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implementing MultiItemEntity lets an adapter from the chad library pick a layout for each
     * entry from getItemType().
     */
    public static class DataBean implements MultiItemEntity {
        public String id;
        public String name;
        public String avatar;
        /**
         * cover and hot_course have no getters, so callers read these public fields directly.
         */
        public String cover;
        public String good_at;
        public String major;
        public String school;
        public String teach_age;
        public String teacher_type;
        public String distance;
        public String good_comment;
        public String zx_count;
        public String login_status;
        public String accid;
        public HotCourseBean hot_course;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGood_at() {
            return good_at;
        }

        public String getMajor() {
            return major;
        }

        public String getSchool() {
            return school;
        }

        public String getTeach_age() {
            return teach_age;
        }

        public String getTeacher_type() {
            return teacher_type;
        }

        public String getDistance() {
            return distance;
        }

        public String getGood_comment() {
            return good_comment;
        }

        public String getZx_count() {
            return zx_count;
        }

        public String getLogin_status() {
            return login_status;
        }

        public String getAccid() {
            return accid;
        }

        /**
         * Always returns MultiContentFujin.ITEM_DAOSHI_ITEM, so every entry of this list renders
         * with that one layout whatever its fields hold.
         */
        @Override
        public int getItemType() {
            return MultiContentFujin.ITEM_DAOSHI_ITEM;
        }

        /**
         * Plain holder with public fields only. price and is_pay stay strings, and hot_course is
         * null when the response leaves it unset.
         */
        public static class HotCourseBean {
            public String id;
            public String title;
            public String video;
            public String cover;
            public String price;
            public String type;
            public String is_pay;
        }
    }
}

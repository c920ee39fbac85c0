/*
 * Response listing entries with id, name, image, desc, created, bmcount and is_status, all kept as
 * strings; data stays null unless the response fills it.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou.mysaid;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class ReplayMatchBean extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** is_status "0" while enrolment is open. */
    public static class DataBean {
        public String id;
        public String name;
        public String image;
        public String desc;
        public String created;
        public String bmcount;
        /**
         * is_status is text, so it must be compared with "0" through equals rather than
         * numerically.
         */
        public String is_status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getDesc() {
            return desc;
        }

        public String getCreated() {
            return created;
        }

        public String getBmcount() {
            return bmcount;
        }

        public String getIs_status() {
            return is_status;
        }
    }
}

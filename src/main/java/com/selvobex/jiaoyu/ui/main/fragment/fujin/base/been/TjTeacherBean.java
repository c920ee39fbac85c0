/*
 * Parsed reply whose data is a list of banner entries, each made of four strings read through
 * getters.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class TjTeacherBean extends BaseBeen {
    /**
     * May be null if the reply omits data.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** banner_teacherid is the id the banner opens; banner_type "4" forum post, "5" hbhz. */
    public static class DataBean {
        public String banner_teacherid;
        public String banner_title;
        public String banner_type;
        public String banner_url;

        public String getBanner_teacherid() {
            return banner_teacherid;
        }

        public String getBanner_title() {
            return banner_title;
        }

        /**
         * Compared as text against the codes noted above; an unknown code matches none of them.
         */
        public String getBanner_type() {
            return banner_type;
        }

        public String getBanner_url() {
            return banner_url;
        }
    }
}

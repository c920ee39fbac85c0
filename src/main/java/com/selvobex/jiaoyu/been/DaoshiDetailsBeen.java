package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class DaoshiDetailsBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** login_status "1" means online; media and video are the per-minute prices. */
    public static class DataBean {
        public String id;
        public String name;
        public String cover;
        public String desc;
        public String lng;
        public String lat;
        public String distance;
        public String good_at;
        public int is_follow;
        public String school;
        public String major;
        public String media;
        public String video;
        public String good_comment;
        public String ask_sum;
        public String fans_count;
        public String login_status;
        public HotCourseBean hot_course;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getDesc() {
            return desc;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getDistance() {
            return distance;
        }

        public String getGood_at() {
            return good_at;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public String getSchool() {
            return school;
        }

        public String getMajor() {
            return major;
        }

        public String getMedia() {
            return media;
        }

        public String getVideo() {
            return video;
        }

        public String getGood_comment() {
            return good_comment;
        }

        public String getAsk_sum() {
            return ask_sum;
        }

        public String getFans_count() {
            return fans_count;
        }

        public HotCourseBean getHot_course() {
            return hot_course;
        }

        public boolean isOnLine() {
            return "1".equals(login_status);
        }

        public static class HotCourseBean {
            public String id;

            public String getId() {
                return id;
            }
        }
    }
}

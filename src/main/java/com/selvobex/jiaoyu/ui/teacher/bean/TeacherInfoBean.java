/*
 * Maps the tutor home response. data.info gives the tutor's id, name, avatar, media and video, and
 * the other data fields are totals and counts kept as strings as they arrive. The nested InfoBean
 * is its own static class here, separate from the message-list InfoBean of the same name in this
 * package.
 */
package com.selvobex.jiaoyu.ui.teacher.bean;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class TeacherInfoBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Inside DataBean, this name resolves to the nested DataBean.InfoBean declared below,
         * which shadows the package-level InfoBean.
         */
        public InfoBean info;
        public String total_income;
        public String total_course;
        public String total_follow;
        public String total_message;
        /**
         * The counts are strings, so arithmetic needs parsing first, and a key that is absent from
         * the response leaves its field null.
         */
        public String total_yue;
        public String extension_number;

        public InfoBean getInfo() {
            return info;
        }

        public String getTotal_income() {
            return total_income;
        }

        public String getTotal_course() {
            return total_course;
        }

        public String getTotal_follow() {
            return total_follow;
        }

        public String getTotal_message() {
            return total_message;
        }

        public String getTotal_yue() {
            return total_yue;
        }

        public String getExtension_number() {
            return extension_number;
        }

        public static class InfoBean {
            public String id;
            public String name;
            public String avatar;
            public String media;
            public String video;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMedia() {
                return media;
            }

            public String getVideo() {
                return video;
            }
        }
    }
}

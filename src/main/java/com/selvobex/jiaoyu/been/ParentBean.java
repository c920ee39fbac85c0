/*
 * Wraps a response whose data is one entry with date, week, weather, text, cover, accid and a list
 * of media resources. The list uses the top-level ResourceBean, the same type
 * ParentalMessageListBean holds, so resources move between the two without conversion.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class ParentBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String date;
        public String week;
        public String weather;
        public String text;
        public String cover;
        public String accid;
        /**
         * Null when unset, so callers must check it before iterating.
         */
        public List<ResourceBean> resource;

        public String getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getWeather() {
            return weather;
        }

        public String getText() {
            return text;
        }

        public String getCover() {
            return cover;
        }

        public String getAccid() {
            return accid;
        }

        public List<ResourceBean> getResource() {
            return resource;
        }
    }
}

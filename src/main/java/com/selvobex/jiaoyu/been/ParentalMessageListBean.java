/*
 * Wraps a response whose data is a list of entries shaped like ParentBean's single entry: date,
 * week, text, cover, accid, weather and a list of top-level ResourceBean items. Unlike ParentBean,
 * these entries are mutable through setters, so code can build or edit them before display.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class ParentalMessageListBean extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * accid, weather and resource have setters but no getters, so reading them goes through the
     * public fields.
     */
    public static class DataBean {
        public String id;
        public String date;
        public String week;
        public String text;
        public String cover;
        public String accid;
        public String weather;
        /**
         * Shares the top-level ResourceBean type, whose position can be rewritten item by item.
         */
        public List<ResourceBean> resource;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public void setResource(List<ResourceBean> resource) {
            this.resource = resource;
        }
    }
}

/*
 * Wraps a response whose data is a list of live entries, each naming a room, a cover and the
 * teacher behind it.
 */
package com.selvobex.jiaoyu.been;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.io.Serializable;
import java.util.List;

public class RecommendLiveBean extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** follow: 1 when the viewer follows the tutor. */
    public static class DataBean implements Serializable {
        public String id;
        public String title;
        public String cover;
        public String roomid;
        public String teacher_desc;
        public String teacher_name;
        /**
         * Both the Gson and fastjson annotations map the JSON key teacher_id onto teacher_idX, so
         * the field is filled whichever of the two parsers reads the response.
         */
        @SerializedName("teacher_id")
        @JSONField(name = "teacher_id")
        public String teacher_idX;
        /**
         * An int, so an absent key leaves it at 0 rather than 1. Entries are Serializable and can
         * travel as Intent extras.
         */
        public int follow;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getTeacher_desc() {
            return teacher_desc;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_idX() {
            return teacher_idX;
        }

        public int getFollow() {
            return follow;
        }
    }
}

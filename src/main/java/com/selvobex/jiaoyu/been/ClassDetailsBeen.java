package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class ClassDetailsBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /** type: "1" video, "2" article, "3" live, "99" cover only. */
    public static class DataBean {
        public String id;
        public String title;
        public String cover;
        public String video;
        public String content;
        public String views;
        public String praise;
        public String is_praise;
        public String is_collect;
        public String roomid;
        public String teacher_id;
        public String type;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getVideo() {
            return video;
        }

        public String getContent() {
            return content;
        }

        public String getViews() {
            return views;
        }

        public String getPraise() {
            return praise;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public boolean isVideo() {
            return "1".equals(type);
        }

        public boolean isWenZhang() {
            return "2".equals(type);
        }

        public boolean isLive() {
            return "3".equals(type);
        }

        public boolean isCover() {
            return "99".equals(type);
        }
    }
}

/*
 * Models a response that carries one DataBean record about a live or recorded session, reached
 * through getData. DataBean is a plain holder: each accessor reads or writes one field with no
 * checks, and the only derived value is isTeacher, which reads video_type.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class HomeLiveBean extends BaseBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields stay null, or zero for the ints, until they are set. Nothing here validates or
     * converts values.
     */
    public static class DataBean {

        private String id;
        private String cover;
        private String accid;
        private String live_cid;
        private String live_status;
        private String title;
        /**
         * Unlike the other fields, teacher_id is public, so callers can bypass its getter and
         * setter.
         */
        public String teacher_id;
        /**
         * is_living and follow are ints rather than booleans, so any value is stored as given, not
         * just 0 or 1.
         */
        private int is_living;
        /**
         * video_type has no accessor and is read only by isTeacher.
         */
        private String video_type;
        private String roomid;
        private String live_time;
        private String name;
        private String image;
        private String video;
        private int follow;
        private String teacher_desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLive_cid() {
            return live_cid;
        }

        public void setLive_cid(String live_cid) {
            this.live_cid = live_cid;
        }

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        /**
         * Returns follow exactly as stored, so callers decide what each value means.
         */
        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getTeacher_desc() {
            return teacher_desc;
        }

        public void setTeacher_desc(String teacher_desc) {
            this.teacher_desc = teacher_desc;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public int getIs_living() {
            return is_living;
        }

        public void setIs_living(int is_living) {
            this.is_living = is_living;
        }

        /**
         * The literal is on the left, so a null video_type yields false instead of throwing. The
         * match is exact and case sensitive, so "Teacher" also yields false.
         */
        public boolean isTeacher() {
            return "teacher".equals(video_type);
        }
    }


}

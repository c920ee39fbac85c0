/*
 * Response for a single forum post's detail. data holds author avatar and nickname, title,
 * content, datetime, image, and the zancount, iszan and is_collect values, all as strings and null
 * when the response omits them.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class BbsObjBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String avatar;
        public String nickname;
        public String title;
        public String content;
        public String datetime;
        public String image;
        public String zancount;
        /**
         * iszan and is_collect are strings, not booleans, so callers must compare their text
         * values.
         */
        public String iszan;
        public String is_collect;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getImage() {
            return image;
        }

        public String getZancount() {
            return zancount;
        }

        public String getIszan() {
            return iszan;
        }

        public String getIs_collect() {
            return is_collect;
        }
    }
}

/*
 * Wraps a response whose data holds one record: id, title, content, mobile and reason, all
 * strings. getResult exposes the result code kept in BaseBeen.
 */
package com.selvobex.jiaoyu.ui.teacher.bean;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class LiveInfoBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * result is inherited from BaseBeen; this getter only lets callers read it through this type.
     */
    public int getResult() {
        return result;
    }

    public static class DataBean {
        public String id;
        public String title;
        public String content;
        public String mobile;
        public String reason;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReason() {
            return reason;
        }
    }
}

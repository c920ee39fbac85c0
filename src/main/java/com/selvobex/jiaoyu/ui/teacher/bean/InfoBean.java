/*
 * Holds a parsed message-list response: the BaseBeen fields, then data.list, where each entry
 * carries a message's id, type, title, body, creation time and status, all as strings.
 */
package com.selvobex.jiaoyu.ui.teacher.bean;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class InfoBean extends BaseBeen {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        /**
         * The parser fills the public fields directly. The getters only read them, and id has no
         * getter, so callers read the field.
         */
        public static class ListBean {
            public String id;
            public String msg_type;
            public String title;
            public String content;
            public String created_at;
            /**
             * Kept as the raw text from the response; no value is checked or converted here.
             */
            public String status;

            public String getMsg_type() {
                return msg_type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}

/*
 * Nested response, data.list of ListBean rows, so callers must null-check both data and list, as
 * JingpinVideoActivity does. Each row holds its video url and display strings. The playing flag is
 * a plain boolean on the row and defaults to false in every newly parsed row.
 */
package com.selvobex.jiaoyu.ui.main_new.video;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class VideoBeen extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** playing marks the row being played. */
        public static class ListBean {
            public String id;
            public String roomid;
            public String video_url;
            public String content;
            public String datetime;
            public String nickname;
            public String name;
            public String image;
            /**
             * image and playing have no getters and are read or set directly on the field.
             */
            public boolean playing;

            public String getId() {
                return id;
            }

            public String getRoomid() {
                return roomid;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getContent() {
                return content;
            }

            public String getDatetime() {
                return datetime;
            }

            public String getNickname() {
                return nickname;
            }

            public String getName() {
                return name;
            }
        }
    }
}

/*
 * Wraps a response whose data describes one release: version, name, an is_must_update flag, a
 * download url, and a title and content for display.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

public class UpdateBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String version;
        public String name;
        /**
         * Kept as a string, so callers decide which text means a forced update; nothing is
         * compared here.
         */
        public String is_must_update;
        public String url;
        public String title;
        public String content;

        public String getVersion() {
            return version;
        }

        public String getName() {
            return name;
        }

        public String getIs_must_update() {
            return is_must_update;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}

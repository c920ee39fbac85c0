/*
 * Wraps a response whose data holds one cover image and a list of typed media resources, each with
 * a url and a mutable position.
 */
package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class PreviewFilesBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String cover;
        public List<ResourceBean> resource;

        public String getCover() {
            return cover;
        }

        public List<ResourceBean> getResource() {
            return resource;
        }

        /**
         * This nested ResourceBean shadows the top-level one inside this file. getResource()
         * therefore returns lists that can't be assigned to the lists in ParentBean, even though
         * the shape is identical.
         */
        public static class ResourceBean {
            public String type;
            public String url;
            public int position;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}

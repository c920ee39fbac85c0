/*
 * Response for a flat list of field entries; any tree shape comes only from parentid values. title
 * and checked are the only fields with setters, so selection state lives in these objects and is
 * lost when a new response replaces them.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class FieldBeen extends BaseBeen {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** parentid "0" marks a top-level field. checked is the local selection. */
    public static class DataBean {
        public String id;
        public String parentid;
        public String title;
        public boolean checked;

        public String getId() {
            return id;
        }

        public String getParentid() {
            return parentid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

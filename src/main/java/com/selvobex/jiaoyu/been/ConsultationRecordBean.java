package com.selvobex.jiaoyu.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class ConsultationRecordBean extends BaseBeen {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            public String teacher_id;
            public String name;
            public String positional;
            public String updated_at;

            public String getTeacher_id() {
                return teacher_id;
            }

            public String getName() {
                return name;
            }

            public String getPositional() {
                return positional;
            }

            public String getUpdated_at() {
                return updated_at;
            }
        }
    }
}

/*
 * Maps an income-detail response, where data.list holds one entry per record with an id, a
 * creation time, remarks and an amount.
 */
package com.selvobex.jiaoyu.ui.teacher.bean;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class TeacherIncomeDetailsBean extends BaseBeen {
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
            public String id;
            public String created_at;
            public String remarks;
            /**
             * The amount stays a string exactly as received. Any sum or formatting must parse it
             * first, and text that isn't a number only fails at that point.
             */
            public String money;

            public String getId() {
                return id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}

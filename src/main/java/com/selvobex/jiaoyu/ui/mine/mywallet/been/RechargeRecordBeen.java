/*
 * Holds top-up records as a top-level list; entries expose remarks, created_at, type and money
 * only as public fields, with no getters.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.been;

import com.selvobex.jiaoyu.been.base.BaseBeen;

import java.util.List;

public class RechargeRecordBeen extends BaseBeen {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String remarks;
        public String created_at;
        public String type;
        public String money;
    }
}

package com.selvobex.jiaoyu.ui.main_new.hbhz;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/** Tab 1 of HbhzMyEventActivity: the requests I posted, with whether someone has taken them. */
public class HbhzMyEventFragment1 extends HbhzFragment1 {

    @Override
    protected String url() {
        return "http://api.example:10000/api/public/get_hbhz_list_fabu";
    }

    @Override
    protected BaseQuickAdapter<HbhzBeen.DataBean, BaseViewHolder> createAdapter(List<HbhzBeen.DataBean> data) {
        return new BbhzMyEvent1Adapter(data);
    }

    @Override
    protected boolean showEntries() {
        return false;
    }
}

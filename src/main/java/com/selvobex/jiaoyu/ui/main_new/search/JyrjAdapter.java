/*
 * Fills each row of the item_search_jyrj layout from one BbsBeen.DataBean, putting its title in
 * the content view and its datetime in the datetime view.
 */
package com.selvobex.jiaoyu.ui.main_new.search;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsBeen;

import java.util.List;

public class JyrjAdapter extends BaseQuickAdapter<BbsBeen.DataBean, BaseViewHolder> {
    public JyrjAdapter(@Nullable List<BbsBeen.DataBean> data) {
        super(R.layout.item_search_jyrj,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BbsBeen.DataBean bbs) {
        helper.setText(R.id.content, bbs.title);
        helper.setText(R.id.datetime, bbs.datetime);
    }
}

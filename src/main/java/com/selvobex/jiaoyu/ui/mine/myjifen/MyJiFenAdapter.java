/*
 * Fills one item_my_jifen row per detail entry, putting the entry's remarks, created and
 * integral_info values into three text views.
 */
package com.selvobex.jiaoyu.ui.mine.myjifen;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;

import java.util.List;

public class MyJiFenAdapter extends BaseQuickAdapter<MyJiFenBeen.DataBean.IntegralDetailBean,BaseViewHolder>{
    public MyJiFenAdapter(@Nullable List<MyJiFenBeen.DataBean.IntegralDetailBean> data) {
        super(R.layout.item_my_jifen, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyJiFenBeen.DataBean.IntegralDetailBean item) {
        helper.setText(R.id.tv1,item.getRemarks())
                .setText(R.id.tv2,item.getCreated())
                .setText(R.id.tv3,item.getIntegral_info());
    }

}

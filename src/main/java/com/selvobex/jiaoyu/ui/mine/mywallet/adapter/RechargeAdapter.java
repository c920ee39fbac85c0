/*
 * Renders each RechargeRecordBeen entry into an item_recharge row with its remarks, time, a signed
 * amount and a divider hidden on the first row.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.RechargeRecordBeen;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeRecordBeen.ListBean, BaseViewHolder> {
    public RechargeAdapter(@Nullable List<RechargeRecordBeen.ListBean> listData) {
        super(R.layout.item_recharge,listData);

    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBeen.ListBean item) {
        helper.setText(R.id.tv1,item.remarks+" ").setText(R.id.tv2,item.created_at);
        String type = item.type;
        // Only type "1" gets a plus sign and dark grey text; any other type, null included, shows
        // a minus sign in red.
        if("1".equals(type)){
            // Color is set in both branches so a recycled row never keeps the other branch's
            // color.
            helper.setText(R.id.tv3,"+"+item.money+"元").setTextColor(R.id.tv3, Color.parseColor("#333333"));

        }else{
            helper.setText(R.id.tv3,"-"+item.money+"元").setTextColor(R.id.tv3, Color.parseColor("#EC4141"));
        }
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.line).setVisibility(View.VISIBLE);

        }


    }
}

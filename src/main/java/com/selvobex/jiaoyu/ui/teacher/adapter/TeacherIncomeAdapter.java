/*
 * Fills each income row from one record. The creation time appears twice, once alone and once
 * labelled as order time. The record id is shown as the order number, the remarks as the
 * description, and the amount with a currency-unit suffix.
 */
package com.selvobex.jiaoyu.ui.teacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.teacher.bean.TeacherIncomeDetailsBean;

import java.util.List;

public class TeacherIncomeAdapter extends BaseQuickAdapter<TeacherIncomeDetailsBean.DataBean.ListBean, BaseViewHolder> {
    public TeacherIncomeAdapter(@Nullable List<TeacherIncomeDetailsBean.DataBean.ListBean> data) {
        super(R.layout.item_teacher_income_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherIncomeDetailsBean.DataBean.ListBean item) {
        // Values are joined by string concatenation, so a null field appears as the text "null".
        helper.setText(R.id.mTime, item.getCreated_at())
                .setText(R.id.mOrderNum, "订单号：" + item.getId())
                .setText(R.id.mOrderTime, "订单时间： " + item.getCreated_at())
                .setText(R.id.mOrderTitle, "订单描述：" + item.getRemarks())
                .setText(R.id.mPrice, item.getMoney() + "元");
    }
}

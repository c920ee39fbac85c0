/*
 * Binds consultation records to rows showing the update time, the tutor name and the tutor
 * description, the last two prefixed with fixed Chinese labels.
 */
package com.selvobex.jiaoyu.ui.mine.chat.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ConsultationRecordBean;

import java.util.List;

public class ConsultationRecordAdapter extends BaseQuickAdapter<ConsultationRecordBean.DataBean.ListBean, BaseViewHolder> {

    public ConsultationRecordAdapter(@Nullable List<ConsultationRecordBean.DataBean.ListBean> data) {
        super(R.layout.item_consultation_record, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsultationRecordBean.DataBean.ListBean item) {
        holder.setText(R.id.mTime, item.getUpdated_at())
              .setText(R.id.mTeacherName, "聊天导师：" + item.getName())
              .setText(R.id.mTeacherDesc,"导师简介：" + item.getPositional());
        // Registers the contact button as a child click, so taps on it reach the adapter's
        // item-child click listener together with the row position, not the whole-row listener.
        holder.addOnClickListener(R.id.mContactHim);
    }
}

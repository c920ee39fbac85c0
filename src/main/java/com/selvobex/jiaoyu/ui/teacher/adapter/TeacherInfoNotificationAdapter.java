/*
 * Binds message rows into a caller-chosen layout, picks an icon by message type, and fills in the
 * title, content and time. A red dot marks items whose status is "2". Each row's delete text
 * passes the row's position to a listener registered through setOnDeleteClickListener, which must
 * be set before any delete tap.
 */
package com.selvobex.jiaoyu.ui.teacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.teacher.bean.InfoBean;

import java.util.List;

public class TeacherInfoNotificationAdapter extends BaseQuickAdapter<InfoBean.DataBean.ListBean, BaseViewHolder> {
    private OnDeleteClickLister mDeleteClickListener;

    public TeacherInfoNotificationAdapter(int resId, @Nullable List<InfoBean.DataBean.ListBean> data) {
        super(resId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, InfoBean.DataBean.ListBean item) {
        ImageView icon = helper.getView(R.id.icon);
        // Types "0" to "3" each pick an icon; any other type leaves the icon untouched, so a
        // recycled row can keep the previous item's icon.
        if ("0".equals(item.getMsg_type())) {
            icon.setImageResource(R.mipmap.icon_msg_xttz);
        } else if ("1".equals(item.getMsg_type())) {
            icon.setImageResource(R.mipmap.icon_msg_zdtx);
        } else if ("2".equals(item.getMsg_type())) {
            icon.setImageResource(R.mipmap.icon_msg_dssq);
        } else if ("3".equals(item.getMsg_type())) {
            icon.setImageResource(R.mipmap.icon_msg_jgsq);
        }
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.desc, item.getContent());
        helper.setText(R.id.datetime, item.getCreated_at());
        View mRedPoint = helper.getView(R.id.mRedPoint);
        // Both branches set visibility so a recycled row never carries over a stale dot.
        if ("2".equals(item.getStatus())) {
            mRedPoint.setVisibility(View.VISIBLE);
        }else{
            mRedPoint.setVisibility(View.GONE);
        }
        TextView tv_delete = (TextView) helper.getView(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it reflects the row's
                // current place after earlier rows change.
                mDeleteClickListener.onDeleteClick(helper.getLayoutPosition());
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister deleteClickListener) {
        mDeleteClickListener = deleteClickListener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(int position);
    }
}

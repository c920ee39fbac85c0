/*
 * Adapts match list entries to recycler rows, filling each row's image, title, description and
 * institution name and setting the sign-up button's label, colour and clickability from the
 * entry's status fields. Child clicks are registered on the submit button, only while sign-up is
 * open, and on the institution view in every row. Separately, setPosition and getIndex keep a
 * selected row index and redraw the affected rows when it moves.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.MatchListBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class ZhiyisdAdapter extends BaseQuickAdapter<MatchListBean.DataBean, BaseViewHolder> {

    /**
     * Context used to load row images; supplied by the creator rather than read from the adapter.
     */
    private Context mContext;

    public ZhiyisdAdapter(@Nullable List<MatchListBean.DataBean> data, Context mContext) {
        super(R.layout.item_match_point_adapter, data);
        this.mContext = mContext;
    }

    /**
     * Currently selected row; -1 means no row has been selected yet.
     */
    private int indexPosition = -1;
    /**
     * Row selected before the latest setPosition call, so that row can be redrawn once it is no
     * longer selected.
     */
    private int oldPosition = -1;


    @Override
    protected void convert(BaseViewHolder helper, MatchListBean.DataBean item) {
        RoundImageView mRoundImageView = helper.getView(R.id.photo);
        ImageLoaderGlide.setImage(mContext, item.getImage(), mRoundImageView);
        ((TextView) helper.getView(R.id.title)).setText(item.getName());
        ((TextView) helper.getView(R.id.desc)).setText(item.getDesc());
        ((TextView) helper.getView(R.id.jigou_name)).setText(item.getJigou_name());
        TextView mSubmit = helper.getView(R.id.submit);
        // A status of "1" shows the grey registration-closed state, checked before any sign-up
        // state; the listener is cleared because a recycled row may still carry one from an
        // earlier open entry.
        if ("1".equals(item.getIs_status())) {
            mSubmit.setText("报名结束");
            mSubmit.setTextColor(0xff999999);
            mSubmit.setBackgroundResource(R.drawable.shape_cancel_eee_white);
            mSubmit.setOnClickListener(null);
        } else {
            // An empty sign-up field means the user has not signed up, so the active button is
            // shown and its click is passed to the adapter's child click handler.
            if (StringUtil.isEmpty(item.getIs_baoming())) {
                mSubmit.setText("立即报名");
                mSubmit.setTextColor(Color.WHITE);
                mSubmit.setBackgroundResource(R.drawable.shape_cancel);
                helper.addOnClickListener(R.id.submit);
            } else {
                mSubmit.setText("已报名");
                mSubmit.setBackgroundResource(R.drawable.shape_cancel_blue_white);
                mSubmit.setTextColor(0xff0e7ddc);
                mSubmit.setOnClickListener(null);
            }
        }
        // Institution view is clickable in every row, whatever the sign-up state.
        helper.addOnClickListener(R.id.go_jigou);
    }


    /**
     * Redraws only rows whose selection changed: from -1, setPosition(3) refreshes row 3; then
     * setPosition(5) refreshes 5 and 3; calling setPosition(5) again refreshes nothing.
     */
    public void setPosition(int indexPosition) {
        this.indexPosition = indexPosition;
        if (oldPosition != this.indexPosition) {
            notifyItemChanged(this.indexPosition);
            if (oldPosition != -1)
                notifyItemChanged(oldPosition);
        }
        oldPosition = this.indexPosition;
    }

    public int getIndex() {
        return indexPosition;
    }


}

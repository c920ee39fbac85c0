/*
 * Fills each comment row with the author's round avatar, nickname and text, and shows a delete
 * control only on comments whose user id matches the signed-in user.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class BbsDetailItemAdapter extends BaseQuickAdapter<CommentBeen.DataBean.ListBean,BaseViewHolder> {
    public BbsDetailItemAdapter(@Nullable List<CommentBeen.DataBean.ListBean> data) {
        super(R.layout.item_bbs_detail_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBeen.DataBean.ListBean item) {
        NiceImageView avatar = helper.getView(R.id.avatar);
        ImageLoaderGlide.setCircleImg(mContext, item.avatar, avatar);
        helper.setText(R.id.content, item.content);
        helper.setText(R.id.nickname, item.nickname);
        TextView deleteText = helper.getView(R.id.delete);
        // equals is called on the item's user id, so that id must not be null.
        if (item.getUserid().equals(UserHelper.getUserId())) {
            deleteText.setVisibility(View.VISIBLE);
            // Taps on delete are passed to the adapter's item-child click listener with the row
            // position.
            helper.addOnClickListener(R.id.delete);
        }else {
            // GONE must be set explicitly because a recycled row may still show delete from a
            // previous item.
            deleteText.setVisibility(View.GONE);
        }
    }
}

/*
 * Binds each match item to a row of the item_jigou_all_saidian layout. The image loads into a
 * rounded view through the Glide helper, and the name, description and distance fill three text
 * views.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.MatchListBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class JiGouMatchAllAdapter extends BaseQuickAdapter<MatchListBean.DataBean, BaseViewHolder> {

    public JiGouMatchAllAdapter(@Nullable List<MatchListBean.DataBean> data) {
        super(R.layout.item_jigou_all_saidian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchListBean.DataBean item) {
        RoundImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageLoaderGlide.setImage(mContext, item.getImage(), iv_pic);

        helper
                .setText(R.id.tv_text1, item.getName())
                .setText(R.id.tv_text2, item.getDesc())
                .setText(R.id.tv_text3, item.getDistance() + "km")
        ;
    }
}

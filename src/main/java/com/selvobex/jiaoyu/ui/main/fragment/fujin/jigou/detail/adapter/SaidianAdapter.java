/*
 * Binds each match entry of a detail record to a row of item_saidian_detail. The entry's image is
 * loaded into a rounded image view through ImageLoaderGlide, using the adapter's context. The
 * entry's name and description fill the two text fields.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been.JiGouDetailBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class SaidianAdapter extends BaseQuickAdapter<JiGouDetailBeen.DataBean.MatchBean, BaseViewHolder> {

    public SaidianAdapter(@Nullable List<JiGouDetailBeen.DataBean.MatchBean> data) {
        super(R.layout.item_saidian_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiGouDetailBeen.DataBean.MatchBean item) {
        RoundImageView iv_pic = helper.getView(R.id.iv_pic);
        // The image goes through the project's loader helper rather than a setter on the view
        // holder.
        ImageLoaderGlide.setImage(mContext, item.getImage(), iv_pic);

        helper.setText(R.id.text1, item.getName())
                .setText(R.id.text2, item.getDesc());

    }
}

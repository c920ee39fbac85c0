/*
 * Fills each item_mine_collection row with the item's image or a placeholder, its name and its
 * collect count. It shows the cancel button and registers it as a child click, which the
 * activity's item-child listener handles.
 */
package com.selvobex.jiaoyu.ui.mine.collection;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class MineCollectionAdapter extends BaseQuickAdapter<MineCollectionBeen.DataBean, BaseViewHolder> {
    /**
     * Accepts null, which the activity passes when it creates the adapter.
     */
    public MineCollectionAdapter(@Nullable List<MineCollectionBeen.DataBean> data) {
        super(R.layout.item_mine_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectionBeen.DataBean item) {
        RoundImageView viewById = helper.getView(R.id.img);
        // When StringUtil.isEmpty reports no image, a bundled placeholder is shown instead of
        // loading through Glide.
        if (StringUtil.isEmpty(item.getImage()))
            viewById.setImageResource(R.mipmap.img_thumbnail_collect);
        else
            ImageLoaderGlide.setImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.img));
        ((Button)helper.getView(R.id.cancel)).setVisibility(View.VISIBLE);
        // Without this registration, taps on cancel would not reach onItemChildClick.
        helper.addOnClickListener(R.id.cancel);
        // The count is followed by fixed text, so a collects value of 12 shows as "12人收藏".
        helper.setText(R.id.tv1, item.getName())
                .setText(R.id.tv2,item.getCollects()+ "人收藏");
    }
}

/*
 * Binds each HbhzBeen.DataBean to an item_hbhz row. The distance view is hidden and a delete
 * button is shown, with its taps passed to the owner's item child click listener. The content text
 * is hidden when empty and the image when there is none.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class BbhzAdapter extends BaseQuickAdapter<HbhzBeen.DataBean, BaseViewHolder> {
    public BbhzAdapter(@Nullable List<HbhzBeen.DataBean> data) {
        super(R.layout.item_hbhz, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HbhzBeen.DataBean data) {
        helper.getView(R.id.click_distance).setVisibility(View.GONE);
        helper.getView(R.id.hbhz_delete).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.hbhz_delete);
        TextView content = helper.getView(R.id.content);
        // Visibility is set both ways because recycled rows keep the state of the item they showed
        // before.
        if (StringUtil.isEmpty(data.content)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
        content.setText(data.content);
        helper.setText(R.id.title, data.title);
        RoundImageView img = helper.getView(R.id.img);
        if (StringUtil.isEmpty(data.image)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // image holds comma-separated paths and only the first is loaded, so "a.jpg,b.jpg"
            // shows a.jpg.
            String[] images = data.image.split(",");
            ImageLoaderGlide.setImage(mContext, images[0], img);
        }
    }
}

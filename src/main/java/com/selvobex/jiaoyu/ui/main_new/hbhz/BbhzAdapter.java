/*
 * Binds each HbhzBeen.DataBean to an item_hbhz row. Title and distance are always filled, and
 * content and image are hidden when empty. The distance area is registered as a child click, so
 * the hosting screen's item-child listener receives its taps.
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class BbhzAdapter extends BaseQuickAdapter<HbhzBeen.DataBean, BaseViewHolder> {


    public BbhzAdapter(@Nullable List<HbhzBeen.DataBean> data) {
        super(R.layout.item_hbhz, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HbhzBeen.DataBean item) {
        TextView content = helper.getView(R.id.content);
        // Visibility is set in both branches because rows are recycled; setting only GONE would
        // leave a reused row hidden for a later item that has content.
        if (StringUtil.isEmpty(item.content)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
        content.setText(item.content);
        helper.setText(R.id.title, item.title);

        RoundImageView img = helper.getView(R.id.img);
        if (StringUtil.isEmpty(item.image)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // image may hold several comma-separated paths, and only the first is loaded:
            // "a.jpg,b.jpg" shows a.jpg.
            String[] split = item.image.split(",");
            ImageLoaderGlide.setImage(mContext, split[0], img);
        }

        helper.getView(R.id.click_distance).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.click_distance);
        TextView distance = helper.getView(R.id.distance);
        distance.setText(item.distance);
    }
}

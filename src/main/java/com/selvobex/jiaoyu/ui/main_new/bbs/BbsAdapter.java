/*
 * Binds each post record to an item_bbs row in a BaseQuickAdapter list: round avatar, title,
 * author, like and comment counts, time, optional text and first image, and distance. convert runs
 * for every row that is shown, and rows are recycled. That is why each optional view has its
 * visibility set both ways: a reused row would otherwise keep the state left by its last item.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.widget.RoundImageView;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class BbsAdapter extends BaseQuickAdapter<BbsBeen.DataBean, BaseViewHolder> {
    public BbsAdapter(@Nullable List<BbsBeen.DataBean> data) {
        super(R.layout.item_bbs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BbsBeen.DataBean item) {
        NiceImageView imageView = helper.getView(R.id.avatar);
        ImageLoaderGlide.setCircleImg(mContext, item.avatar, imageView);
        TextView content = helper.getView(R.id.content);
        if (StringUtil.isEmpty(item.content)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
        content.setText(item.content);
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.nickname, item.nickname);
        // Joins both counts into one label; zancount 3 and commentcount 5 give "3赞 5评论".
        helper.setText(R.id.comment_count, item.zancount + "赞 " + item.commentcount + "评论");
        helper.setText(R.id.datetime, item.datetime);

        RoundImageView img = helper.getView(R.id.img);
        if (StringUtil.isEmpty(item.image)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // image holds a comma-separated list and only the first entry is loaded, so
            // "a.jpg,b.jpg" shows a.jpg.
            String imgs[] = item.image.split(",");
            ImageLoaderGlide.setImage(mContext, imgs[0], img);
        }

        helper.getView(R.id.click_distance).setVisibility(View.VISIBLE);
        // Registers click_distance for the adapter's child-click callback, so a tap there is
        // reported with this row's position rather than as a row click.
        helper.addOnClickListener(R.id.click_distance);
        TextView distance = helper.getView(R.id.distance);
        distance.setText(item.distance);
    }
}

/*
 * Binds each BbsBeen.DataBean to an item_bbs row showing a round avatar, title, content, author
 * name, time, like and comment counts and the first image. A delete button on the row passes its
 * taps to the owner's item child click listener.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsBeen;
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
    protected void convert(BaseViewHolder helper, BbsBeen.DataBean data) {
        NiceImageView avatar = helper.getView(R.id.avatar);
        ImageLoaderGlide.setCircleImg(mContext, data.avatar, avatar);
        helper.getView(R.id.bbs_delete).setVisibility(View.VISIBLE);
        // Registering this id is what lets OnItemChildClickListener receive taps on the delete
        // button.
        helper.addOnClickListener(R.id.bbs_delete);
        helper.setText(R.id.title, data.title);
        helper.setText(R.id.content, data.content);
        helper.setText(R.id.nickname, data.nickname);
        // Both counts go into one label, so 3 likes and 5 comments show as "3赞 5评论".
        helper.setText(R.id.comment_count, data.zancount + "赞 " + data.commentcount + "评论");
        helper.setText(R.id.datetime, data.datetime);
        RoundImageView img = helper.getView(R.id.img);
        if (StringUtil.isEmpty(data.image)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            // Only the first comma-separated path is shown. An empty value hides the view so a
            // recycled row does not keep an old picture.
            String[] images = data.image.split(",");
            ImageLoaderGlide.setImage(mContext, images[0], img);
        }
    }
}

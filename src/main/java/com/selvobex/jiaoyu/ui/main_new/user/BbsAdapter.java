/*
 * Renders each forum post row: a circular avatar, title, body, author, a likes-and-comments line,
 * the time and at most one image. The delete control is always shown and wired as a child click,
 * so the hosting fragment's item-child listener handles removal.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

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
    protected void convert(BaseViewHolder helper, BbsBeen.DataBean item) {

        NiceImageView imageView = helper.getView(R.id.avatar);

        ImageLoaderGlide.setCircleImg(mContext, item.avatar, imageView);

        helper.getView(R.id.bbs_delete).setVisibility(View.VISIBLE);

        // Registering the child click routes taps on the delete icon to
        // setOnItemChildClickListener instead of the row click listener.
        helper.addOnClickListener(R.id.bbs_delete);


        helper.setText(R.id.title, item.title);
        helper.setText(R.id.content, item.content);
        helper.setText(R.id.nickname, item.nickname);
        // Likes and comments share one line, e.g. zancount 3 and commentcount 5 give "3赞 5评论".
        helper.setText(R.id.comment_count, "" + item.zancount + "赞 " + item.commentcount + "评论");
        helper.setText(R.id.datetime, item.datetime);

        RoundImageView img = helper.getView(R.id.img);

        if (StringUtil.isEmpty(item.image)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);

            // image holds comma-separated URLs and only the first is shown, so "a.jpg,b.jpg" loads
            // a.jpg.
            String[] strings = item.image.split(",");

            ImageLoaderGlide.setImage(mContext, strings[0], img);
        }
    }
}

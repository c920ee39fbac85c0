/*
 * Renders each video row with a thumbnail, nickname, time and content text. A delete control is
 * always visible and is reported to the host through the adapter's child-click listener.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main_new.video.VideoBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class HomeVideoAdapter extends BaseQuickAdapter<VideoBeen.DataBean.ListBean, BaseViewHolder> {
    public HomeVideoAdapter(@Nullable List<VideoBeen.DataBean.ListBean> data) {
        super(R.layout.item_footer_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBeen.DataBean.ListBean item) {

        RoundImageView img = helper.getView(R.id.img);


        // The thumbnail is loaded from the video URL with a fixed query suffix appended, e.g.
        // v.mp4 becomes v.mp4?vframe/jpg/offset/1/w/480/h/240.
        ImageLoaderGlide.setImage(mContext, item.getVideo_url() + "?vframe/jpg/offset/1/w/480/h/240", img);

        TextView h_nickname = helper.getView(R.id.nickname);

        TextView h_datetime = helper.getView(R.id.datetime);

        TextView h_title = helper.getView(R.id.title);

        h_nickname.setText(item.getNickname());
        h_datetime.setText(item.getDatetime());
        // The title view shows the item's content, not a separate title field.
        h_title.setText(item.getContent());

        helper.getView(R.id.click_delete).setVisibility(View.VISIBLE);

        // Registering the child click makes taps on click_delete reach the host's item-child
        // listener rather than the row click listener.
        helper.addOnClickListener(R.id.click_delete);
    }
}

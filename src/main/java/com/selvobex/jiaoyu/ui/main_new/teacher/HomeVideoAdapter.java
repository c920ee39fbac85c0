/*
 * Binds each video item to an item_footer_video row. The thumbnail is loaded from the video URL
 * with a fixed query suffix appended, and the nickname, date and content text are set. The delete
 * control is made visible on every row and registered for child clicks, so a handler set with
 * setOnItemChildClickListener receives taps on it.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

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

public class HomeVideoAdapter extends BaseQuickAdapter<VideoBeen.DataBean.ListBean,BaseViewHolder> {

    public HomeVideoAdapter(@Nullable List<VideoBeen.DataBean.ListBean> data) {
        super(R.layout.item_footer_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBeen.DataBean.ListBean item) {
        RoundImageView img=helper.getView(R.id.img);
        ImageLoaderGlide.setImage(mContext,item.getVideo_url()+"?vframe/jpg/offset/1/w/480/h/240",img);
        TextView nickname=helper.getView(R.id.nickname);
        TextView datetime=helper.getView(R.id.datetime);
        TextView title=helper.getView(R.id.title);

        nickname.setText(item.getNickname());
        datetime.setText(item.getDatetime());
        title.setText(item.getContent());

        helper.getView(R.id.click_delete).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.click_delete);

    }
}

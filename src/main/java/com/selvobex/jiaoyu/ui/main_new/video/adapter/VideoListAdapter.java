/*
 * Binds video items to item_footer_video rows, showing a thumbnail, nickname, date and content,
 * and flags one row as playing. updateList and getPlayingPosition work on the shared item list,
 * and convert reads each item's playing flag when a row is bound to choose between the play icon
 * and the animated indicator.
 */
package com.selvobex.jiaoyu.ui.main_new.video.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main_new.video.VideoBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoBeen.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public VideoListAdapter(Context context, @Nullable List<VideoBeen.DataBean.ListBean> data) {
        super(R.layout.item_footer_video, data);
        mContext = context;
    }

    /**
     * Leaves exactly item i flagged. An empty list or an out-of-range i throws, and on-screen rows
     * change only when rebound.
     */
    public void updateList(int i){
        for (int j=0;j<mData.size();j++){
            mData.get(j).playing = false;
        }
        mData.get(i).playing = true;
    }

    /**
     * Linear search by roomid that falls back to 0 when no item matches. A null roomid throws
     * NullPointerException.
     */
    public int getPlayingPosition(String roomid){
        for (int i=0;i<mData.size();i++){
            if (roomid.equals(mData.get(i).roomid)){
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBeen.DataBean.ListBean item) {
        RoundImageView img = helper.getView(R.id.img);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail URL is the video URL with a fixed query suffix appended, so the loader
        // requests that derived resource instead of a separate image field.
        String url = item.getVideo_url()+"?vframe/jpg/offset/1/w/480/h/360";
        ImageLoaderGlide.setImage(mContext,url,img);
        TextView nickname = helper.getView(R.id.nickname);
        TextView datetime = helper.getView(R.id.datetime);
        TextView title = helper.getView(R.id.title);
        nickname.setText(item.getNickname());
        datetime.setText(item.getDatetime());
        title.setText(item.getContent());

        ImageView ivPlay = helper.getView(R.id.iv_play);
        ImageView ivPlaying = helper.getView(R.id.iv_playing);
        // Both branches set both icons, because recycled holders keep the previous item's
        // visibility.
        if (item.playing){
            ivPlay.setVisibility(View.GONE);
            ivPlaying.setVisibility(View.VISIBLE);
            ApngImageLoader.getInstance().displayApng("http://resource.example/1_00000_iSpt.png", ivPlaying, new ApngImageLoader.ApngConfig(0, true, false));
        }else {
            ivPlay.setVisibility(View.VISIBLE);
            ivPlaying.setVisibility(View.GONE);
        }
    }
}

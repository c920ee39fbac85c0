/*
 * Binds video items to item_footer_jingpinvideo rows, showing image, content and name, and flags
 * one row as playing. updateList and getPlayingPosition work on the shared item list, and convert
 * reads each item's playing flag at bind time to swap the play icon for an animated indicator.
 */
package com.selvobex.jiaoyu.ui.main_new.video.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main_new.video.VideoBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class JingpinVideoListAdapter extends BaseQuickAdapter<VideoBeen.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public JingpinVideoListAdapter(Context context, @Nullable List<VideoBeen.DataBean.ListBean> data) {
        super(R.layout.item_footer_jingpinvideo, data);
        mContext = context;
    }

    /**
     * Clears every flag, then sets item i's, so exactly one item ends up flagged. An empty list or
     * an i outside 0..size-1 throws IndexOutOfBoundsException, and rows change only once rebound.
     */
    public void updateList(int i){
        for (int j=0;j<mData.size();j++){
            mData.get(j).playing = false;
        }
        mData.get(i).playing = true;
    }

    /**
     * With roomids "a","b", asking for "b" gives 1 and "c" gives 0, since 0 is the fallback.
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
        ImageLoaderGlide.setImage(mContext,item.image,img);
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.title, item.getName());
        ImageView ivPlay = helper.getView(R.id.iv_play);
        ImageView ivPlaying = helper.getView(R.id.iv_playing);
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

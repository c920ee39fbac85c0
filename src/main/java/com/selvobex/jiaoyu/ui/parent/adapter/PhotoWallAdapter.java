/*
 * Binds ResourceBean rows to grid cells with one layout, choosing the thumbnail source and
 * play-icon visibility from each row's type, and exposes the URL at a position for click handling.
 * Each cell also reports taps on its delete view through the adapter's child-click listener.
 */
package com.selvobex.jiaoyu.ui.parent.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ResourceBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import java.util.List;

public class PhotoWallAdapter extends BaseQuickAdapter<ResourceBean, BaseViewHolder> {

    public PhotoWallAdapter(@Nullable List<ResourceBean> data) {
        super(R.layout.item_photo_wall, data);
    }

    //获取点击图片的地址
    public String getClickUrl(int position){
        // Reads mData directly, so position must be a valid index into the current data.
        return mData.get(position).getUrl();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceBean item) {
        ImageView mImageView = helper.getView(R.id.mImage);
        ImageView mPlayImgaeView = helper.getView(R.id.mPlayImage);

        // Types are compared as "image".equals(type), so a null or unknown type loads nothing and
        // leaves the recycled cell's image and icon as they were.
        String type = item.getType();
        if ("image".equals(type)) {
            ImageLoaderGlide.setImage(mContext, item.getUrl(), mImageView);
            mPlayImgaeView.setVisibility(View.GONE);
        } else if ("video".equals(type)) {
            // The video thumbnail is the video URL with a fixed query suffix appended, loaded as
            // an image, with the play icon shown.
            String imgUrl = item.getUrl() + "?vframe/jpg/offset/1";
            ImageLoaderGlide.setImage(mContext, imgUrl, mImageView);
            mPlayImgaeView.setVisibility(View.VISIBLE);
        } else if ("voice".equals(type)) {
            // Voice rows use a bundled background image instead of a network thumbnail.
            Glide.with(mContext)
                    .load(R.mipmap.icon_voic_bg)
                    .into(mImageView);
            mPlayImgaeView.setVisibility(View.VISIBLE);
        }

        // Registers mDeleteImage for child clicks; the action is up to whoever sets the adapter's
        // child-click listener.
        helper.addOnClickListener(R.id.mDeleteImage);
    }
}

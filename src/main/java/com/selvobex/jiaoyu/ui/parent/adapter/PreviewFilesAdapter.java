/*
 * Maps PreviewFilesBean resource rows to cells of its own layout in the same way as
 * PhotoWallAdapter, without a delete control: images load their URL with the play icon hidden,
 * videos load a suffixed URL as the thumbnail with the icon shown, and voice rows show a bundled
 * image with the icon shown.
 */
package com.selvobex.jiaoyu.ui.parent.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.PreviewFilesBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import java.util.List;

public class PreviewFilesAdapter extends BaseQuickAdapter<PreviewFilesBean.DataBean.ResourceBean, BaseViewHolder> {

    public PreviewFilesAdapter(@Nullable List<PreviewFilesBean.DataBean.ResourceBean> data) {
        super(R.layout.item_preview_files, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviewFilesBean.DataBean.ResourceBean item) {
        ImageView mImageView = helper.getView(R.id.mImage);
        ImageView mPlayImgaeView = helper.getView(R.id.mPlayImage);

        String type = item.getType();
        // Unlike PhotoWallAdapter this calls equals on type itself, so a row with a null type
        // throws here; an unknown type leaves the cell's previous image and icon state.
        if (type.equals("image")) {
            ImageLoaderGlide.setImage(mContext, item.getUrl(), mImageView);
            mPlayImgaeView.setVisibility(View.GONE);
        } else if (type.equals("video")) {
            // The thumbnail URL is formed by appending a fixed suffix to the video URL.
            String imgUrl = item.getUrl() + "?vframe/jpg/offset/1";
            ImageLoaderGlide.setImage(mContext, imgUrl, mImageView);
            mPlayImgaeView.setVisibility(View.VISIBLE);
        } else if (type.equals("voice")) {
            Glide.with(mContext)
                    .load(R.mipmap.icon_voic_bg)
                    .into(mImageView);
            mPlayImgaeView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows a list of drawable resource ids, loading each into the cell's mSkinImage with Glide; the
 * caller supplies the row layout, which must contain that view.
 */
package com.selvobex.jiaoyu.ui.parent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;

import java.util.List;

public class SwitchSkinDialogAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public SwitchSkinDialogAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // item is a resource id rather than a URL, so Glide loads a local drawable.
        ImageView mSkinImage = helper.getView(R.id.mSkinImage);
        Glide.with(mContext)
                .load(item)
                .into(mSkinImage);
    }
}

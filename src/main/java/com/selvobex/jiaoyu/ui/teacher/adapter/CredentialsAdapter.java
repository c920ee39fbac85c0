/*
 * Shows a list of image sources, one per row, loading each into the row's image view with Glide.
 * Taps on that image are reported through the adapter's child-click callback.
 */
package com.selvobex.jiaoyu.ui.teacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;

import java.util.List;

public class CredentialsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CredentialsAdapter(@Nullable List<String> data) {
        super(R.layout.item_credentials, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.fiv);
        Glide.with(mContext).load(item).into(iv);
        helper.addOnClickListener(R.id.fiv);
    }
}

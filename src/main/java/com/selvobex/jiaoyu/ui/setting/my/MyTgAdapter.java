/*
 * Renders each list entry into the item_my_tg row: the avatar is loaded through the Glide helper,
 * and the nickname and creation time are set as text.
 */
package com.selvobex.jiaoyu.ui.setting.my;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import java.util.List;

public class MyTgAdapter extends BaseQuickAdapter<MyTgBeen.DataBean.ListBean, BaseViewHolder> {
    public MyTgAdapter(@Nullable List<MyTgBeen.DataBean.ListBean> data) {
        // The list passed in becomes the adapter's data, so the caller's later changes show after
        // a notify call.
        super(R.layout.item_my_tg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTgBeen.DataBean.ListBean item) {

        ImageLoaderGlide.setImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.photo));
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.datetime, item.getCreated_at());

    }
}

/*
 * Binds each class entry with item_mine_class. The row shows a cover image whose corners are
 * rounded by 2dp converted to pixels, plus the created time, title and content texts.
 */
package com.selvobex.jiaoyu.ui.mine.myclss;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.DensityUtil;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import java.util.List;

public class MineClassAdapter extends BaseQuickAdapter<MineClassBeen.DataBean.ListBean, BaseViewHolder> {


    public MineClassAdapter(@Nullable List<MineClassBeen.DataBean.ListBean> data) {
        super(R.layout.item_mine_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineClassBeen.DataBean.ListBean item) {
        ImageLoaderGlide.setCornerRadiusImage(mContext, item.getCover(), (ImageView) helper.getView(R.id.img), DensityUtil.dp2px(2.0F));

        // A space is appended to each text. The concatenation also turns a null field into the
        // text "null" rather than passing null to setText.
        helper.setText(R.id.time, item.getCreated() + " ")
                .setText(R.id.title, item.getTitle() + " ")
                .setText(R.id.content, item.getContent() + " ");
    }
}

/*
 * Binds each entry of a replay-match list into a row of the item_bottom_faxian_adapter layout. The
 * quick-adapter base inflates that row and calls convert once per bound item. convert loads the
 * entry's image into a rounded image view and fills the title, description and view-count text.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ReplayMatchBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class ReplayMatchAdapter extends BaseQuickAdapter<ReplayMatchBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {
    public ReplayMatchAdapter(@Nullable List<ReplayMatchBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.item_bottom_faxian_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayMatchBean.DataBean.ListBeanX.ListBean item) {
        RoundImageView roundImageView = (RoundImageView) helper.getView(R.id.mImageView);
        ImageLoaderGlide.setImage(mContext, item.getImage(), roundImageView);
        helper.setText(R.id.mTitle, item.getName());
        helper.setText(R.id.mContent, item.getDesc());
        // The count is joined as text with the suffix 次浏览, meaning "times viewed".
        helper.setText(R.id.mNum, item.getViews() + "次浏览");
    }

}

/*
 * Shows search results through BaseQuickAdapter, which calls convert once per visible row with the
 * matching DataBean. Each row fills the same three views (a RoundImageView, a nickname and a
 * title) from the item's image, name and desc. Items whose type is "7" get the image hidden when
 * it has no URL; every other type always shows it. Images load through ImageLoaderGlide using the
 * mContext the base adapter supplies.
 */
package com.selvobex.jiaoyu.ui.search.SearchResults.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.SearchResultsBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class SearchResultsAdapter extends BaseQuickAdapter<SearchResultsBean.DataBean, BaseViewHolder> {
    public SearchResultsAdapter(int layoutResId, @Nullable List<SearchResultsBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultsBean.DataBean item) {
        // The type string is checked with "7".equals(...), so an item with a null type does not
        // throw and falls to the else branch.
        if ("7".equals(item.getType())) {
            RoundImageView img = helper.getView(R.id.img);
            String image = item.getImage();
            // Visibility has to be set both ways because row views are recycled, so a row reused
            // from an item with no image would otherwise stay GONE.
            if (TextUtils.isEmpty(image)) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
            }
            // The loader is still called when the image is empty; the view stays hidden either
            // way.
            ImageLoaderGlide.setImage(mContext, image, img);
            helper.setText(R.id.nickname, item.getName());
            helper.setText(R.id.title, item.getDesc());
        } else {
            String image = item.getImage();
            RoundImageView img = helper.getView(R.id.img);
            // For types other than "7", an empty image still leaves the view VISIBLE.
            img.setVisibility(View.VISIBLE);
            ImageLoaderGlide.setImage(mContext, image, img);
            helper.setText(R.id.nickname, item.getName());
            helper.setText(R.id.title, item.getDesc());
        }
    }
}

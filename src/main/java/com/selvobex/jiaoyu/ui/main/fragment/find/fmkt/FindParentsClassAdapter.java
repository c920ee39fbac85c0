/*
 * Shows NewServiceBeen items in rows of the item_findparents_class layout. convert loads the
 * item's image into the row's RoundImageView through Glide and fills two text views. The adapter
 * also tracks a selected index that setPosition updates, redrawing only rows whose selection
 * changed. getIndex returns that index.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class FindParentsClassAdapter extends BaseQuickAdapter<NewServiceBeen, BaseViewHolder> {

    /**
     * -1 means no selection yet. oldPosition holds the previous selection so setPosition knows
     * which row to redraw as deselected.
     */
    private int indexPosition = -1;
    private int oldPosition = -1;

    public FindParentsClassAdapter(@Nullable List<NewServiceBeen> data) {
        super(R.layout.item_findparents_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewServiceBeen item) {
        RoundImageView imageView = helper.getView(R.id.img);
        // mContext is supplied by the base adapter.
        ImageLoaderGlide.setImage(mContext, item.imgUrl, imageView);
        helper.setText(R.id.title, item.name);
        helper.setText(R.id.jiage, item.title);
    }

    public void setPosition(int position) {
        this.indexPosition = position;
        // 刷新显示状态
        if (oldPosition != indexPosition) {
            // Example: selecting 2 and then 5 redraws rows 5 and 2, and selecting 5 again redraws
            // nothing. The first selection from -1 redraws only the new row.
            notifyItemChanged(indexPosition);
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
        }
        oldPosition = indexPosition;
    }

    public int getIndex() {
        return indexPosition;
    }
}

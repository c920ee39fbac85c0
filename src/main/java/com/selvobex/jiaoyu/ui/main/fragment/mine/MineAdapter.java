/*
 * Binds list items through BaseMultiItemQuickAdapter, which picks a layout from each item's
 * getItemType(). Only TYPE_CONTENT is registered, and convert writes a content item's title into
 * its text view.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.mine.been.MineContenteen;

import java.util.List;

public class MineAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * 内容
     */
    public static final int TYPE_CONTENT = 1;

    public MineAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CONTENT,R.layout.mine_recycler_item_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()){
            case TYPE_CONTENT:
                // An item reporting TYPE_CONTENT that is not a MineContenteen gets no text set at
                // all.
                if(item instanceof MineContenteen) {
                    MineContenteen mineContenteen = (MineContenteen) item;
                    helper.setText(R.id.mine_item_text,mineContenteen.getTitle());
                }
                break;
        }
    }
}

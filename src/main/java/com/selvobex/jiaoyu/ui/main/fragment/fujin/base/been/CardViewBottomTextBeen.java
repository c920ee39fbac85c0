package com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** The text card row under a section of the nearby list. */
public class CardViewBottomTextBeen implements MultiItemEntity {
    @Override
    public int getItemType() {
        return MultiContentFujin.ITEM_CARD_VIEW_BOTTOM_TEXT;
    }
}

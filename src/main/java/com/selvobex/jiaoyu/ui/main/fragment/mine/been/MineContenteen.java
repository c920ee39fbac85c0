/*
 * Wraps one title for MineAdapter; getItemType always returns MineAdapter.TYPE_CONTENT, so the
 * multi-type adapter treats every instance as a content item.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.been;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvobex.jiaoyu.ui.main.fragment.mine.MineAdapter;

public class MineContenteen implements MultiItemEntity {
    public String title;

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return MineAdapter.TYPE_CONTENT;
    }
}

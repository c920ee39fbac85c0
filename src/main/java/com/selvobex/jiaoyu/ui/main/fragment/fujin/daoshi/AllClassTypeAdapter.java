/*
 * List adapter that inflates item_all_class_type for each AllClassTypeBeen. convert writes nothing
 * into the row, so every row shows the layout exactly as inflated.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.AllClassTypeBeen;

import java.util.List;

public class AllClassTypeAdapter extends BaseQuickAdapter<AllClassTypeBeen, BaseViewHolder> {
    public AllClassTypeAdapter(@Nullable List<AllClassTypeBeen> data) {
        super(R.layout.item_all_class_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllClassTypeBeen item) {

    }
}

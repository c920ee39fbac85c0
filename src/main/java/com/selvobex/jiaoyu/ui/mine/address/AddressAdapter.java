/*
 * Binds each address record to one row of the item_home_address layout and registers the row's
 * default, edit and delete views, so their taps reach the owning screen's child-click listener.
 */
package com.selvobex.jiaoyu.ui.mine.address;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBeen.ListsBean, BaseViewHolder> {

    public AddressAdapter(@Nullable List<AddressBeen.ListsBean> data) {
        super(R.layout.item_home_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBeen.ListsBean item) {

        // An isDefault of 1 shows the selected icon; any other value shows the normal one.
        if (item.isDefault == 1) {
            helper.setImageResource(R.id.defaultImg, R.mipmap.select);
        } else {
            helper.setImageResource(R.id.defaultImg, R.mipmap.normal);
        }
        helper.addOnClickListener(R.id.isDefault);
        helper.addOnClickListener(R.id.edit).addOnClickListener(R.id.delete);
        helper.setText(R.id.name, item.name)
                .setText(R.id.phone, item.mobile)
                .setText(R.id.address, item.area + item.address);

    }
}

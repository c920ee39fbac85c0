/*
 * RecyclerView adapter for NewServiceBeen items: convert fills each row's photo, live badge and
 * text fields, and setPosition tracks one selected position and refreshes only the rows whose
 * selection changes.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class NewJiGouAdapter extends BaseQuickAdapter<NewServiceBeen, BaseViewHolder> {

    public NewJiGouAdapter(@Nullable List<NewServiceBeen> data) {
        super(R.layout.item_new_jigou_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewServiceBeen item) {
        RoundImageView view = helper.getView(R.id.photo);
        ImageLoaderGlide.setImage(mContext, item.imgUrl, view);

        // Registers click_gps as a child-click view, so taps on it reach the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.click_gps);
        TextView is_live_view = helper.getView(R.id.is_live_view);
        // The badge uses GONE rather than INVISIBLE, so rows that are not live take no space for
        // it.
        if (item.isLive()) {
            is_live_view.setVisibility(View.VISIBLE);
        } else {
            is_live_view.setVisibility(View.GONE);
        }
        helper.<TextView>getView(R.id.name).setText(item.name);
        helper.<TextView>getView(R.id.gps).setText(item.distance);
        helper.<TextView>getView(R.id.school_name).setText(item.desc);
        helper.<TextView>getView(R.id.title1).setText("开办年限：" + item.inst_age);
        helper.<TextView>getView(R.id.title2).setText("培训范围：" + item.field);

    }

    /**
     * -1 means no position; oldPosition keeps the index from the previous call so that setPosition
     * can refresh that row.
     */
    private int indexPosition = -1;
    private int oldPosition = -1;

    public void setPosition(int indexPosition) {
        this.indexPosition = indexPosition;
        // Example: a first setPosition(2) refreshes row 2 only; setPosition(5) then refreshes rows
        // 5 and 2; calling setPosition(5) again refreshes nothing.
        if (oldPosition != this.indexPosition) {
            notifyItemChanged(this.indexPosition);
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
        }
        oldPosition = this.indexPosition;
    }

    public int getIndex() {
        return indexPosition;
    }
}

/*
 * Binds NewServiceBeen items to rows showing a photo, a live badge, the name, distance, online
 * state, rating, consultation count, an optional teaching age and a specialty. The adapter also
 * keeps a selected index. setPosition records the new index and asks the adapter to redraw the new
 * row and the previous one, and getIndex returns the index to callers.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class NewServiceAdapter extends BaseQuickAdapter<NewServiceBeen, BaseViewHolder> {
    public NewServiceAdapter(@Nullable List<NewServiceBeen> data) {
        super(R.layout.item_match_jigou_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewServiceBeen item) {
        RoundImageView photo = holder.getView(R.id.photo);
        ImageLoaderGlide.setImage(mContext, item.imgUrl, photo);

        TextView is_live_view = holder.getView(R.id.is_live_view);
        // The live badge shows only for type "3". Both branches set visibility so a reused row
        // does not keep an old badge.
        if (item.isLive()) {
            is_live_view.setVisibility(View.VISIBLE);
        } else {
            is_live_view.setVisibility(View.GONE);
        }

        TextView name = holder.getView(R.id.name);
        name.setText(item.name);

        TextView gps = holder.getView(R.id.gps);
        gps.setText(item.distance);

        TextView is_online = holder.getView(R.id.is_online);
        // Only the string "1" means online, which is shown in blue. Any other value, including
        // null, shows offline in grey.
        if ("1".equals(item.loginStatus)) {
            is_online.setText("在线");
            is_online.setTextColor(Color.parseColor("#0e7ddc"));
        } else {
            is_online.setText("离线");
            is_online.setTextColor(Color.parseColor("#999999"));
        }

        TextView school_name = holder.getView(R.id.school_name);
        school_name.setText("好评率:" + item.goodComment);

        TextView zx_count = holder.getView(R.id.zx_count);
        zx_count.setText("咨询量:" + item.zxCount + "次");

        TextView title1 = holder.getView(R.id.title1);
        // The teaching-age line appears only when teacher_type is "1"; for every other value it is
        // hidden.
        if ("1".equals(item.teacher_type)) {
            title1.setVisibility(View.VISIBLE);
            //教龄
            title1.setText("教　　龄：" + item.teachAge);
        } else {
            title1.setVisibility(View.GONE);
        }

        TextView title2 = holder.getView(R.id.title2);
        title2.setText("擅长领域：" + item.goodAt);
    }

    /**
     * -1 means no row has been selected yet. oldPosition holds the index from the previous
     * setPosition call.
     */
    private int indexPosition = -1;
    private int oldPosition = -1;

    public void setPosition(int position) {
        indexPosition = position;

        // Rows are redrawn only when the index changes. For example, setPosition(2) followed by
        // setPosition(5) refreshes rows 5 and 2, while a repeated setPosition(5) refreshes
        // nothing. The first call refreshes only the new row, because oldPosition is still -1.
        if (oldPosition != indexPosition) {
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

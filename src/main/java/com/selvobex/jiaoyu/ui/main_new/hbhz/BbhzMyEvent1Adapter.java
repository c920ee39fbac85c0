/*
 * Fills the shared item_hbhz row for an event list that registers no child clicks. It shows a
 * status tip from item.status: an empty status gives 待接收 (awaiting acceptance), "0" gives 进行中 (in
 * progress), and any other value gives 已完成 (completed).
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class BbhzMyEvent1Adapter extends BaseQuickAdapter<HbhzBeen.DataBean, BaseViewHolder> {


    public BbhzMyEvent1Adapter(@Nullable List<HbhzBeen.DataBean> data) {
        super(R.layout.item_hbhz, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HbhzBeen.DataBean item) {
        // Both controls are hidden on every bind because the layout is shared with BbhzAdapter,
        // which shows the distance area, and this list offers neither a map jump nor deletion.
        helper.getView(R.id.click_distance).setVisibility(View.GONE);
        helper.getView(R.id.hbhz_delete).setVisibility(View.GONE);

        TextView content = helper.getView(R.id.content);
        if (StringUtil.isEmpty(item.content)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }
        content.setText(item.content);
        helper.setText(R.id.title, item.title);

        RoundImageView img = helper.getView(R.id.img);
        if (StringUtil.isEmpty(item.image)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            String[] split = item.image.split(",");
            ImageLoaderGlide.setImage(mContext, split[0], img);
        }



        helper.getView(R.id.hbhz_complete).setVisibility(View.VISIBLE);
        TextView hbhz_complete_tip = helper.getView(R.id.hbhz_complete_tip);
        // The empty check runs first, so a null status never reaches the "0" comparison. Statuses
        // "1" and "2" both land in the completed branch.
        if(StringUtil.isEmpty(item.status)){
            hbhz_complete_tip.setText("待接收");
        }else {
            if("0".equals(item.status)){
                hbhz_complete_tip.setText("进行中");
            }else {
                hbhz_complete_tip.setText("已完成");
            }
        }

    }


}

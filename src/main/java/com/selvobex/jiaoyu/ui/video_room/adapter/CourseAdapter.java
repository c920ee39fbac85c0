/*
 * Fills each list row from a course item. Glide loads the cover, the view count gets a plays
 * suffix, and the price tag is chosen by checks in a fixed order. The -1 and -2 sentinels are
 * tested before the paid flag, so a bought course priced -2 still shows VIP.
 */
package com.selvobex.jiaoyu.ui.video_room.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.fragment.DaoshiKeChengBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import java.util.List;

/**
 * A tutor's courses beside the player: cover, title, plays and price tag (free, VIP, bought or
 * the price). Row ids: iv_pic, tv_text1, tv_text2, jiage.
 */
public class CourseAdapter extends BaseQuickAdapter<DaoshiKeChengBeen.DataBean.ListBean, BaseViewHolder> {

    public CourseAdapter(int layoutResId, List<DaoshiKeChengBeen.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaoshiKeChengBeen.DataBean.ListBean item) {
        ImageLoaderGlide.setImage(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_text1, item.getTitle()).setText(R.id.tv_text2, item.getViews() + "次播放");
        TextView price = helper.getView(R.id.jiage);
        // String.valueOf gives the price's text whatever its type, so the sentinels are compared
        // as text. For example, a price whose text is "12" shows ¥12, while "-1" shows the free
        // label.
        String p = String.valueOf(item.getPrice());
        if ("-1".equals(p)) {
            price.setText("免费");
            price.setTextColor(Color.parseColor("#0E7DDC"));
        } else if ("-2".equals(p)) {
            price.setText("VIP");
            price.setTextColor(Color.parseColor("#F8571C"));
        } else if (item.isPay()) {
            price.setText("已购买");
            price.setTextColor(Color.parseColor("#0E7DDC"));
        } else {
            price.setText("¥" + p);
            price.setTextColor(Color.parseColor("#E71322"));
        }
    }
}

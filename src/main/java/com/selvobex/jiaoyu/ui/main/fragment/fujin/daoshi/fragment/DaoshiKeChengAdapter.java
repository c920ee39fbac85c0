/*
 * RecyclerView adapter that renders each course into item_daoshi_kecheng: a cover image loaded
 * through the Glide helper, the title, the play count and a price tag. The tag's text, background
 * and color all come from the price field, where two sentinel values mark free and VIP courses.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.fragment;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class DaoshiKeChengAdapter extends BaseQuickAdapter<DaoshiKeChengBeen.DataBean.ListBean, BaseViewHolder> {
    public DaoshiKeChengAdapter(@Nullable List<DaoshiKeChengBeen.DataBean.ListBean> data) {
        super(R.layout.item_daoshi_kecheng, data);
    }

    /**
     * Context.getDrawable(int) needs API 21, which is why convert is limited to Lollipop and
     * above.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, DaoshiKeChengBeen.DataBean.ListBean item) {

        RoundImageView mStarView = helper.getView(R.id.iv_pic);
        ImageLoaderGlide.setImage(mContext,item.getCover(),mStarView);
        // The play count gets a text suffix, so a count of 120 is shown as "120次播放".
        helper.setText(R.id.tv_text1,item.getTitle())
                .setText(R.id.tv_text2,item.getViews()+"次播放");
        TextView mTextView = helper.getView(R.id.jiage);

        // The price is turned into a string so the sentinels match exactly: -1 shows a blue "免费"
        // tag, -2 an orange "VIP" tag, and any other value, for example 30, is shown as-is in red.
        String price=item.getPrice()+"";

        if (price.equals("-1")) {
            mTextView.setText("免费");
            mTextView.setBackground(mContext.getDrawable(R.drawable.shape_frame_blue_5));
            mTextView.setTextColor(Color.parseColor("#0E7DDC"));
        }else if (price.equals("-2")){
            mTextView.setText("VIP");
            mTextView.setBackground(mContext.getDrawable(R.drawable.shape_frame_orange_5));
            mTextView.setTextColor(Color.parseColor("#F8571C"));
        } else {
            mTextView.setText(price);
            mTextView.setBackground(mContext.getDrawable(R.drawable.shape_frame_red_5));
            mTextView.setTextColor(Color.parseColor("#E71322"));
        }
    }


}

/*
 * Renders each followed entry with item_mine_follow. Every row gets an image, a name and a
 * description, and only type 2 rows also get a teaching-years and subject line. Each row's cancel
 * button is registered so its clicks reach the activity's child-click listener.
 */
package com.selvobex.jiaoyu.ui.mine.follow;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import java.util.List;

public class MineFollowAdapter extends BaseQuickAdapter<MineFollowBeen.DataBean, BaseViewHolder> {


    public MineFollowAdapter(@Nullable List<MineFollowBeen.DataBean> data) {
        super(R.layout.item_mine_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineFollowBeen.DataBean item) {
        ImageLoaderGlide.setImage(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_ico));

        helper.setText(R.id.tv_bank_name, item.getName())
                .setText(R.id.des, item.getDesc());
        // Other types get an empty string rather than keeping the old text, which a recycled row
        // would otherwise still show. For example, teach_age 5 gives "从教5年" followed by four
        // spaces and the subject.
        if (item.getType() == 2) {
            helper.setText(R.id.teachAge, "从教" + item.getTeach_age() + "年    " + item.getSubject());
        } else {
            helper.setText(R.id.teachAge, "");
        }
        helper.addOnClickListener(R.id.cancelFollow);
    }
}

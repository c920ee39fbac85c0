/*
 * Renders each ReplayMatchBean.DataBean as one row of the item_jigou_mysaid layout. The row shows
 * the image, title, description, sign-up count and publish time. Its status decides whether the
 * end-registration button can be clicked.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou.mysaid;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class MySaidAdapter extends BaseQuickAdapter<ReplayMatchBean.DataBean, BaseViewHolder> {

    public MySaidAdapter(@Nullable List<ReplayMatchBean.DataBean> data) {
        super(R.layout.item_jigou_mysaid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayMatchBean.DataBean item) {
        RoundImageView img = helper.getView(R.id.img);
        TextView title = helper.getView(R.id.title);
        TextView desc = helper.getView(R.id.desc);
        TextView datetime = helper.getView(R.id.datetime);
        TextView count = helper.getView(R.id.count);
        TextView click_delete = helper.getView(R.id.click_delete);

        title.setText(item.getName());
        desc.setText(item.getDesc());
        // The count is shown with a "人" suffix; for example, 12 becomes "12人".
        count.setText(item.getBmcount() + "人");
        datetime.setText("发布时间：" + item.getCreated());
        ImageLoaderGlide.setImage(mContext, item.getImage(), img);

        // Only the status string "0" gives a clickable button; any other value, including null,
        // falls to the ended style.
        if ("0".equals(item.getIs_status())) {
            click_delete.setText("结束报名");
            click_delete.setBackgroundResource(R.drawable.shape_cancel);
            // Routes taps on this button to the adapter's item-child click listener instead of a
            // listener on the row.
            helper.addOnClickListener(R.id.click_delete);
        } else {
            click_delete.setText("已结束");
            click_delete.setBackgroundResource(R.drawable.shape_cancel_black);
            // Removes any listener this recycled holder may still carry from an earlier row that
            // was open.
            click_delete.setOnClickListener(null);
        }
    }
}

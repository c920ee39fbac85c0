/*
 * Binds each class entry of a detail record to a row of item_banxing_detail. Each row shows the
 * entry's name, its description, its price with a unit suffix, up to two trimmed labels, and a
 * marker driven by the is_sale flag. Every branch below sets visibility on both tag views, so a
 * recycled row never keeps tags from its previous item.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been.JiGouDetailBeen;

import java.util.List;

public class BanxingAdapter extends BaseQuickAdapter<JiGouDetailBeen.DataBean.ClassBean, BaseViewHolder> {

    /**
     * The given list supplies the rows; each row inflates the item_banxing_detail layout.
     */
    public BanxingAdapter(@Nullable List<JiGouDetailBeen.DataBean.ClassBean> data) {
        super(R.layout.item_banxing_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiGouDetailBeen.DataBean.ClassBean item) {
        // Both tag views are fetched before the branch because every branch changes both of them.
        TextView tv_tag1 = helper.getView(R.id.tv_tag1);
        TextView tv_tag2 = helper.getView(R.id.tv_tag2);
        List<String> label = item.getLabel();
        helper.setText(R.id.text1, item.getName())
                .setText(R.id.text2, item.getDesc())
                .setText(R.id.tv_money, item.getPrice() + "元");

        // The label count picks the branch: 0 hides both tags, 1 shows only tv_tag1, and 2 or more
        // shows the first two and ignores the rest; for example, labels [" A ", "B", "C"] show "A"
        // and "B".
        int size = label.size();
        if(size==0){
            tv_tag1.setVisibility(View.GONE);
            tv_tag2.setVisibility(View.GONE);
        }else if(size>=2){
            tv_tag1.setVisibility(View.VISIBLE);
            tv_tag2.setVisibility(View.VISIBLE);
            tv_tag1.setText(label.get(0).trim());
            tv_tag2.setText(label.get(1).trim());
        }else{
            tv_tag1.setText(label.get(0).trim());
            tv_tag1.setVisibility(View.VISIBLE);
            tv_tag2.setVisibility(View.GONE);
        }

        TextView tv_youhui = helper.getView(R.id.tv_youhui);
        // Only the exact string "0" hides the marker; any other value shows it.
        if(item.getIs_sale().equals("0")){
            tv_youhui.setVisibility(View.GONE);
        }else{
            tv_youhui.setVisibility(View.VISIBLE);
        }
    }
}

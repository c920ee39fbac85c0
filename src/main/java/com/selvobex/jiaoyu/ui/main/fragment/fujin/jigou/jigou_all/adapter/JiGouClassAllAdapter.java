/*
 * Binds each class listing item to a row: the image loads into a rounded view through the Glide
 * helper, and the name, description and price fill text views. Up to two trimmed labels show in
 * two tip views. Each branch sets the visibility of both tip views, because RecyclerView reuses
 * rows and a reused row would otherwise keep tips from an earlier item.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.jigou_all.been.BanxingAllBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class JiGouClassAllAdapter extends BaseQuickAdapter<BanxingAllBeen.DataBean.ListBean, BaseViewHolder> {

    public JiGouClassAllAdapter(@Nullable List<BanxingAllBeen.DataBean.ListBean> data) {
        super(R.layout.item_jigou_all_banxing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanxingAllBeen.DataBean.ListBean item) {
        RoundImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageLoaderGlide.setImage(mContext, item.getImage(), iv_pic);

        // The price is wrapped in a currency sign and a unit, so a price of "120" renders as
        // "￥120元".
        helper.setText(R.id.tv_text1, item.getName()).setText(R.id.tv_text2, item.getDesc()).setText(R.id.tv_money, "￥" + item.getPrice() + "元");

        TextView tv_tip1 = helper.getView(R.id.tv_tip1);
        TextView tv_tip2 = helper.getView(R.id.tv_tip2);

        List<String> label = item.getLabel();
        int size = label.size();

        // The label count chooses the layout. Zero labels hide both tips, one label shows only the
        // first tip, and two or more show the first two labels and ignore the rest. For example,
        // ["a ", "b", "c"] shows "a" and "b".
        if (size == 0) {
            tv_tip1.setVisibility(View.GONE);
            tv_tip2.setVisibility(View.GONE);
        } else if (size >= 2) {
            tv_tip1.setVisibility(View.VISIBLE);
            tv_tip2.setVisibility(View.VISIBLE);

            tv_tip1.setText(label.get(0).trim());
            tv_tip2.setText(label.get(1).trim());
        } else {
            tv_tip1.setText(label.get(0).trim());
            tv_tip1.setVisibility(View.VISIBLE);

            tv_tip2.setVisibility(View.GONE);
        }
    }
}

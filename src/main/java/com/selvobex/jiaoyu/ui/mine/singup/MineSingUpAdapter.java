/*
 * Renders sign-up rows in two layouts picked by MineSingUpBeen.getItemType: type 1 rows carry btn1
 * and btn2, and type 2 rows carry btn3. convert fills image, time, title and description the same
 * way for both types. It registers the buttons as child-click targets so MineSingUpActivity's
 * listener receives their taps. Depending on status, each row shows either its button or a
 * cancelled label.
 */
package com.selvobex.jiaoyu.ui.mine.singup;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.DensityUtil;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import java.util.List;

class MineSingUpAdapter extends BaseMultiItemQuickAdapter<MineSingUpBeen, BaseViewHolder> {


    public MineSingUpAdapter(@Nullable List<MineSingUpBeen> data) {
        super(data);
        // Ties each item type to its layout; convert's switch handles the same two values.
        addItemType(MineSingUpBeen.TYPE_CONTENT_1, R.layout.item_mine_singup_1);
        addItemType(MineSingUpBeen.TYPE_CONTENT_2, R.layout.item_mine_singup_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineSingUpBeen item) {
        switch (item.getItemType()) {

            case MineSingUpBeen.TYPE_CONTENT_1: {
                Button btn1 = helper.getView(R.id.btn1);
                Button btn2 = helper.getView(R.id.btn2);
                TextView typeName = helper.getView(R.id.type_name);

                // Rounds the image corners by 2 dp, converted to pixels.
                ImageLoaderGlide.setCornerRadiusImage(mContext, item.image, (ImageView) helper.getView(R.id.img), DensityUtil.dp2px(2.0F));
                // String concatenation turns a null created or name into the text "null" rather
                // than failing; desc is passed as is.
                helper.setText(R.id.time, item.created + " ")
                        .setText(R.id.title, "" + item.name)
                        .setText(R.id.content, item.desc);

                // Without these registrations, taps on the buttons would not reach
                // MineSingUpActivity's child-click listener.
                helper.addOnClickListener(R.id.btn1)
                        .addOnClickListener(R.id.btn2);

                // Status "1" shows btn1 with a blank label. Any other status hides btn1 and shows
                // "已取消", meaning cancelled.
                if ("1".equals(item.status)) {
                    btn1.setVisibility(View.VISIBLE);
                    typeName.setText("");
                } else {
                    btn1.setVisibility(View.GONE);
                    typeName.setText("已取消");
                }
                break;
            }

            case MineSingUpBeen.TYPE_CONTENT_2: {
                Button btn3 = helper.getView(R.id.btn3);
                TextView typeName = helper.getView(R.id.type_name);

                ImageLoaderGlide.setCornerRadiusImage(mContext, item.image, (ImageView) helper.getView(R.id.img), DensityUtil.dp2px(2.0F));
                helper.setText(R.id.time, item.created + " ")
                        .setText(R.id.title, "" + item.name)
                        .setText(R.id.content, item.desc);
                helper.addOnClickListener(R.id.btn3);

                // getItemType sends only status "2" rows here, so items from MineSingUpBeen take
                // this branch, showing btn3 with an empty label.
                if ("2".equals(item.status)) {
                    btn3.setVisibility(View.VISIBLE);
                    typeName.setText("");
                } else {
                    btn3.setVisibility(View.GONE);
                    typeName.setText("已取消");
                }
                break;
            }

            default:
                break;

        }
    }
}

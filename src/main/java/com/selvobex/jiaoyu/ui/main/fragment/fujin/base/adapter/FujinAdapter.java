/*
 * Adapter for a mixed list built from NearbyTeacherBean.DataBean, SaidianBeen.DataBean and
 * JigouItemBeen.DataBean items. The constructor registers six view types. convert fills in rows
 * for only three of them: teacher, saidian and jigou rows. indexPosition and oldPosition hold the
 * one highlighted row, whose tv_1 title convert paints blue while every other bound row gets dark
 * grey. A caller marks a row with setPosition, which refreshes just the new and the previous row
 * so the colours get redrawn.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.base.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.NearbyTeacherBean;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.JigouItemBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.MultiContentFujin;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.SaidianBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FujinAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Layout position of the highlighted row. A value of -1 means none, because layout positions
     * are never negative and so no row can match.
     */
    private int indexPosition = -1;
    /**
     * Row highlighted by the previous setPosition call, kept so it can be refreshed back to grey.
     */
    private int oldPosition = -1;

    /**
     * BaseMultiItemQuickAdapter picks each row's layout from item.getItemType(), using the pairs
     * registered here.
     */
    public FujinAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(MultiContentFujin.ITEM_DAOSHI_NAV, R.layout.item_daoshi_nav);
        addItemType(MultiContentFujin.ITEM_CARD_VIEW_BOTTOM_TEXT, R.layout.item_card_view_botttom_text);
        addItemType(MultiContentFujin.ITEM_DAOSHI_ITEM, R.layout.item_daoshi_item);
        addItemType(MultiContentFujin.ITEM_SAIDIAN, R.layout.item_saidian_item);
        addItemType(MultiContentFujin.ITEM_JIGOU_NAV, R.layout.item_jigou_nav);
        addItemType(MultiContentFujin.ITEM_JIGOU_ITEM, R.layout.item_jigou_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The nav and card-text types have no case, so their layouts show as inflated. Each case
        // also checks instanceof, so an item whose type code does not match its class is left
        // unbound instead of failing a cast.
        switch (item.getItemType()) {
            //老师
            case MultiContentFujin.ITEM_DAOSHI_ITEM:
                if (item instanceof NearbyTeacherBean.DataBean) {
                    NearbyTeacherBean.DataBean bean = (NearbyTeacherBean.DataBean) item;
                    CircleImageView iv_pic = helper.getView(R.id.iv_pic);
                    ImageLoaderGlide.setImage(mContext, bean.getAvatar(), iv_pic);
                    TextView tv_2 = helper.getView(R.id.tv_2);
                    // The age row is hidden when the age is empty, so "从教年" with no number is not
                    // shown. The text is still set below.
                    if (StringUtil.isEmpty(bean.getTeach_age())) {
                        tv_2.setVisibility(View.GONE);
                    } else {
                        tv_2.setVisibility(View.VISIBLE);
                    }
                    TextView tv_1 = helper.getView(R.id.tv_1);
                    // The highlight follows the row index, not the item, so rows inserted above
                    // the highlighted one move the blue title to a different item.
                    int layoutPosition = helper.getLayoutPosition();
                    if (indexPosition == layoutPosition) {
                        tv_1.setTextColor(Color.parseColor("#0983EE"));
                    } else {
                        tv_1.setTextColor(Color.parseColor("#333333"));
                    }
                    // Distance gets a km suffix. For example, a distance of 1.5 shows as "1.5km".
                    helper.setText(R.id.tv_1, bean.getName())
                            .setText(R.id.tv_2, "从教" + bean.getTeach_age() + "年")
                            .setText(R.id.tv_3, bean.getGood_at())
                            .setText(R.id.tv_4,  bean.getDistance() + "km");
                }

                break;
            case MultiContentFujin.ITEM_SAIDIAN:
                if (item instanceof SaidianBeen.DataBean) {
                    TextView tv_1 = helper.getView(R.id.tv_1);
                    int layoutPosition = helper.getLayoutPosition();
                    if (indexPosition == layoutPosition) {
                        tv_1.setTextColor(Color.parseColor("#0983EE"));
                    } else {
                        tv_1.setTextColor(Color.parseColor("#333333"));
                    }
                    SaidianBeen.DataBean bean = (SaidianBeen.DataBean) item;
                    ImageView iv_pic = helper.getView(R.id.iv_pic);
                    ImageLoaderGlide.setCornerRadiusImage(mContext, bean.getImage() ,iv_pic ,10);
                    // Joining with "" turns a null field into the text "null" rather than
                    // throwing.
                    helper.setText(R.id.tv_1 , "" + bean.getName())
                            .setText(R.id.tv_3 , "" + bean.getDesc())
                            .setText(R.id.tv_4 , "" + bean.getDistance());
                }

                break;
            case MultiContentFujin.ITEM_JIGOU_ITEM:
                if (item instanceof JigouItemBeen.DataBean) {
                    TextView tv_1 = helper.getView(R.id.tv_1);
                    int layoutPosition = helper.getLayoutPosition();
                    if (indexPosition == layoutPosition) {
                        tv_1.setTextColor(Color.parseColor("#0983EE"));
                    } else {
                        tv_1.setTextColor(Color.parseColor("#333333"));
                    }
                    JigouItemBeen.DataBean bean = (JigouItemBeen.DataBean) item;
                    RoundImageView prv_pic = helper.getView(R.id.iv_pic);
                    ImageLoaderGlide.setImage(mContext, bean.getImage(), prv_pic, R.mipmap.all_default_img);
                    // The price line reads "￥" + min price + "起". For example, 200 shows as
                    // "￥200起".
                    helper.setText(R.id.tv_1, "" + bean.getName())
                            .setText(R.id.tv_2, "￥" + bean.getMin_price() + "起")
                            .setText(R.id.tv_3, "" + bean.getDesc())
                            .setText(R.id.tv_4, bean.getDistance() + "km");
                    // Taps on tv_phone go to the adapter's item-child click listener, which the
                    // owning screen sets, not to the row click.
                    helper.addOnClickListener(R.id.tv_phone);
                }

                break;
        }
    }

    /**
     * 设置点击
     */
    public void setPosition(int positionInner) {
        // Trace: setPosition(3) from the start refreshes only row 3. Then setPosition(5) refreshes
        // rows 5 and 3. Repeating setPosition(5) refreshes nothing, since old and new are equal.
        indexPosition = positionInner;
        if (oldPosition != indexPosition) {
            notifyItemChanged(indexPosition);
            // Skips the refresh while no row has been highlighted yet.
            if (oldPosition != -1)
                notifyItemChanged(oldPosition);
        }
        oldPosition = indexPosition;
    }
}

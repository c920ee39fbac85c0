/*
 * Binds live-session beans to list rows that show a cover, a title and a tutor name, and can
 * highlight one row's title. setPosition records the highlighted row and refreshes both that row
 * and the one it replaces. convert then colours a row's title blue when its layout position
 * matches the recorded one.
 */
package com.selvobex.jiaoyu.ui.main.fragment.home.activity;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.RecommendLiveBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<RecommendLiveBean.DataBean, BaseViewHolder> {
    /**
     * -1 means no row is highlighted. Any other value is compared with a row's layout position in
     * convert.
     */
    private int indexPosition = -1;//为需要改变的位置的
    /**
     * The row highlighted before the last setPosition call, kept so it can be redrawn in the
     * normal colour.
     */
    private int oldPosition = -1;

    public LiveListAdapter(@Nullable List<RecommendLiveBean.DataBean> data) {
        super(R.layout.item_home_live_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendLiveBean.DataBean item) {
        NiceImageView img = helper.getView(R.id.mImageView);
        ImageLoaderGlide.setImage(mContext, item.getCover(), img);
        // An empty title or tutor name is replaced by placeholder text, so a recycled row never
        // keeps another item's text.
        if (!StringUtil.isEmpty(item.getTitle())) {
            helper.setText(R.id.mTitle, item.getTitle());
        } else {
            helper.setText(R.id.mTitle, "暂无标题");
        }
        if (!StringUtil.isEmpty(item.getTeacher_name())) {
            helper.setText(R.id.mNum, "导师姓名:" + item.getTeacher_name());
        } else {
            helper.setText(R.id.mNum, "导师姓名:" + "暂无姓名");
        }

        // 设置标题文字颜色
        TextView mTitle = helper.getView(R.id.mTitle);

        // Exactly one colour is set on every bind, so a recycled row drops an earlier highlight.
        if (indexPosition == helper.getLayoutPosition()) {
            mTitle.setTextColor(Color.parseColor("#0983EE"));
        } else {
            mTitle.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void setPosition(int position) {
        this.indexPosition = position;
        // For example, setPosition(2) followed by setPosition(5) refreshes row 5 and row 2.
        // Calling setPosition(5) again refreshes nothing.
        if (oldPosition != indexPosition) {
            notifyItemChanged(indexPosition);
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);
            }
        }
        oldPosition = indexPosition;
    }

}

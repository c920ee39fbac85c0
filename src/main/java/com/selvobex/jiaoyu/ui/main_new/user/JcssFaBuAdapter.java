/*
 * Binds each ReplayMatchBean list item to one row, showing its cover, name, description and
 * creation time. The type label and the republish view are hidden on every row. Delete and
 * republish are registered as child clicks, so the owning fragment's OnItemChildClickListener
 * receives them by view id.
 */
package com.selvobex.jiaoyu.ui.main_new.user;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ReplayMatchBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class JcssFaBuAdapter extends BaseQuickAdapter<ReplayMatchBean.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    public JcssFaBuAdapter(@Nullable List<ReplayMatchBean.DataBean.ListBeanX.ListBean> data) {
        // Every row inflates item_teacher_release_course_layout; null data is accepted by the base
        // adapter as an empty list.
        super(R.layout.item_teacher_release_course_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayMatchBean.DataBean.ListBeanX.ListBean item) {
        TextView mReleaseType = helper.getView(R.id.mReleaseType);
        RoundImageView mImageView = helper.getView(R.id.mImageView);
        TextView mTitle = helper.getView(R.id.mTitle);
        TextView mContent = helper.getView(R.id.mContentText);
        TextView mReleaseTime = helper.getView(R.id.mReleaseTime);
        TextView mRepublish = helper.getView(R.id.mRepublish);

        String cover = item.getImage();
        String title = item.getName();
        String content = item.getDesc();
        String time = item.getCreated();

        // The cover URL is loaded into the rounded image view through ImageLoaderGlide.
        ImageLoaderGlide.setImage(mContext, cover, mImageView);
        mTitle.setText(title);
        mContent.setText(content);
        // The creation time string is shown after a fixed label and is not reformatted.
        mReleaseTime.setText("发布时间: " + time);
        mReleaseType.setVisibility(View.GONE);
        helper.setVisible(R.id.mRepublish, false);

        //删除
        helper.addOnClickListener(R.id.mDeleteRelease);
        helper.addOnClickListener(R.id.mRepublish);
    }
}

/*
 * Binds one published course entry to a row of item_teacher_release_course_layout: cover image,
 * name, description and a creation time prefixed with the label "发布时间: ". The type label and the
 * republish button are hidden in every row. Delete and republish taps are routed to the owning
 * fragment through the adapter's child-click listener rather than handled here.
 */
package com.selvobex.jiaoyu.ui.main_new.teacher;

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


    /**
     * Keeps the given list itself as its data, so the caller must change that list and then notify
     * the adapter.
     */
    public JcssFaBuAdapter(@Nullable List<ReplayMatchBean.DataBean.ListBeanX.ListBean> data) {
        super(R.layout.item_teacher_release_course_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayMatchBean.DataBean.ListBeanX.ListBean item) {
        TextView mReleaseType = helper.getView(R.id.mReleaseType);
        RoundImageView mImageView = helper.getView(R.id.mImageView);
        TextView mTitle = helper.getView(R.id.mTitle);
        TextView mContentText = helper.getView(R.id.mContentText);
        TextView mReleaseTime = helper.getView(R.id.mReleaseTime);
        TextView mRepublish = helper.getView(R.id.mRepublish);

        String image = item.getImage();
        String name = item.getName();
        String desc = item.getDesc();
        String created = item.getCreated();

        // Uses the adapter's mContext, which BaseQuickAdapter sets when rows are created.
        ImageLoaderGlide.setImage(mContext, image, mImageView);
        mTitle.setText(name);
        mContentText.setText(desc);
        mReleaseTime.setText("发布时间: " + created);

        // Hidden in every row, whatever the item holds.
        mReleaseType.setVisibility(View.GONE);
        helper.setVisible(R.id.mRepublish,false);

        // Registering the ids is what makes OnItemChildClickListener in the fragment fire for
        // these views.
        helper.addOnClickListener(R.id.mDeleteRelease);
        helper.addOnClickListener(R.id.mRepublish);


    }
}

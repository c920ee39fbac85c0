/*
 * Binds each released-course row with its cover image, title, content and release time. It also
 * sets a status label whose text and colour come from the item, and a right-hand button whose text
 * and background come from the item. The button is hidden when adopt is 1 or isZhiBo is true, and
 * shown otherwise. Taps on the delete control and on the right-hand button go through the
 * adapter's child-click callback, so the owner tells them apart by view id.
 */
package com.selvobex.jiaoyu.ui.teacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CourseListBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import java.util.List;

public class TeacherReleaseCourseAdapter extends BaseQuickAdapter<CourseListBean.DataBean.ListBean, BaseViewHolder> {
    public TeacherReleaseCourseAdapter(@Nullable List<CourseListBean.DataBean.ListBean> data) {
        super(R.layout.item_teacher_release_course_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.ListBean item) {
        TextView mReleaseType = (TextView) helper.getView(R.id.mReleaseType);
        ImageView mImageView = (ImageView) helper.getView(R.id.mImageView);
        TextView mTitle = (TextView) helper.getView(R.id.mTitle);
        TextView mContentText = (TextView) helper.getView(R.id.mContentText);
        TextView mReleaseTime = (TextView) helper.getView(R.id.mReleaseTime);
        TextView mRepublish = (TextView) helper.getView(R.id.mRepublish);
        String cover = item.getCover();
        String title = item.getTitle();
        String content = item.getContent();
        String created = item.getCreated();
        ImageLoaderGlide.setImage(mContext, cover, mImageView);
        mTitle.setText(title);
        mContentText.setText(content);
        mReleaseTime.setText("发布时间: " + created);
        mReleaseType.setText(item.getStatesText());
        mReleaseType.setTextColor(item.getStatesTextColor());
        mRepublish.setText(item.getRightBtnTxt());
        mRepublish.setBackgroundResource(item.getRightBtnBg());
        // The adopt check comes first, so an item with adopt 1 is hidden whatever isZhiBo returns.
        // The else branch shows the button explicitly, because a recycled row hidden for one item
        // would otherwise stay hidden for the next.
        if (1 == item.getAdopt()) {
            helper.setVisible(R.id.mRepublish, false);
        } else if(item.isZhiBo()){
            helper.setVisible(R.id.mRepublish, false);
        }else{
            helper.setVisible(R.id.mRepublish, true);
        }
        helper.addOnClickListener(R.id.mDeleteRelease);
        helper.addOnClickListener(R.id.mRepublish);
    }
}

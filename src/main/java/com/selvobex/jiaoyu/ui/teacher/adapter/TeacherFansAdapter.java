/*
 * Fills each follower row with an avatar, a nickname and a follow time. For example, a follow_at
 * of "1600000000" has 10 digits and is multiplied by 1000 before formatting. A 13-digit value is
 * formatted as is. A null follow_at throws, and so does a non-numeric one.
 */
package com.selvobex.jiaoyu.ui.teacher.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.teacher.bean.TeacherFansBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import java.text.SimpleDateFormat;
import java.util.List;

public class TeacherFansAdapter extends BaseQuickAdapter<TeacherFansBeen.DataBean.ListBean, BaseViewHolder> {
    /**
     * Formats with the device's default locale and time zone; the pattern has two spaces between
     * date and time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

    public TeacherFansAdapter(@Nullable List<TeacherFansBeen.DataBean.ListBean> data) {
        super(R.layout.item_teacher_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherFansBeen.DataBean.ListBean item) {
        ImageLoaderGlide.setImage(mContext, item.getAvatarX(), ((ImageView) helper.getView(R.id.iv_ico)));
        // timestamps shorter than 13 digits are in seconds, otherwise milliseconds
        helper.setText(R.id.tv_bank_name, item.getNickname()).setText(R.id.time, sdf.format(Long.valueOf(item.getFollow_at().length() < 13 ? Long.parseLong(item.getFollow_at()) * 1000 : Long.parseLong(item.getFollow_at()))));
    }
}

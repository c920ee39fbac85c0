/*
 * Lists group chats, each row showing the group avatar or a default, the group name, the last
 * message, an unread badge capped at 99, a formatted time and a delete button. Delete taps go to
 * the listener set through setOnDeleteClickListener together with the row's current layout
 * position, and the caller can turn that position into a group id with getGroupId.
 */
package com.selvobex.jiaoyu.ui.mine.chat.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.mine.chat.been.GroupListBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.List;

public class MyConsultationAdapter extends BaseQuickAdapter<GroupListBeen, BaseViewHolder> {

    private OnDeleteClickLister mDeleteClickListener;

    public MyConsultationAdapter(@Nullable List<GroupListBeen> data) {
        super(R.layout.item_my_consultation, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GroupListBeen item) {
        // 群头像
        if (!StringUtil.isEmpty(item.groupHeadimg)) {
            ImageLoaderGlide.setImage(mContext, item.groupHeadimg, (ImageView) helper.getView(R.id.mUserIcon));
        } else {
            helper.setImageResource(R.id.mUserIcon, R.drawable.nim_avatar_group);
        }
        // 群名
        helper.setText(R.id.mUserName, item.groupNickName);

        // 最后一条消息
        if (StringUtil.isEmpty(item.lastMessage)) {
            // In setGone, false hides the view (GONE) and true shows it, so an empty last message
            // removes that line.
            helper.setGone(R.id.mLastInfo,false);
        } else {
            helper.setGone(R.id.mLastInfo, true).setText(R.id.mLastInfo, item.lastMessage);
        }

        // 未读消息数
        if (item.weiduCount > 0) {
            // Example: weiduCount 150 shows "99", 7 shows "7", and 0 or a negative count hides the
            // badge.
            helper.setGone(R.id.mRedPoint,true).setText(R.id.mRedPoint, item.weiduCount > 99 ? String.valueOf(99) : String.valueOf(item.weiduCount));
        } else {
            helper.setGone(R.id.mRedPoint, false);
        }

        // 时间戳
        helper.setText(R.id.mTime, TimeUtil.getTimeShowString(item.time,true));
        // 删除按钮
        ((TextView) helper.getView(R.id.tv_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeleteClickListener.onDeleteClick(helper.getLayoutPosition());
            }
        });

    }

    /**
     * Returns tid for the item at the given position in the adapter's list; the position must be
     * in range, as one passed to onDeleteClick is.
     */
    public String getGroupId(int position) {
        return mData.get(position).tid;
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister{
        void onDeleteClick(int postion);
    }
}

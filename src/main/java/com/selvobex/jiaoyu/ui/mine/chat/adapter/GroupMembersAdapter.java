/*
 * Shows group members with an avatar, a nickname or a placeholder, an owner marker, and, in edit
 * mode, a check box on non-owner rows whose image reflects isSelect. Edit mode is one flag changed
 * through setEditMode, which redraws every row only when the flag actually changes. The activity
 * owns the list and the selection flags; this adapter only reads them.
 */
package com.selvobex.jiaoyu.ui.mine.chat.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.GroupMebersBean;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupMembersAdapter extends BaseQuickAdapter<GroupMebersBean.DataBean, BaseViewHolder>  {

    /**
     * False by default, so rows first appear without check boxes.
     */
    private boolean isShowSelect=false;

    public GroupMembersAdapter(@Nullable List<GroupMebersBean.DataBean> data) {
        super(R.layout.item_group_members, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMebersBean.DataBean item) {
        CircleImageView mUserIcon = helper.getView(R.id.mUserIcon);
        String avatar = item.getAvatar();
        if(avatar!=null) {
            ImageLoaderGlide.setImage(mContext, avatar, mUserIcon);
        } else {
            // When avatar is null, a fixed string value is handed to the image loader in place of
            // a URL.
            ImageLoaderGlide.setImage(mContext, "2131623958", mUserIcon);
        }

        if(item.getNickname()!=null) {
            helper.setText(R.id.mUserName, item.getNickname());
        } else {
            helper.setText(R.id.mUserName,"暂无昵称");
        }
        TextView mIsMy = (TextView) helper.getView(R.id.mIsMy);
        ImageView checkBox = (ImageView) helper.getView(R.id.check_box);
        helper.getLayoutPosition();
        String type = item.getType();

        // Owner rows hide the check box in every mode, which matches the activity letting only
        // "normal" rows toggle.
        if("owner".equals(type)) {
            mIsMy.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        } else {
            mIsMy.setVisibility(View.GONE);
            if(isShowSelect) {
                checkBox.setVisibility(View.VISIBLE);
                if(item.isSelect()) {
                    checkBox.setImageResource(R.mipmap.select);
                } else {
                    checkBox.setImageResource(R.mipmap.select_gray);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }

    }

    public void setEditMode(boolean isShow) {
        // The early return skips a full redraw when the mode is unchanged; for example,
        // setEditMode(false) on a fresh adapter does nothing.
        if(isShowSelect == isShow) {
            return;
        }
        isShowSelect = isShow;
        notifyDataSetChanged();
    }
}

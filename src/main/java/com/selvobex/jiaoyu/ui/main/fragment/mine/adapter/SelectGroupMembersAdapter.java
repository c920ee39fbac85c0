/*
 * Binds one group member per list row. The avatar comes from ImageLoaderGlide when present, or a
 * default head image when it is null. The nickname falls back to a fixed label. The current user's
 * row shows the mIsMy marker instead of a checkbox, and every other row shows a checkbox image
 * that follows item.isSelect(). The adapter only reads the selection flag and never changes it.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.GroupMebersBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SelectGroupMembersAdapter extends BaseQuickAdapter<GroupMebersBean.DataBean, BaseViewHolder> {
    public SelectGroupMembersAdapter(@Nullable List<GroupMebersBean.DataBean> data) {
        super(R.layout.item_select_group_members, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMebersBean.DataBean item) {
        CircleImageView mUserIcon = helper.getView(R.id.mUserIcon);
        String avatar = item.getAvatar();
        // Both branches load an image, so a recycled row never keeps the previous member's avatar.
        if (avatar != null) {
            ImageLoaderGlide.setImage(mContext, avatar, mUserIcon);
        } else {
            Glide.with(mContext).load(R.mipmap.default_head_2).into(mUserIcon);
        }
        // The text is set on both paths, which stops a reused holder from showing an old nickname.
        if (item.getNickname() != null) {
            helper.setText(R.id.mUserName, item.getNickname());
        } else {
            helper.setText(R.id.mUserName, "暂无昵称");

        }
        TextView mIsMy = helper.getView(R.id.mIsMy);
        ImageView check_box = helper.getView(R.id.check_box);
        // Matching the account id marks the viewer's own row: it shows the marker and no checkbox,
        // so it never appears selectable.
        if (item.getId().equals(UserHelper.getAccId())) {
            mIsMy.setVisibility(View.VISIBLE);
            check_box.setVisibility(View.GONE);
        } else {
            mIsMy.setVisibility(View.GONE);
            check_box.setVisibility(View.VISIBLE);
            // Each branch sets the checkbox image explicitly, because recycled rows would
            // otherwise keep the last member's state.
            if (item.isSelect()){
                check_box.setImageResource(R.mipmap.select);
            }else {
                check_box.setImageResource(R.mipmap.icon_unchecked);
            }

        }

    }
}

/*
 * Binds invite-user entries to rows in a caller-supplied layout: the avatar, loaded only when one
 * is present, the nickname, and a marker shown only on the row whose id equals the current user's
 * id.
 */
package com.selvobex.jiaoyu.ui.mine.chat.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.InviteUserBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CreateFamilyAdapter extends BaseQuickAdapter<InviteUserBean.DataBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public CreateFamilyAdapter(int layoutResId, @Nullable List<InviteUserBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteUserBean.DataBean item) {
        CircleImageView mUserIcon = helper.getView(R.id.mUserIcon);
        // A null avatar skips the load entirely and leaves the image view as it was.
        if (item.getAvatar() != null) {
            ImageLoaderGlide.setImage(mContext, item.getAvatar(), mUserIcon);
        }
        helper.setText(R.id.mUserName, item.getNickname());
        TextView mIsMy = helper.getView(R.id.mIsMy);
        // Both branches set visibility because recycled rows keep their previous state; getId must
        // be non-null here or the equals call throws.
        if (item.getId().equals(UserHelper.getUserId())) {
            mIsMy.setVisibility(View.VISIBLE);
        } else {
            mIsMy.setVisibility(View.GONE);
        }
    }
}

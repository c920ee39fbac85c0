/*
 * Renders each NewServiceBeen as one row of the invite list and passes invite taps out to a
 * listener. convert loads the photo, shows or hides the live badge and the teaching-age label, and
 * fills the text fields. It then attaches a click handler that sends the item's id and login
 * status to the listener. Separately, setPosition and getIndex track one selected row and refresh
 * it and the row it replaces.
 */
package com.selvobex.jiaoyu.activitys;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.RoundImageView;

import java.util.List;

public class InviteDaoshiAdapter extends BaseQuickAdapter<NewServiceBeen, BaseViewHolder> {
    /**
     * Selected row set by setPosition; -1 means nothing has been selected yet.
     */
    private int indexPosition = -1;
    /**
     * Selection from the previous setPosition call, kept so that row can be redrawn when it loses
     * the selection.
     */
    private int oldPosition = -1;

    public InviteDaoshiAdapter(@Nullable List<NewServiceBeen> data) {
        super(R.layout.item_invite_daoashi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewServiceBeen item) {

        RoundImageView photo = helper.getView(R.id.photo);
        ImageLoaderGlide.setImage(mContext, item.imgUrl, photo);
        TextView isLiveView = helper.getView(R.id.is_live_view);
        // Both branches set visibility because rows are recycled: a row that showed the badge for
        // a live item must hide it when rebound to one that is not live.
        if (item.isLive()) {
            isLiveView.setVisibility(View.VISIBLE);
        } else {
            isLiveView.setVisibility(View.GONE);

        }
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.gps, item.distance);
        helper.setText(R.id.school_name, item.goodComment);
        helper.setText(R.id.zx_count, item.zxCount);
        TextView title1 = helper.getView(R.id.title1);
        // Comparing from the literal keeps a null teacher_type on the hidden branch.
        if ("1".equals(item.teacher_type)) {
            title1.setVisibility(View.VISIBLE);
            title1.setText(item.teachAge);
        } else {
            title1.setVisibility(View.GONE);

        }
        helper.setText(R.id.title2, item.goodAt);
        TextView inviteView = helper.getView(R.id.tv_invite);
        // A new listener on each bind captures the current item, so a recycled row reports the
        // teacher it now shows.
        inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteListener.onInvite(item.id, item.loginStatus);
            }
        });
    }

    /**
     * Example: setPosition(3) from the start redraws row 3 only, since old is -1; setPosition(5)
     * then redraws 5 and 3; calling setPosition(5) again redraws nothing.
     */
    public void setPosition(int position) {
        indexPosition = position;
        if (indexPosition != oldPosition) {
            notifyItemChanged(indexPosition);//选中状态
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition);//取消上次选中
            }
        }
        oldPosition = this.indexPosition;
    }

    public int getIndex() {
        return indexPosition;
    }

    /**
     * Receives invite taps; it stays null until setInviteListener is called, so it must be set
     * before any row is tapped.
     */
    private IInviterDaoshiListener inviteListener;

    public interface IInviterDaoshiListener {

        void onInvite(String id, String loginStatus);
    }

    public void setInviteListener(IInviterDaoshiListener inviteListener) {
        this.inviteListener = inviteListener;
    }

}

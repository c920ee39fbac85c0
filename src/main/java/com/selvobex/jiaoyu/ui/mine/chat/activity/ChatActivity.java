/*
 * Shows the chat centre screen, whose top bar has a right-hand icon that opens a drop-down menu.
 * Each menu entry starts another chat screen and then closes the menu. The popup is built on the
 * first tap and reused after that, and one click-listener instance picks the screen to open by
 * view id.
 */
package com.selvobex.jiaoyu.ui.mine.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.DensityUtil;
import com.selvobex.jiaoyu.widget.PopWinChatMore;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

/**
 * 聊天中心
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    private PopWinChatMore popWinChatMore;

    /**
     * Starts the screen from any context and passes no extras.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, ChatActivity.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("聊天中心");
        mTopBar.setRightImage(R.mipmap.icon_chat_more);
        mTopBar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View v) {
                // The popup and its focus listener are created only once; later taps show the same
                // instance again.
                if (popWinChatMore == null) {
                    popWinChatMore = new PopWinChatMore(ChatActivity.this, new OnPopWinClickLintener());
                    popWinChatMore.getContentView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            // Losing focus dismisses the popup, which is why it is made focusable
                            // before every show.
                            if (!hasFocus)
                                popWinChatMore.dismiss();
                        }
                    });
                }
                popWinChatMore.setFocusable(true);
                // The horizontal offset moves left by half the top bar's width, then right by 110
                // px. For a 1080 px bar that is -540 + 110 = -430 px. The vertical offset is 30 dp
                // converted to pixels.
                popWinChatMore.showAsDropDown(mTopBar.getRightImageView(), -mTopBar.getWidth() / 2 + 110, DensityUtil.dp2px(30));
                popWinChatMore.update();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    /**
     * popwindow的点击事件
     */
    class OnPopWinClickLintener implements View.OnClickListener {

        /**
         * Each handled entry opens its screen before dismissing the popup; any other id does
         * nothing and leaves the popup open.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mCreateFamily://创建群聊
                    CreateFamilyActivity.invoke(ChatActivity.this);
                    if (popWinChatMore != null)
                        popWinChatMore.dismiss();
                    break;
                case R.id.mConsultationRecord://咨询记录
                    ConsultationRecordActivity.invoke(ChatActivity.this);
                    if (popWinChatMore != null)
                        popWinChatMore.dismiss();
                    break;
                case R.id.mEditGroupName://编辑群名称
                    EditGroupNameActivity.invoke(ChatActivity.this, "");
                    if (popWinChatMore != null)
                        popWinChatMore.dismiss();
                    break;
                case R.id.mViewMember:
                    ViewGroupMembersActivity.invoke(ChatActivity.this);//查看群成员
                    if (popWinChatMore != null)
                        popWinChatMore.dismiss();
                    break;
            }
        }
    }
}

/*
 * Popup menu for a chat screen with five rows that share one click listener, so the caller tells
 * them apart by view id. Its content is measured before showing, and the resulting width and
 * height are exposed so a caller can position the window.
 */
package com.selvobex.jiaoyu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selvobex.jiaoyu.R;

public class PopWinChatMore extends PopupWindow {


    private final View mMainView;
    private final LinearLayout mConsultationRecord;
    private final LinearLayout mCreateFamily;

    /**
     * Natural content size, filled in by the constructor and zero before then.
     */
    public int mWidth=0;
    public int mHeight=0;
    private final LinearLayout mViewMember;
    private final LinearLayout mEditGroupName;
    private final LinearLayout mInvitingTutor;

    public PopWinChatMore(Context context, View.OnClickListener mClickListener){
        super(context);
        mMainView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_pop_win_chat_more,null);
        // UNSPECIFIED specs let the layout take its natural size; without this measure pass the
        // reads at the end of the constructor would return zero.
        mMainView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mConsultationRecord = (LinearLayout) mMainView.findViewById(R.id.mConsultationRecord);
        mCreateFamily = (LinearLayout) mMainView.findViewById(R.id.mCreateFamily);
        mViewMember = (LinearLayout) mMainView.findViewById(R.id.mViewMember);
        mEditGroupName = (LinearLayout) mMainView.findViewById(R.id.mEditGroupName);
        mInvitingTutor = (LinearLayout) mMainView.findViewById(R.id.mInvitingTutor);

        // With a null listener the rows get no click handler at all.
        if (mClickListener!=null){
            mEditGroupName.setOnClickListener(mClickListener);
            mConsultationRecord.setOnClickListener(mClickListener);
            mCreateFamily.setOnClickListener(mClickListener);
            mViewMember.setOnClickListener(mClickListener);
            mInvitingTutor.setOnClickListener(mClickListener);
        }

        setContentView(mMainView);

        mWidth = getContentView().getMeasuredWidth();
        mHeight = getContentView().getMeasuredHeight();

        setAnimationStyle(R.style.AnimTools);
        // Fully transparent background drawable, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}

/*
 * Shows one saved diary entry read-only. initView fills the date, weekday and text from the entry
 * given to the constructor and sets the background from the entry's cover number. Tapping the
 * image opens PreviewFilesActivity with the entry id. When the no-argument constructor is used,
 * data is null, so the views keep their layout defaults and the tap does nothing.
 */
package com.selvobex.jiaoyu.ui.parent.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ParentalMessageListBean;
import com.selvobex.jiaoyu.ui.parent.activity.PreviewFilesActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.melrarix.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 日记详情页
 */
@SuppressLint("ValidFragment")
public class DiaryFragment extends BaseFragment {

    @BindView(R.id.mImageViewList)
    ImageView mImageViewList;
    @BindView(R.id.mContent)
    TextView mContent;
    @BindView(R.id.mDate)
    TextView mDate;
    @BindView(R.id.mWeek)
    TextView mWeek;
    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;
    /**
     * This is replaced by the entry's cover before it is ever read, and it may become null or
     * empty there.
     */
    private String cover = "1";
    /**
     * Holds the same ten backgrounds, in the same order, as CreateDiaryFragment, so a cover number
     * picks the same skin in both places.
     */
    private List<Integer> skinImage;
    private ParentalMessageListBean.DataBean data;

    public DiaryFragment() {

    }

    public DiaryFragment(ParentalMessageListBean.DataBean data) {
        // The entry is held only in this field and not in the arguments Bundle. A fragment
        // recreated through the no-argument constructor therefore starts with null data.
        this.data = data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diary;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        skinImage = new ArrayList<>();

        skinImage.add(R.mipmap.icon_parents_message_skin_01);
        skinImage.add(R.mipmap.icon_parents_message_skin_02);
        skinImage.add(R.mipmap.icon_parents_message_skin_03);
        skinImage.add(R.mipmap.icon_parents_message_skin_04);
        skinImage.add(R.mipmap.icon_parents_message_skin_05);
        skinImage.add(R.mipmap.icon_parents_message_skin_06);
        skinImage.add(R.mipmap.icon_parents_message_skin_07);
        skinImage.add(R.mipmap.icon_parents_message_skin_08);
        skinImage.add(R.mipmap.icon_parents_message_skin_09);
        skinImage.add(R.mipmap.icon_parents_message_skin_10);

        if (data != null) {
            String date = data.getDate();
            String week = data.getWeek();
            String text = data.getText();
            cover = data.getCover();

            mDate.setText(date);
            mWeek.setText(week);
            mContent.setText(text);
            // An empty cover keeps the layout's own background. Otherwise, for example, "3"
            // selects index 2.
            if (!StringUtil.isEmpty(cover)) {
                setBg(Integer.parseInt(cover));
            }
        }
    }

    @OnClick(R.id.mImageViewList)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImageViewList:
                // Without an entry there is no id to preview, so the click is ignored.
                if (data != null) {
                    PreviewFilesActivity.invoke(getContext(), data.getId());
                }
                break;
        }
    }

    /**
     * 设置背景
     */
    private void setBg(int i) {
        // i must be 1 to 10; for example, 1 selects the first skin.
        mRelativeLayout.setBackgroundResource(skinImage.get(i - 1));
    }
}

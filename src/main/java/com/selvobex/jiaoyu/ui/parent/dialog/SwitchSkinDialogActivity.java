/*
 * Shows a full-window, horizontally scrolling picker of ten skin thumbnails. Tapping a thumbnail
 * stores its 1-based skin number through DiaryUtils and posts a BaseEvent with code 17 carrying
 * that number on the default EventBus. Subscribers such as CreateDiaryFragment then map the number
 * back to their own background list. The dialog closes when the user taps the parent layout or
 * touches outside the window.
 */
package com.selvobex.jiaoyu.ui.parent.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.ui.parent.DiaryUtils;
import com.selvobex.jiaoyu.ui.parent.adapter.SwitchSkinDialogAdapter;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchSkinDialogActivity extends BaseActivity {

    /**
     * Starts the dialog with no extras, so the picker has no input beyond its fixed thumbnail
     * list.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, SwitchSkinDialogActivity.class));
    }


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.parent)
    LinearLayout parent;

    private SwitchSkinDialogAdapter dialogAdapter;
    /**
     * The order is significant: index 0 is skin number 1. It must stay aligned with the ten-entry
     * background lists in CreateDiaryFragment and DiaryFragment, which look up number n at index n
     * - 1.
     */
    private List<Integer> skinImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_skin_dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        skinImage = new ArrayList<>();

        skinImage.add(R.mipmap.icon_skin_01);
        skinImage.add(R.mipmap.icon_skin_02);
        skinImage.add(R.mipmap.icon_skin_03);
        skinImage.add(R.mipmap.icon_skin_04);
        skinImage.add(R.mipmap.icon_skin_05);
        skinImage.add(R.mipmap.icon_skin_06);
        skinImage.add(R.mipmap.icon_skin_07);
        skinImage.add(R.mipmap.icon_skin_08);
        skinImage.add(R.mipmap.icon_skin_09);
        skinImage.add(R.mipmap.icon_skin_10);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dialogAdapter = new SwitchSkinDialogAdapter(R.layout.item_switch_skin_dialog, skinImage);
        mRecyclerView.setAdapter(dialogAdapter);

        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is 0-based but skin numbers are 1-based. For example,
                // tapping the third thumbnail (position 2) stores "3" and posts 3, and receivers
                // subtract 1 to index their lists.
                int i = position + 1;
                DiaryUtils.setSkinPosition(String.valueOf(i));

                // Code 17 is the value CreateDiaryFragment checks before reading objects[0]. The
                // dialog stays open after posting, so several picks in a row each post an event.
                EventBus.getDefault().post(new BaseEvent(17, Integer.valueOf(i)));
            }
        });
    }

    @Override
    protected void doAfterLayout() {
        // The window is stretched to the whole screen so that the parent layout covers it and a
        // tap anywhere outside the list reaches onViewClicked.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // This is set before the layout is applied so that touches outside the window bounds also
        // finish the activity.
        this.setFinishOnTouchOutside(true);
    }

    @OnClick(R.id.parent)
    public void onViewClicked() {
        finish();
    }
}

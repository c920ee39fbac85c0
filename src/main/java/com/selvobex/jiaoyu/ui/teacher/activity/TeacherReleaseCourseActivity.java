/*
 * Hosts the course-publishing screen: three radio buttons choose video, article or live, and
 * onViewClicked shows the matching section and hides the other two. Media picks returning to this
 * activity with request codes 2, 3, 4 or 6 become EventBus BaseEvent posts carrying that same code
 * and the picked list. The selection is therefore handed to EventBus subscribers rather than
 * handled here. Any other request code, or a pick that does not return RESULT_OK, is ignored.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.widget.TopBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrarix.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 导师端 发布课程
 */
public class TeacherReleaseCourseActivity extends BaseActivity {


    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mSelectVideo)
    RadioButton mSelectVideo;
    @BindView(R.id.mSelectArticle)
    RadioButton mSelectArticle;
    @BindView(R.id.mSelectLive)
    RadioButton mSelectLive;
    @BindView(R.id.mReleaseVideoLinearLayout)
    LinearLayout mReleaseVideoLinearLayout;
    @BindView(R.id.mReleaseArticleLinearLayout)
    LinearLayout mReleaseArticleLinearLayout;
    @BindView(R.id.mReleaseLiveLinearLayout)
    LinearLayout mReleaseLiveLinearLayout;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, TeacherReleaseCourseActivity.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("发布课程");
        // Only the radio state is set here; setChecked does not call onViewClicked, so section
        // visibility comes from the layout until a button is clicked.
        mSelectVideo.setChecked(true);
    }


    @OnClick({R.id.mSelectVideo, R.id.mSelectArticle, R.id.mSelectLive})
    public void onViewClicked(View view) {
        // Each case sets all three sections, so exactly one is visible whatever the previous state
        // was.
        switch (view.getId()) {
            case R.id.mSelectVideo:
                mReleaseVideoLinearLayout.setVisibility(View.VISIBLE);
                mReleaseArticleLinearLayout.setVisibility(View.GONE);
                mReleaseLiveLinearLayout.setVisibility(View.GONE);
                break;
            case R.id.mSelectArticle:
                mReleaseArticleLinearLayout.setVisibility(View.VISIBLE);
                mReleaseVideoLinearLayout.setVisibility(View.GONE);
                mReleaseLiveLinearLayout.setVisibility(View.GONE);
                break;
            case R.id.mSelectLive:
                mReleaseArticleLinearLayout.setVisibility(View.GONE);
                mReleaseVideoLinearLayout.setVisibility(View.GONE);
                mReleaseLiveLinearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_release_course;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cases differ only in the code: it becomes the event's first argument, and the list
        // is wrapped in a one-element Object array as the payload.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    EventBus.getDefault().post(new BaseEvent(2, new Object[]{list}));
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    EventBus.getDefault().post(new BaseEvent(3, new Object[]{list}));
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    EventBus.getDefault().post(new BaseEvent(4, new Object[]{list}));
                }
                break;
            case 6:
                if (resultCode == RESULT_OK) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    EventBus.getDefault().post(new BaseEvent(6, new Object[]{list}));
                }
                break;
        }
    }
}

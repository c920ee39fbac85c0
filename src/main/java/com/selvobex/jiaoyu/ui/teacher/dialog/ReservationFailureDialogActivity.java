/*
 * Shows a full-window, dialog-style screen with a rejected live-course application and lets the
 * teacher resubmit it. initView asks the server for the application, and the success callback
 * stores the returned record in data and fills the title, content and reason labels. Submit hands
 * that stored record's id, title, content and mobile to TeacherAgainApplicationIofoActivity and
 * then closes this screen, so it depends on the request having completed. The close icon only
 * finishes the screen.
 */
package com.selvobex.jiaoyu.ui.teacher.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.teacher.bean.LiveInfoBean;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

public class ReservationFailureDialogActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCourseContent)
    TextView mCourseContent;
    @BindView(R.id.mReasonTv)
    TextView mReasonTv;
    @BindView(R.id.mSubmit)
    TextView mSubmit;
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;
    /**
     * Record from the last reply with result 1; null until then, and onViewClicked uses it to
     * choose between opening the resubmit form and showing the failure toast.
     */
    private LiveInfoBean.DataBean data;

    /**
     * Passes no extras, because everything shown comes from the request made in initView.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, ReservationFailureDialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation_failure;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The request goes out each time the screen is created, so the labels keep their layout
        // text until a usable reply arrives.
        getLiveInfo();
    }

    @Override
    protected void doAfterLayout() {
        // Stretches the window to the full screen instead of letting it wrap its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes both clickable views to onViewClicked.
        ButterKnife.bind(this);
    }


    /**
     * 获取直播详情
     */
    private void getLiveInfo() {
        // Posts with no parameters, so as far as this call goes the reply depends only on the
        // endpoint.
        Http.post("http://api.edu-sample.example:10000/api/teacher/get_apply_live", null, new BeanCallback<LiveInfoBean>(LiveInfoBean.class) {
            @Override
            public void onSuccess(LiveInfoBean bean, Call call, Response response) {
                // Any other result leaves data and the labels as they were.
                if (bean.getResult() != 1) {
                    return;
                }
                // Assigned before the null check, so a null record also clears an earlier one and
                // makes submit show the toast.
                data = bean.getData();
                if (data == null) {
                    return;
                }
                String title = data.getTitle();
                String content = data.getContent();
                String reason = data.getReason();
                // Each label is set only when StringUtil.isEmpty rejects its value, so a missing
                // field keeps whatever text the label already had.
                if (!StringUtil.isEmpty(title)) {
                    mTitle.setText(title);
                }
                if (!StringUtil.isEmpty(content)) {
                    mCourseContent.setText(content);
                }
                if (!StringUtil.isEmpty(reason)) {
                    mReasonTv.setText(reason);
                }


            }
        });
    }


    @OnClick({R.id.mCloseDialogIv, R.id.mSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSubmit:
                if (data != null) {
                    // The record's fields go straight into the next screen's extras, where they
                    // prefill its editors.
                    TeacherAgainApplicationIofoActivity.invoke(this, data.getId(), data.getTitle(), data.getContent(), data.getMobile());
                } else {
                    ToastUtil.toast("重新预约失败！");
                }
                // Reached in both branches, so the screen closes whether or not the resubmit form
                // was opened.
                finish();
                break;
            case R.id.mCloseDialogIv:
                finish();
                break;
        }
    }
}

/*
 * Terms screen shown before the tutor application. The isTeacher extra picks which terms
 * PrivacyUtils loads into the web view. Submit opens ApplyTutorActivity and closes this screen
 * only after the checkbox row has been toggled on; otherwise a toast asks the user to agree first.
 */
package com.selvobex.jiaoyu.ui.clause;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.setting.ApplyTutorActivity;
import com.selvobex.jiaoyu.utils.PrivacyUtils;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

public class TeacherPrivacyClauseActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.checkBox)
    LinearLayout checkBox;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Starts unchecked and flips on every tap of the checkBox row; the img icon mirrors its value.
     */
    private boolean isCheck = false;
    @BindView(R.id.img)
    ImageView img;

    public static void invoke(Context context, boolean isTeacher) {
        Intent intent = new Intent(context, TeacherPrivacyClauseActivity.class);
        intent.putExtra("isTeacher", isTeacher);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_privacy_clause;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        topbar.setTitle("导师入驻条款");

        // A missing extra defaults to false, which loads the "teacher_home" terms.
        boolean isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        if (isTeacher) {
            PrivacyUtils.setData("teacher", webView);
        } else {
            PrivacyUtils.setData("teacher_home", webView);
        }

    }

    @OnClick({R.id.checkBox, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkBox:
                // After an even number of taps the box is unchecked again and shows the gray icon.
                isCheck = !isCheck;
                if (isCheck) {
                    img.setImageResource(R.mipmap.select);
                } else {
                    img.setImageResource(R.mipmap.select_gray);
                }
                break;
            case R.id.submit:
                if (isCheck) {
                    ApplyTutorActivity.invoke(mContext);
                    // finish() runs after the launch, so going back from the application does not
                    // return to these terms.
                    finish();
                } else {
                    ToastUtil.toast("请先同意协议");
                }
                break;
        }
    }
}

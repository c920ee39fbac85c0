/*
 * Dialog-styled activity telling the teacher that an application is under review. invoke starts
 * it, and the close icon, the submit label and a touch outside the window all just finish it. The
 * BaseActivity hooks set outside-touch finishing before the layout and size the window to fill the
 * screen after it.
 */
package com.selvobex.jiaoyu.ui.teacher.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.teacher.bean.LiveInfoBean;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

public class UnderReviewDialogActivity extends BaseActivity {
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;
    @BindView(R.id.mSubmit)
    TextView mSubmit;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, UnderReviewDialogActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_under_review;
    }

    @Override
    protected void doAfterLayout() {
        // Sets both window dimensions to MATCH_PARENT once the layout is in place, so the window
        // fills the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void doBeforeLayout() {
        // Calls the base hook first, then lets a touch outside the window finish the activity.
        super.doBeforeLayout();
        setFinishOnTouchOutside(true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler after super.onCreate, because the lookup
        // needs the content to be set already.
        ButterKnife.bind(this);
    }

    private void getLiveInfo() {
        Http.post("http://api.example:10000/api/teacher/get_apply_live", null,
                new BeanCallback<LiveInfoBean>(LiveInfoBean.class) {
                    @Override
                    public void onSuccess(LiveInfoBean bean, Call call, Response response) {
                        if (bean.getResult() != 1) {
                            return;
                        }
                        if (bean.getData() == null) {
                        }
                    }
                });
    }

    @OnClick({R.id.mCloseDialogIv, R.id.mSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish call; neither sends anything to the server.
            case R.id.mCloseDialogIv:
            case R.id.mSubmit:
                finish();
                break;
            default:
                break;
        }
    }
}

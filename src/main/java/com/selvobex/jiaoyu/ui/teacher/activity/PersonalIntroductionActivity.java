/*
 * Lets a teacher edit their introduction text and save it to the server. invoke opens the screen
 * with the current text as an extra, and initView pre-fills the edit box and wires the top bar's
 * save button. Saving posts the text as the desc parameter. A result of 1 broadcasts the new text
 * as a String event on the default EventBus and closes the screen; any other result shows the
 * server's message.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PersonalIntroductionActivity extends BaseActivity {
    /**
     * Intent extra key that carries the current introduction into the screen.
     */
    private static final String EXTRA_ID = "EXTRA_ID";
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mIntroductionEt)
    EditText mIntroductionEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_introduction;
    }

    /**
     * Callers pass the existing text so the editor opens pre-filled. A null text leaves the box
     * empty, since setText(null) shows nothing.
     */
    public static void invoke(Context context, String introduction) {
        Intent intent = new Intent(context, PersonalIntroductionActivity.class);
        intent.putExtra(EXTRA_ID, introduction);
        context.startActivity(intent);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String introduction = getIntent().getStringExtra(EXTRA_ID);

        // Title "Personal introduction"; the right-hand action is "Save".
        mTopBar.setTitle("个人介绍");
        mTopBar.setRightText("保存");
        mTopBar.setOnRightTextClickListener(new TopBar.onRightTextClickListener() {
            @Override
            public void onRightTextClickListener(View view) {

                // An empty box shows "Introduction cannot be empty!" and sends nothing.
                if(!StringUtil.isEmpty(mIntroductionEt.getText().toString())){
                    setIntroduction();
                } else {
                    ToastUtil.toast("简介不能为空！");
                }
            }
        });
        mIntroductionEt.setText(introduction);

        // Moves the cursor to the end of the pre-filled text; for example, 12 characters put the
        // selection at 12.
        mIntroductionEt.setSelection(mIntroductionEt.getText().length());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * 修改个人介绍
     */
    private void setIntroduction() {
        // The text is read when the save button is tapped.
        String desc = mIntroductionEt.getText().toString();

        HashMap<String, String> params = new HashMap<>();
        params.put("desc", desc);
        Http.post("http://api.edu-app.example:10000/api/teacher/set_data", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                // Only a result of 1 counts as success.
                if (bean.result == 1) {
                    ToastUtil.toast("修改成功");
                    // The event type is a bare String, so any subscriber to String events receives
                    // it.
                    EventBus.getDefault().post(mIntroductionEt.getText().toString());
                    finish();
                } else {
                    ToastUtil.toast(bean.msg);
                }
            }
        });
    }
}

/*
 * Lets the user set a new nickname: the text typed into inputPhone is posted as nickname to the
 * user update endpoint. A tap on parent or outside the window closes the dialog, and submit runs
 * change(). The server's message is shown on every reply, and the dialog closes only when result
 * is 1.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更改昵称
 */
public class ChangeNickNameDialog extends BaseActivity {

    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.parent)
    RelativeLayout parent;


    @Override
    public int getLayoutId() {
        // A tap outside the window finishes the activity. This is set here because initView does
        // nothing.
        setFinishOnTouchOutside(true);
        return R.layout.dialog_change_nickname;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    public static void show(Context context) {
        if (context == null) return;
        Intent i = new Intent(context, ChangeNickNameDialog.class);
        context.startActivity(i);
    }


    @OnClick({R.id.submit, R.id.parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the parent view closes the dialog, the same as a tap outside.
            case R.id.parent:
                finish();
                break;
            case R.id.submit:
                change();
                break;
        }
    }

    private void change() {
        //输入为空时不提交
        if (StringUtil.isEmpty(inputPhone.getText().toString()))
            return;
        // getText() is read again here, so the value that was checked above is the value that is
        // sent.
        Map<String, String> maps = new HashMap<>();
        maps.put("nickname", inputPhone.getText().toString());
        Http.post("http://api.app-server.example:10000/api/user/update_info", maps, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                ToastUtil.toast(baseBeen.msg);
                if (baseBeen.result == 1) {
                    //返回到上一个页面
                    finish();
                }
            }
        });
    }
}

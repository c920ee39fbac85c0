/*
 * Resets a forgotten password in two steps. The send button asks HttpUtils.getChanegPwdCode for an
 * SMS code once the number passes the phone check. submit then posts mobile, code and the new
 * password. Checks run in this order, stopping at the first failure with a toast: phone format,
 * then empty code or password, then StringUtil.isLetterDigit. The server message is shown on every
 * reply, but only result 1 closes the screen. The error path only hides the loading dialog.
 */
package com.selvobex.jiaoyu.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import com.melrarix.base.BaseActivity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.utils.LoginCountDownTimerUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/** Resets a forgotten password with an SMS code, then returns to the password login. */
public class LoginForgetPwdActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private LoginCountDownTimerUtils timerUtils;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, LoginForgetPwdActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_forget_pwd;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("找回密码");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        // btnSend stays local because only the timer and its own click handler use it.
        Button btnSend = findViewById(R.id.btn_send);
        timerUtils = new LoginCountDownTimerUtils(btnSend);
        btnSend.setOnClickListener(v -> {
            if (StringUtil.isPhoneNumber(etPhone.getText().toString())) {
                timerUtils.start();
                HttpUtils.getChanegPwdCode(this, etPhone.getText().toString());
            } else {
                CommonUtils.showShort(this, "请输入正确的手机号");
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String mobile = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        if (!StringUtil.isPhoneNumber(mobile)) {
            CommonUtils.showShort(this, "请输入正确的手机号");
            return;
        }
        // Both fields are checked here, so an empty password never reaches the isLetterDigit
        // format check below.
        if (StringUtil.isEmpty(etCode.getText().toString()) || StringUtil.isEmpty(pwd)) {
            CommonUtils.showShort(this, "验证码或密码不能为空");
            return;
        }
        if (!StringUtil.isLetterDigit(pwd)) {
            CommonUtils.showShort(this, "密码格式不正确");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", etCode.getText().toString());
        params.put("password", pwd);
        showLoadingDialog();
        // Sent through postNotWithToken, unlike the Http.post calls in the other screens, which go
        // through Http.post.
        Http.postNotWithToken("http://api.learning.example:10000/api/login/set_password", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                dismissLoadingDialog();
                // The message is shown whatever the result. Only result 1 calls finish, which
                // returns to whichever screen opened this one.
                CommonUtils.showShort(LoginForgetPwdActivity.this, baseBeen.msg);
                if (baseBeen.result == 1) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super keeps the callback's default error handling. The dialog must still be
                // dismissed here, because onSuccess does not run on this path.
                super.onError(call, response, e);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown bound to btnSend before the activity goes away.
        timerUtils.onFinish();
        super.onDestroy();
    }
}

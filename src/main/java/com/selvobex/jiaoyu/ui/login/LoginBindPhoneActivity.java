/*
 * Completes a third-party sign-in by binding a phone number. invoke puts the account type and open
 * id in the Intent, and initView reads them back and wires the send and bind buttons. bind posts
 * type, open_id, mobile and code to the login endpoint. A reply with result 1 and member info goes
 * to ThreadLoginUtil.login, which removes the member's JPush tags, stores the user through
 * UserHelper and opens MainActivity. Any other reply only shows the server's msg.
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
import com.selvobex.jiaoyu.been.UserBeen;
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

/**
 * Binds a phone number to a WeChat, QQ or Weibo account after its first sign-in; the answer is a login.
 */
public class LoginBindPhoneActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etCode;
    private Button btnSend;
    private LoginCountDownTimerUtils timerUtils;
    private String type;
    private String openId;

    /**
     * The extra keys "type" and "open_id" must match the ones initView reads.
     * ThreadLoginUtil.threadLogin calls this method when needBindPhone is true.
     */
    public static void invoke(Context context, String type, String openId) {
        Intent intent = new Intent(context, LoginBindPhoneActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("open_id", openId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        openId = getIntent().getStringExtra("open_id");
        ((TopBar) findViewById(R.id.topbar)).setTitle("绑定手机号");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnSend = findViewById(R.id.btn_send);
        // The timer is built on btnSend, so the countdown started in the click handler runs on
        // this same button.
        timerUtils = new LoginCountDownTimerUtils(btnSend);
        btnSend.setOnClickListener(v -> {
            // An SMS code is requested only for a number that passes StringUtil.isPhoneNumber. The
            // countdown is started before the request is sent.
            if (StringUtil.isPhoneNumber(etPhone.getText().toString())) {
                timerUtils.start();
                HttpUtils.getLoginCode(this, etPhone.getText().toString());
            } else {
                CommonUtils.showShort(this, "请输入正确的手机号");
            }
        });
        findViewById(R.id.btn_bind).setOnClickListener(v -> bind());
    }

    private void bind() {
        String mobile = etPhone.getText().toString();
        // The phone check is repeated here because the number can be edited after the code was
        // sent.
        if (!StringUtil.isPhoneNumber(mobile)) {
            CommonUtils.showShort(this, "请输入正确的手机号");
            return;
        }
        if (StringUtil.isEmpty(etCode.getText().toString())) {
            CommonUtils.showShort(this, "验证码不能为空");
            return;
        }
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("open_id", openId);
        params.put("mobile", mobile);
        params.put("code", etCode.getText().toString());
        Http.post("http://api.edu-app.example:10000/api/login/auth", params, new BeanCallback<UserBeen>(UserBeen.class) {
            @Override
            public void onSuccess(UserBeen userBeen, Call call, Response response) {
                dismissLoadingDialog();
                // Both checks are needed because ThreadLoginUtil.login reads getMember_info().id
                // at once. A result of 1 without member info is handled like a failure and only
                // shows msg.
                if (userBeen.result != 1 || userBeen.getMember_info() == null) {
                    CommonUtils.showShort(LoginBindPhoneActivity.this, userBeen.msg);
                    return;
                }
                ThreadLoginUtil.login(LoginBindPhoneActivity.this, userBeen);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown tied to btnSend before the activity is destroyed.
        timerUtils.onFinish();
        super.onDestroy();
    }
}

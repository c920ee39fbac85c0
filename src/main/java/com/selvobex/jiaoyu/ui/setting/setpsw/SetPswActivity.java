/*
 * Lets the user set a new password with a verification code requested for their bound mobile
 * number. If no number is stored, initView and every click open the bind-phone dialog instead of
 * going on. onResume rebuilds the countdown timer on the get-code view and shows the number with
 * its middle characters masked. Clicks go through onViewClicked: the eye icon toggles password
 * visibility, and get-code starts the countdown and requests a code. Submit validates the inputs,
 * posts mobile, password and code without a token, and on success closes the screen after a short
 * delay.
 */
package com.selvobex.jiaoyu.ui.setting.setpsw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.ChangePhoneNumDialog;
import com.selvobex.jiaoyu.utils.BlueToGrayCountDownTimerUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class SetPswActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.inputPsw)
    EditText inputPsw;
    @BindView(R.id.see)
    ImageView see;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.getCode)
    TextView getCode;
    private BlueToGrayCountDownTimerUtils timerUtils;

    public static void invoke(Context context) {
        Intent intent = new Intent(context, SetPswActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_psw;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("设置密码");
        // Only warns here; the screen stays open, and the same check is repeated on every click.
        if (StringUtil.isEmpty(UserHelper.getUserMobile())) {
            ChangePhoneNumDialog.show(this, "绑定手机号");
            ToastUtil.toast("没有手机号，请先绑定手机");
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        initData();
    }

    private void initData() {
        // A new timer is created on each resume, bound to the getCode view.
        timerUtils = new BlueToGrayCountDownTimerUtils(getCode);
        // Mask digits 4 to 7 of the phone number
        StringBuffer sb = new StringBuffer();
        String phone = UserHelper.getUserMobile();
        int len = phone.length();
        // Indices 3 to 6 become asterisks, so 12345678901 shows as 123****8901; a number of 3 or
        // fewer characters is shown unchanged.
        for (int i = 0; i < len; i++) {
            if (i >= 3 && i <= 6) {
                sb.append("*");
            } else {
                sb.append(phone.charAt(i));
            }
        }
        phoneNum.setText(sb.toString());
    }


    @OnClick({R.id.see, R.id.submit, R.id.getCode})
    public void onViewClicked(View view) {
        // Blocks all three buttons, including the visibility toggle, until a number is bound.
        if (StringUtil.isEmpty(UserHelper.getUserMobile())) {
            ChangePhoneNumDialog.show(this, "绑定手机号");
            ToastUtil.toast("没有手机号，请先绑定手机");
            return;
        }
        switch (view.getId()) {
            case R.id.see:
                changeSeePsw();
                break;
            case R.id.submit:
                setPsw();
                break;
            case R.id.getCode:
                // The countdown starts before the request, whether or not the request succeeds.
                timerUtils.start();
                HttpUtils.getChanegPwdCode(this, UserHelper.getUserMobile());
                break;
        }

    }

    private void setPsw() {
        // Empty fields are rejected first; then the password must pass StringUtil.isLetterDigit.
        // Either failure only shows a toast and sends nothing.
        if (StringUtil.isEmpty(inputCode.getText().toString()) || StringUtil.isEmpty(inputPsw.getText().toString())) {
            ToastUtil.toast("验证码或密码不能为空");
            return;
        }
        if (!StringUtil.isLetterDigit(inputPsw.getText().toString())) {
            ToastUtil.toast("密码格式不正确");
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("mobile", UserHelper.getUserMobile());
        params.put("password", inputPsw.getText().toString());
        params.put("code", inputCode.getText().toString());

        // Posted through postNotWithToken; the server's result code decides between closing the
        // screen and just showing its message.
        Http.postNotWithToken("http://api.learning.example:10000/api/login/set_password", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                if (baseBeen.result == 1) {

                    // On success the loading dialog stays up for 500 ms; then the server message
                    // is toasted and the activity finishes.
                    showLoadingDialog();
                    topbar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toast(baseBeen.msg);
                            dismissLoadingDialog();
                            finish();
                        }
                    }, 500);
                } else ToastUtil.toast(baseBeen.msg);
            }
        });
    }

    /**
     * Starts false, so the first tap masks the password (icon yj) and sets it true; the next tap
     * shows plain text (icon player_count) and sets it back.
     */
    private boolean isSeePsw = false;

    public void changeSeePsw() {
        if (isSeePsw) {
            see.setImageResource(R.mipmap.player_count);
            inputPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            see.setImageResource(R.mipmap.yj);
            inputPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (inputPsw.getText() != null) {
            // Moves the cursor to the end after the transformation method is swapped.
            inputPsw.setSelection(inputPsw.getText().length());
        }
        isSeePsw = !isSeePsw;
    }
}

/*
 * Dialog activity for changing the account's mobile number in two steps. getCode requests a
 * verification code for the typed number and starts a countdown on the getCode label. submit then
 * sends the number and the code to the server. The countdown helper is created in initView and
 * used by the click handler and by onDestroy, so initView must run before either. A tap on the
 * backdrop or outside the window closes the dialog, and so does a reply with result 1.
 */
package com.selvobex.jiaoyu.ui.teacher.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.utils.BlueToGrayCountDownTimerUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class TeacherChangePhoneNumDialog extends BaseActivity {
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Countdown helper that drives the getCode label; created in initView and finished in
     * onDestroy.
     */
    private BlueToGrayCountDownTimerUtils timerUtils;

    @Override
    public int getLayoutId() {
        setFinishOnTouchOutside(true);
        return R.layout.dialog_change_phone;
    }

    public static void show(Context cxt){
        cxt.startActivity(new Intent(cxt,TeacherChangePhoneNumDialog.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // setFlags replaces all the paint's flags with the underline flag, which also clears
        // anti-aliasing. The next line turns anti-aliasing back on, so the two calls must stay in
        // this order.
        getCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getCode.getPaint().setAntiAlias(true);
        timerUtils = new BlueToGrayCountDownTimerUtils(getCode);
    }

    @OnClick({R.id.getCode, R.id.parent, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // The countdown starts before the code request, and only when
                // StringUtil.isPhoneNumber accepts the text. Otherwise the user gets a toast and
                // nothing is sent.
                if(StringUtil.isPhoneNumber(inputPhone.getText().toString())) {
                    timerUtils.start();
                    HttpUtils.getChanegPwdCode(this, inputPhone.getText().toString());
                }else{
                    ToastUtil.toast("请输入正确手机号");
                }
                break;
            case R.id.parent:
                finish();
                break;
            case R.id.submit:
                changePhone();
                break;
        }
    }

    public void changePhone(){
        HashMap<String,String> param = new HashMap<>();
        // This path checks only that both fields are non-empty. The isPhoneNumber check runs only
        // when getCode is tapped.
        if(StringUtil.isEmpty(inputPhone.getText().toString())||
                StringUtil.isEmpty(inputCode.getText().toString())){
            ToastUtil.toast("请填写电话号码或者验证码");
            return;
        }

        param.put("mobile", inputPhone.getText().toString());
        param.put("code", inputCode.getText().toString());
        // The server's msg is toasted on every successful callback. The dialog closes only on
        // result 1, so a wrong code leaves both fields filled for another try.
        Http.post("http://api.example:10000/api/user/update_mobile", param, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                ToastUtil.toast(been.msg);
                if(been.result ==1){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the helper's onFinish as the activity is destroyed. This depends on initView having
        // created timerUtils.
        timerUtils.onFinish();
    }
}

/*
 * Changes the account's mobile number in two steps: request a code for the typed number, then post
 * the number and code to the mobile update endpoint. getCode checks the number with
 * StringUtil.isPhoneNumber, starts a countdown on the getCode label and asks HttpUtils for the
 * code. submit runs changePhone(), which needs both fields filled. On result 1 it saves the
 * trimmed number with UserHelper and closes. An optional title extra, passed by show(context,
 * title), replaces the heading.
 */
package com.selvobex.jiaoyu.ui.dialog;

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
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.utils.BlueToGrayCountDownTimerUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChangePhoneNumDialog extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * The countdown helper is built around getCode in initView, started on each valid code request
     * and finished in onDestroy.
     */
    private BlueToGrayCountDownTimerUtils timerUtils;


    @Override
    public int getLayoutId() {
        // A tap outside the window finishes the activity.
        setFinishOnTouchOutside(true);
        return R.layout.dialog_change_phone;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The underline and anti-aliasing make getCode look like a tappable text link.
        getCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        getCode.getPaint().setAntiAlias(true);
        timerUtils = new BlueToGrayCountDownTimerUtils(getCode);
        String t = getIntent().getStringExtra("title");
        // An empty or missing title extra keeps the layout's own heading, as with show(context).
        if (!StringUtil.isEmpty(t)) {
            title.setText(t);
        }
    }

    public static void show(Context context) {
        if (context == null) return;
        Intent i = new Intent(context, ChangePhoneNumDialog.class);
        context.startActivity(i);
    }


    public static void show(Context context, String title) {
        if (context == null) return;
        Intent i = new Intent(context, ChangePhoneNumDialog.class);
        i.putExtra("title", title);
        context.startActivity(i);
    }


    @OnClick({R.id.submit, R.id.getCode, R.id.parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent:
                finish();
                break;
            case R.id.submit:
                changePhone();
                break;
            case R.id.getCode:
                // An invalid number only gets a toast: it neither starts the countdown nor sends a
                // request.
                if (StringUtil.isPhoneNumber(inputPhone.getText().toString())) {
                    timerUtils.start(); //开始倒计时
                    //获取验证码
                    HttpUtils.getChanegPwdCode(this, inputPhone.getText().toString());
                } else {
                    ToastUtil.toast("请输入正确手机号");
                }

                break;
        }

    }

    public void changePhone() {
        //先判断输入框是否有合法输入，然后给出提示
        if (StringUtil.isEmpty(inputPhone.getText().toString()) || StringUtil.isEmpty(inputCode.getText().toString())) {
            ToastUtil.toast("请填写电话号码或者验证码");
            return;
        }
        // The number and code are sent as typed. Only the copy saved below is trimmed.
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", inputPhone.getText().toString());
        maps.put("code", inputCode.getText().toString());
        Http.post("http://api.app-server.example:10000/api/user/update_mobile", maps, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                // The server message is shown on every reply. A failed reply keeps the dialog open
                // so the user can try again.
                ToastUtil.toast(baseBeen.msg);
                if (baseBeen.result == 1) {
                    //保存新手机号并返回到上一个页面
                    UserHelper.setUserMobile(inputPhone.getText().toString().trim());
                    finish();
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the countdown helper's finish step when the screen is destroyed, since the helper
        // was built around getCode in initView.
        timerUtils.onFinish();
    }
}

/*
 * Collects a VIP card code, a phone number and a verification code in an activity styled as a
 * dialog, and submits them for VIP membership. Tapping getCode starts a countdown on that view and
 * requests a code for the typed phone number. submit checks that all three fields are filled,
 * posts them, and closes on a result of 1. The close image finishes the activity at once, and so
 * does a touch outside the window.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.utils.BlueToGrayCountDownTimerUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class CheckVipDialog extends BaseActivity {


    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.inputVipCard)
    EditText inputVipCard;
    @BindView(R.id.inputPhoneNum)
    EditText inputPhoneNum;
    @BindView(R.id.inputCode)
    EditText inputCode;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Drives the countdown shown on getCode. It is created in initView, so it exists only after
     * the views are bound.
     */
    private BlueToGrayCountDownTimerUtils timerUtils;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Relies on getCode already being bound when initView runs.
        timerUtils = new BlueToGrayCountDownTimerUtils(getCode);
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // A touch outside the window then finishes the activity.
        setFinishOnTouchOutside(true);
    }

    public static void show(Context context) {
        // A null context is ignored.
        if (context == null)
            return;

        Intent intent = new Intent(context, CheckVipDialog.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.getCode, R.id.mCloseDialogIv, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCloseDialogIv:
                finish();
                break;
            case R.id.getCode:
                // The countdown starts before the code request, which sends the phone field's text
                // unchanged.
                timerUtils.start();
                HttpUtils.getCheckVIPCode(this, inputPhoneNum.getText().toString());
                break;
            case R.id.submit:
                check();
                break;
                default:break;
        }
    }

    private void check() {
        // All three fields must be non-empty by StringUtil.isEmpty. Otherwise a toast asks for
        // complete information and nothing is sent.
        if (
                StringUtil.isEmpty(inputVipCard.getText().toString()) ||
                        StringUtil.isEmpty(inputPhoneNum.getText().toString()) ||
                        StringUtil.isEmpty(inputCode.getText().toString())
                ) {
            CommonUtils.showShort(mContext, "请填写完整信息");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // card_code, mobile and code are the request's field names, and each text is sent exactly
        // as typed.
        map.put("card_code", inputVipCard.getText().toString());
        map.put("mobile", inputPhoneNum.getText().toString());
        map.put("code", inputCode.getText().toString());
        Http.post("http://api.edu-app.example:10000/api/vip/join_vip", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                // Only result 1 shows the success text and closes. Any other result shows the
                // server's msg and leaves the dialog open for another try.
                if (been.result == 1) {
                    CommonUtils.showShort(CheckVipDialog.this.mContext, "验证通过，恭喜你成为VIP");
                    CheckVipDialog.this.finish();
                } else {
                    CommonUtils.showShort(CheckVipDialog.this.mContext, been.msg);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_vip;
    }
}

/*
 * Collects a new address from four text fields and a default switch, checks the fields in order,
 * and posts them to the server's store endpoint. Each check stops at the first failure with a
 * toast, so only one problem is reported per tap. The screen closes only when the server returns
 * result 1; otherwise the server message is shown and the typed values stay for another try.
 */
package com.selvobex.jiaoyu.ui.mine.address.createaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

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

public class CreateAddressActivity extends BaseActivity {
    @BindView(R.id.inputName)
    EditText inputName;
    @BindView(R.id.inputPhone)
    EditText inputPhone;
    @BindView(R.id.inputAddress)
    EditText inputAddress;
    @BindView(R.id.inputDetailAddress)
    EditText inputDetailAddress;
    @BindView(R.id.switchSpeed)
    SwitchCompat switchSpeed;
    @BindView(R.id.createNew)
    Button createNew;
    @BindView(R.id.topbar)
    TopBar topbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_new_address;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("新建收货地址");
    }

    /**
     * Takes no extras, so the form always starts empty.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, CreateAddressActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.createNew)
    public void onViewClicked() {

        // The checks run name, phone, area, then detail; the phone field must pass
        // StringUtil.isPhoneNumber rather than merely be non-empty.
        if (StringUtil.isEmpty(inputName.getText().toString())) {
            ToastUtil.toast("收货人不能为空");
            return;
        }

        if (!StringUtil.isPhoneNumber(inputPhone.getText().toString())) {
            ToastUtil.toast("请输入正确手机号码");
            return;
        }

        if (StringUtil.isEmpty(inputAddress.getText().toString())) {
            ToastUtil.toast("所在地区不能为空");
            return;
        }

        if (StringUtil.isEmpty(inputDetailAddress.getText().toString())) {
            ToastUtil.toast("详细地址不能为空");
            return;
        }

        HashMap<String,String> params = new HashMap<>();
        params.put("name",inputName.getText().toString());
        params.put("mobile",inputPhone.getText().toString());
        params.put("area",inputAddress.getText().toString());
        params.put("address",inputDetailAddress.getText().toString());
        // "1" marks the default address, "2" a normal one
        params.put("is_default",switchSpeed.isChecked() ? "1" : "2");
        Http.post("http://api.app.example:10000/api/address/store", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                // The server msg is toasted on both outcomes; only result 1 closes the form.
                ToastUtil.toast(baseBeen.msg);
                if(baseBeen.result == 1){
                    finish();
                }
            }
        });

    }
}

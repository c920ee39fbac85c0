/*
 * initView wires the bind button and asks the account list endpoint for "alipay" accounts, copying
 * the first one's account into etAccount so an existing binding can be changed. bind checks that
 * account and name are both filled, posts them to the store endpoint under account_name "alipay",
 * and closes the screen once the server returns result 1.
 */
package com.selvobex.jiaoyu.ui.setting.bind;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.melrarix.base.BaseActivity;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.setting.banklist.been.MyBankListBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/** Binds (or changes) the Alipay payout account. */
public class BindZFBActivity extends BaseActivity {
    private EditText etAccount;
    private EditText etName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_zfb;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("绑定支付宝");
        etAccount = findViewById(R.id.et_account);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.btn_bind).setOnClickListener(v -> bind());
        HashMap<String, String> params = new HashMap<>();
        params.put("account_name", "alipay");
        // Reuses MyBankListBeen, whose ListsBean carries an account string for any account type.
        Http.post("http://api.app.example:10000/api/account/lists", params, new BeanCallback<MyBankListBeen>(MyBankListBeen.class) {
            @Override
            public void onSuccess(MyBankListBeen bean, Call call, Response response) {
                // Only the account is prefilled; the real-name field stays empty and must be typed
                // at each bind, and a missing or empty list leaves the account blank too. result
                // is not checked here.
                if (bean.getLists() != null && !bean.getLists().isEmpty() && etAccount != null) {
                    etAccount.setText(bean.getLists().get(0).getAccount());
                }
            }
        });
    }

    private void bind() {
        // Both values are trimmed, so whitespace-only input counts as empty in the check below.
        String account = etAccount.getText().toString().trim();
        String name = etName.getText().toString().trim();
        if (StringUtil.isEmpty(account) || StringUtil.isEmpty(name)) {
            ToastUtil.toast("请填写支付宝账号和真实姓名");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("account_name", "alipay");
        params.put("account", account);
        params.put("name", name);
        showLoadingDialog();
        Http.post("http://api.app.example:10000/api/account/store", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                dismissLoadingDialog();
                ToastUtil.toast(bean.msg);
                // On any other result the screen stays open with its input intact; the server
                // message is toasted either way.
                if (bean.result == 1) finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Errors keep the screen open; dismissing the loading dialog lets the user try
                // again.
                dismissLoadingDialog();
            }
        });
    }
}

/*
 * Shows a set-password screen where both confirm and skip open MainActivity without reading the
 * entered password. Activity results are forwarded to UMShareAPI.
 */
package com.selvobex.jiaoyu.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.melrarix.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;

public class LoginSetPwdActivity extends BaseActivity {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_yes)
    Button btnYes;
    @BindView(R.id.tv_tiaoguo)
    TextView tvTiaoguo;

    /**
     * Starts this screen from the given Context; no new-task flag is added, so callers pass an
     * Activity.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, LoginSetPwdActivity.class));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        mImmersionBar.statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_set_pwd;
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
    }

    /**
     * et_pwd is listed so its taps reach this method, but its case does nothing.
     */
    @OnClick({R.id.et_pwd, R.id.btn_yes, R.id.tv_tiaoguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tiaoguo:
                // Skip and confirm behave the same, and etPwd is never read.
                MainActivity.invoke(this);
                break;
            case R.id.btn_yes:
                MainActivity.invoke(this);
                break;
            case R.id.et_pwd:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the activity result to Umeng, which needs it to complete a third-party
        // authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

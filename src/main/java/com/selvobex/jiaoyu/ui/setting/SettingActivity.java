/*
 * Settings screen: initView registers the activity as click listener for seven rows, and onClick
 * routes each id to its screen. The agreement and privacy rows both open RulesActivity through
 * openRules and differ only in title and proType. Logout first asks for confirmation in a
 * NoticeDialog, then posts to the logout endpoint and calls toLogin whatever the outcome.
 */
package com.selvobex.jiaoyu.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrarix.base.BaseActivity;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.mine.address.HomeAddressActivity;
import com.selvobex.jiaoyu.ui.setting.setpsw.SetPswActivity;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;

import okhttp3.Call;
import okhttp3.Response;

/** Settings: password, bound accounts, addresses, agreement and privacy, report, logout. */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("设置");
        // Any id added here also needs a branch in onClick; with no final else, taps on an
        // unmatched id do nothing.
        int[] ids = {R.id.tv_set_psw, R.id.tv_bind, R.id.tv_address, R.id.tv_agreement, R.id.tv_privacy, R.id.tv_jubao, R.id.btn_logout};
        // findViewById gives null for an id absent from the layout, and the call on it would then
        // throw.
        for (int id : ids) findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_set_psw) SetPswActivity.invoke(this);
        else if (id == R.id.tv_bind) BindActivity.invoke(this);
        else if (id == R.id.tv_address) HomeAddressActivity.invoke(this);
        else if (id == R.id.tv_agreement) openRules("用户协议", "user");
        else if (id == R.id.tv_privacy) openRules("隐私政策", "privacy");
        else if (id == R.id.tv_jubao) startActivity(new Intent(this, JubaoActivity.class));
        else if (id == R.id.btn_logout) {
            new NoticeDialog.NoticeDialogBuilder(this).setTitle("温馨提示").setNoticeTxt("确定要退出登录吗？")
                    .setOkListener((dialog, activity, view) -> {
                        // The dialog is dismissed before logout shows its own loading dialog.
                        dialog.dismiss();
                        logout();
                    }).build().show();
        }
    }

    /**
     * Each rules row sends a title and a proType key; for example the privacy row sends "隐私政策"
     * with "privacy".
     */
    private void openRules(String title, String proType) {
        Intent intent = new Intent(this, RulesActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("proType", proType);
        startActivity(intent);
    }

    private void logout() {
        showLoadingDialog();
        Http.post("http://api.app.example:10000/api/login/logout", null, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                dismissLoadingDialog();
                toLogin();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors also end in toLogin after the default handling, so the user leaves the
                // settings screen even when the server call fails.
                super.onError(call, response, e);
                dismissLoadingDialog();
                toLogin();
            }
        });
    }
}

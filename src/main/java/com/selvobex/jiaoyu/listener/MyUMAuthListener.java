/*
 * Turns a third-party login result into an account binding on the server. onComplete posts the
 * platform's identifiers and maps the server's result onto the two abstract callbacks, while
 * onError and onCancel toast and fail at once. Each handler path shown here ends in a call to
 * onSuccess or onFailed.
 */
package com.selvobex.jiaoyu.listener;

import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Authorises WeChat or QQ and binds it as the user's payout account (account/store, as the bind
 * screen does); onSuccess once bound, onFailed otherwise.
 */
public abstract class MyUMAuthListener implements UMAuthListener {

    protected abstract void onSuccess();

    protected abstract void onFailed();

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        HashMap<String, String> params = new HashMap<>();
        // WeChat sends account_name wxpay plus its access token; any other platform is recorded as
        // qq with no token.
        if (platform == SHARE_MEDIA.WEIXIN) {
            params.put("account_name", "wxpay");
            params.put("access_token", data.get("accessToken"));
        } else {
            params.put("account_name", "qq");
        }
        // Both branches read the same openid key from the auth data.
        params.put("open_id", data.get("openid"));
        Http.post("http://api.app-host.example:10000/api/account/store", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                // A result of 1 counts as bound; any other value shows the server's msg before
                // failing.
                if (bean.result == 1) {
                    MyUMAuthListener.this.onSuccess();
                } else {
                    ToastUtil.toast(bean.msg);
                    MyUMAuthListener.this.onFailed();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Calling super.onError keeps the callback's default error handling before the
                // subclass hears of the failure.
                super.onError(call, response, e);
                MyUMAuthListener.this.onFailed();
            }
        });
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtil.toast("授权失败");
        onFailed();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtil.toast("取消了授权");
        onFailed();
    }
}

/*
 * Receives the results the WeChat SDK sends back after a payment request and passes them to the
 * static listener in PayUtils. onCreate and onNewIntent both hand the intent to
 * IWXAPI.handleIntent, which calls onReq or onResp on this handler. Only pay responses are acted
 * on, and the activity finishes after each one.
 */
package com.selvobex.jiaoyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.selvobex.jiaoyu.utils.pay.PayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("haha", "onReq: " + req.getType() + "\n" + "3" + "\n" + "4");

        req.getType();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("haha", "onResp: " + resp.getType() + "\n" + resp.errCode);
        // Other response types are logged and ignored, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = resp.errCode;
            Log.e("onResp: ", "**********************" + code + "***********" + resp);
            // errCode 0 reports success, -2 reports cancel, and any other value reports failure.
            // When no listener is set, the result is dropped but the activity still finishes.
            switch (code) {
                case 0:
                    if (PayUtils.payResultListener != null) {
                        PayUtils.payResultListener.onSuccess();
                    }
                    finish();
                    break;
                case -2:
                    if (PayUtils.payResultListener != null) {
                        PayUtils.payResultListener.onCancel();
                    }
                    finish();
                    break;
                default:
                    if (PayUtils.payResultListener != null) {
                        PayUtils.payResultListener.onFailed();
                    }
                    finish();
                    break;
            }
        }
    }
}

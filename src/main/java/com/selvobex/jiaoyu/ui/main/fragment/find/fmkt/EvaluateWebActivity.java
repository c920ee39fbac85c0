/*
 * Shows an evaluation web page in a WebView, with a progress bar and a share button. initView asks
 * the server for the page details. On success it stores the address, title, image and text used
 * for sharing, and hands the WebView and address to PrivacyUtils.setEvaluateDataNew. Sharing does
 * nothing until that reply has set webUrl. The back key steps through the WebView's history before
 * leaving the screen.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.base.html.WebViewBaseActivity;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.mine.customerservice.CustomerServiceBeen;
import com.selvobex.jiaoyu.utils.PrivacyUtils;
import com.selvobex.jiaoyu.utils.ShareUtils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluateWebActivity extends WebViewBaseActivity {

    //分享内容
    private String webUrl;
    private String title;
    private String content;
    private String image;
    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.webview)
    WebView webview;
    //页面加载进度
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, EvaluateWebActivity.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topBar.setTitle("家育评测");
        topBar.setLeftImage(R.mipmap.shanchu);
        topBar.setRightImage(R.mipmap.icon_fmkt_share);

        topBar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View view) {
                // Until the server reply has filled webUrl, tapping share does nothing.
                if (TextUtils.isEmpty(webUrl)) {
                    return;
                }
                ShareUtils.shareWeb(EvaluateWebActivity.this, webUrl, title, image, content);
            }
        });

        initWebView();
        // This is set after initWebView(), so it is the chrome client in effect.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden once loading reaches 100, and nothing here shows it again.
                if (newProgress == 100)
                    progressBar.setVisibility(View.GONE);
                super.onProgressChanged(view, newProgress);
            }
        });

        // The request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        Http.post("http://api.example:10000/api/public/evaluate", map, new BeanCallback<CustomerServiceBeen>
                (CustomerServiceBeen.class) {
            @Override
            public void onSuccess(CustomerServiceBeen customerServiceBeen, Call call, Response response) {
                if (customerServiceBeen.result == 1) {
                    // The page address is read from the response's tel field.
                    webUrl = customerServiceBeen.getData().getTel();
                    title = customerServiceBeen.getData().getTitle();
                    image = customerServiceBeen.getData().getImage();
                    content = customerServiceBeen.getData().getContent();
                    PrivacyUtils.setEvaluateDataNew(webview, webUrl);
                } else {
                    // Any other result shows the server's message and leaves the share fields
                    // unset.
                    CommonUtils.showShort(EvaluateWebActivity.this, customerServiceBeen.msg);
                }
            }


        });
    }

    @Override
    public WebView getWebView() {
        // Supplies the bound WebView to WebViewBaseActivity.
        return webview;
    }


    //监听返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's history. Only when there is none does it fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    private class JS2Android {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules;
    }


}

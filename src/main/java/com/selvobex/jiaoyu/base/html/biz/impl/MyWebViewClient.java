/*
 * View client that asks an optional listener whether to take over each URL navigation. It falls
 * back to the default behaviour when the listener declines or is absent. It cancels any load that
 * hits an SSL certificate error, and reports page starts to the listener after the default
 * handling.
 */
package com.selvobex.jiaoyu.base.html.biz.impl;

import android.graphics.Bitmap;

import com.selvobex.jiaoyu.base.html.biz.IWebViewClientListener;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    private final static String TAG = "MyWebViewClient";
    private IWebViewClientListener listener;

    public void setListener(IWebViewClientListener listener){
        this.listener = listener;
    }

    /**
     * 所有跳转的链接都在此方法中回调
     *
     * @param webView
     * @param url
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Starts false, so with no listener the decision goes to super.
        boolean override = false;
        if (listener != null)
            override = listener.shouldOverrideUrlLoading(webView, url);
        LogUtil.e(TAG, override + "shouldOverrideUrlLoading: " + url);
        // A true answer from the listener wins and skips the default handling. A false answer
        // defers to super, whose result is returned.
        if (override) {
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * 用于处理https的验证问题，证书错误时取消加载
     *
     * @param webView
     * @param sslErrorHandler
     * @param sslError
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Every SSL error cancels the load, and no path lets it proceed.
        sslErrorHandler.cancel();
    }

    /**
     * 当页面开始加载
     *
     * @param view
     * @param url
     * @param favicon
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.e(TAG, "onPageStarted: " + url);
        super.onPageStarted(view, url, favicon);
        if (listener != null)
            listener.onPageStarted(view, url, favicon);
    }
}

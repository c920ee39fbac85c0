/*
 * Chrome client that runs the default handling for each event first, then forwards the event to an
 * optional listener set through setListener. Title and progress pass through unchanged. Showing or
 * hiding a custom view is reported as entering or leaving fullscreen, with true or false. With no
 * listener set, only the default handling and logging happen.
 */
package com.selvobex.jiaoyu.base.html.biz.impl;

import android.view.View;

import com.selvobex.jiaoyu.base.html.biz.IWebChromeClientListener;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class MyWebChromeClient extends WebChromeClient {

    private final static String TAG = "MyWebChromeClient";
    /**
     * Null until setListener is called. Every callback checks it, so events before that point
     * reach no listener.
     */
    private IWebChromeClientListener listener;

    public void setListener(IWebChromeClientListener listener){
        this.listener = listener;
    }

    /**
     * 当浏览器的标题改变的时候，执行这个方法。
     *
     * @param view
     * @param title
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        LogUtil.e(TAG, "onReceivedTitle title=" + title);
        if(listener!=null)
            listener.onReceivedTitle(view, title);
    }

    /**
     * 当页面加载进度变化时
     *
     * @param view
     * @param progress
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        LogUtil.e(TAG, "onProgressChanged: " + progress);
        if(listener!=null)
            listener.onProgressChanged(view, progress);
    }

    /**
     * 显示自定义视图时，通知监听器进入全屏
     */
    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        LogUtil.e(TAG, "onShowCustomView: ");
        // Showing a custom view, such as a fullscreen video element, is reported as entering
        // fullscreen.
        if(listener!=null)
            listener.onFullscreenToggled(true);
    }

    /**
     * 隐藏自定义视图时，通知监听器退出全屏
     */
    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        LogUtil.e(TAG, "onHideCustomView: ");
        // Hiding the custom view is reported as leaving fullscreen, so the listener always gets a
        // matching false after each true.
        if(listener!=null)
            listener.onFullscreenToggled(false);
    }
}

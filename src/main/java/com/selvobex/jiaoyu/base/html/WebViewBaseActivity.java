/*
 * Base activity that hosts one WebView, which the subclass supplies through getWebView, and ties
 * that view to the activity lifecycle. Resume and pause are forwarded to the view and its timers,
 * and destroy detaches the view and tears it down. initWebView applies default settings, then the
 * getWebViewSettings hook, and installs a MyWebViewClient and a MyWebChromeClient. Their listeners
 * call back into this activity's overridable methods, so page events reach
 * shouldOverrideUrlLoading, onPageStarted, onReceivedTitle, onProgressChanged and
 * onFullscreenToggled here.
 */
package com.selvobex.jiaoyu.base.html;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.selvobex.jiaoyu.base.html.biz.IWebChromeClientListener;
import com.selvobex.jiaoyu.base.html.biz.IWebViewClientListener;
import com.selvobex.jiaoyu.base.html.biz.impl.MyWebChromeClient;
import com.selvobex.jiaoyu.base.html.biz.impl.MyWebViewClient;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.melrarix.base.BaseActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * T lets a subclass return its own WebView subtype from getWebView.
 */
public abstract class WebViewBaseActivity<T extends WebView> extends BaseActivity {

    private static final String TAG = "WebViewBaseActivity";

    @Override
    public void onResume() {
        super.onResume();
        // A null view is tolerated here, but initWebView dereferences getWebView without a check.
        if (getWebView() != null) {
            getWebView().onResume();
            getWebView().resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getWebView() != null) {
            getWebView().onPause();
            getWebView().pauseTimers();
        }
    }

    @Override
    public void onDestroy() {
        // The superclass is destroyed first, and the view teardown runs only if getWebView still
        // returns a view.
        super.onDestroy();
        T view = getWebView();
        if (view != null) {
            //从父类中移除
            ViewParent viewGroup = view.getParent();
            // Assumes the parent is a ViewGroup, because it is cast before removeView.
            if (viewGroup != null)
                ((ViewGroup) viewGroup).removeView(view);
            //销毁Webview
            view.stopLoading();
            // History, contents and child views are cleared before destroy, which has to come last
            // because the view is unusable after it.
            view.clearHistory();
            view.clearView();
            view.removeAllViews();
            view.destroy();
        }
    }

    /**
     * Must return the hosted view, and initWebView needs it to be non-null.
     */
    public abstract T getWebView();
    /**
     * Hook that initWebView calls right after the default settings are applied, so subclass
     * changes go on top of those defaults. It is empty by default.
     */
    public void getWebViewSettings(WebSettings settings){
    }

    /**
     * Call this once the view exists. Each call creates new clients and replaces any set before.
     */
    public void initWebView() {
        WebSettings webSettings = PublicSetting.initDefWebSetting(this, getWebView());
        getWebViewSettings(webSettings);
        MyWebViewClient webViewClient = new MyWebViewClient();
        // The anonymous listeners forward each client callback to this activity's method of the
        // same name, so subclasses override those methods instead of subclassing the clients.
        webViewClient.setListener(new IWebViewClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewBaseActivity.this.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WebViewBaseActivity.this.onPageStarted(view, url, favicon);
            }
        });
        getWebView().setWebViewClient(webViewClient);
        MyWebChromeClient webChromeClient = new MyWebChromeClient();
        webChromeClient.setListener(new IWebChromeClientListener(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                WebViewBaseActivity.this.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                WebViewBaseActivity.this.onProgressChanged(view, progress);
            }

            @Override
            public void onFullscreenToggled(boolean isFullscreen) {
                WebViewBaseActivity.this.onFullscreenToggled(isFullscreen);
            }
        });
        getWebView().setWebChromeClient(webChromeClient);
    }

    public void switchUserAgent() {
        PublicSetting.switchUserAgent(getWebView());
    }

    /**
     * needAddBackNum is passed unchanged to PublicSetting.loadUrl.
     */
    protected void loadUrl(String url, boolean needAddBackNum){
        if(StringUtil.isEmpty(url))
            return;
        PublicSetting.loadUrl(getWebView(), url, needAddBackNum);
    }

    protected void intentCloudActivity(Activity activity, String url, boolean isNeedAnim) {
        PublicSetting.intentCloudActivity(activity, url, isNeedAnim);
    }

    /**
     * Returning true tells MyWebViewClient that the URL is handled and skips the default loading.
     * Because showDialogCopy returns true for every input, this returns true for every URL and the
     * gotoAppShowDialog check is not reached.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (ShouldOverrideUrlUtil.showDialogCopy(WebViewBaseActivity.this, view, url)) {
            return true;
        }
        if (ShouldOverrideUrlUtil.gotoAppShowDialog(WebViewBaseActivity.this, view, url)) {
            return true;
        }
        return false;
    }

    /**
     * The empty hooks below are driven by the two clients, and subclasses override only the ones
     * they need.
     */
    public void onProgressChanged(WebView view, int progress) {

    }

    public void onReceivedTitle(WebView view, String title) {

    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    /**
     * Receives true when the chrome client shows a custom view and false when it hides one.
     */
    public void onFullscreenToggled(boolean isFullscreen) {

    }
}

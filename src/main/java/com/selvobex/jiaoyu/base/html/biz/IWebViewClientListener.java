/*
 * Callback contract that MyWebViewClient uses to ask whether to take over a URL and to report page
 * starts.
 */
package com.selvobex.jiaoyu.base.html.biz;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

public interface IWebViewClientListener {
    boolean shouldOverrideUrlLoading(WebView view, String url);
    void onPageStarted(WebView view, String url, Bitmap favicon);
}

/*
 * Callback contract that MyWebChromeClient uses to pass title, progress and fullscreen changes to
 * its owner.
 */
package com.selvobex.jiaoyu.base.html.biz;

import com.tencent.smtt.sdk.WebView;

public interface IWebChromeClientListener {
    void onReceivedTitle(WebView view, String title);
    void onProgressChanged(WebView view, int progress);
    void onFullscreenToggled(boolean isFullscreen);
}

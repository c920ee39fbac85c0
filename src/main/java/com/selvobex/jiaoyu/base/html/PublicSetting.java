package com.selvobex.jiaoyu.base.html;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selvobex.jiaoyu.utils.WebSettingUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Shared WebView setup for the web screens.
 */
public class PublicSetting {

    private static final String DESKTOP_UA = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.102 Safari/537.36";

    public static WebSettings initDefWebSetting(Activity activity, WebView webView) {
        WebSettingUtils.setting(webView);
        WebSettings s = webView.getSettings();
        s.setAllowFileAccess(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        return s;
    }

    /**
     * Toggles between the WebView's own (mobile) user agent and a desktop one.
     */
    public static void switchUserAgent(WebView webView) {
        WebSettings s = webView.getSettings();
        s.setUserAgentString(DESKTOP_UA.equals(s.getUserAgentString()) ? null : DESKTOP_UA);
        if (webView.getUrl() != null) webView.reload();
    }

    /**
     * needAddBackNum false replaces the current page, so back does not return to it.
     */
    public static void loadUrl(WebView webView, String url, boolean needAddBackNum) {
        if (!needAddBackNum && webView.getUrl() != null) {
            webView.loadUrl("javascript:location.replace('" + url.replace("'", "%27") + "')");
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Hands the link to the browser.
     */
    public static void intentCloudActivity(Activity activity, String url, boolean isNeedAnim) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) == null) return;
        activity.startActivity(intent);
        if (isNeedAnim) activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }
}

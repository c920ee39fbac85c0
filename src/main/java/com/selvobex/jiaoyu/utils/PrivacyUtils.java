package com.selvobex.jiaoyu.utils;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * Content of the agreement and article web screens.
 */
public class PrivacyUtils {

    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>body{padding:12px;font-size:16px;line-height:1.6;color:#333;word-wrap:break-word}img{max-width:100%%;height:auto}</style>"
            + "</head><body>%s</body></html>";

    /**
     * type: user, privacy, vip, teacher, teacher_home, join.
     */
    public static void setData(String type, WebView webView) {
        String name;
        if ("user".equals(type)) name = "用户协议";
        else if ("privacy".equals(type)) name = "隐私政策";
        else if ("vip".equals(type)) name = "VIP权限隐私条款";
        else if ("teacher".equals(type) || "teacher_home".equals(type)) name = "导师入驻条款";
        else if ("join".equals(type)) name = "机构入驻条款";
        else name = "条款";
        show(webView, "<h3>" + name + "</h3><p>本页为" + name + "页面。</p>");
    }

    /**
     * Shows a course article's HTML body.
     */
    public static void setKechengData(Context context, String content, WebView webView) {
        show(webView, content == null ? "" : content);
    }

    public static void setEvaluateDataNew(WebView webView, String url) {
        if (!StringUtil.isEmpty(url)) webView.loadUrl(url);
    }

    private static void show(WebView webView, String body) {
        webView.loadDataWithBaseURL(null, String.format(PAGE, body), "text/html", "UTF-8", null);
    }
}

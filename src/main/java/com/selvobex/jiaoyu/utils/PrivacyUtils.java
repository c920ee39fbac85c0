/*
 * Renders server HTML in the app's Tencent X5 WebView in one of three ways. An agreement is
 * fetched by type, a course article is shown from a string the caller already has, and an
 * evaluation page is loaded straight from its URL. The first two wrap their HTML in the same
 * mobile page template before loading it.
 */
package com.selvobex.jiaoyu.utils;

import android.content.Context;

import com.selvobex.jiaoyu.ui.mine.customerservice.CustomerServiceBeen;
import com.selvobex.jiaoyu.utils.http.APIS;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Content of the agreement and article web screens.
 */
public class PrivacyUtils {

    /**
     * A String.format template where %s receives the body. The CSS percent sign is written %% so
     * that format keeps it as a literal "%". Any % signs inside the body are safe because the body
     * is an argument, not part of the format.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
            + "<style>body{padding:12px;font-size:16px;line-height:1.6;color:#333;word-wrap:break-word}img{max-width:100%%;height:auto}</style>"
            + "</head><body>%s</body></html>";

    /**
     * Loads the agreement page of that type from the server (APIS.AGREEMENT); type: user, privacy,
     * vip, teacher, teacher_home, join.
     */
    public static void setData(String type, final WebView webView) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // Loading is asynchronous: the page stays as it was until onSuccess runs.
        Http.post(APIS.AGREEMENT, params, new BeanCallback<CustomerServiceBeen>(CustomerServiceBeen.class) {
            @Override
            public void onSuccess(CustomerServiceBeen been, Call call, Response response) {
                // A failed result or a missing data block shows the server's msg as a toast and
                // leaves the WebView unchanged.
                if (been.result != 1 || been.getData() == null) {
                    ToastUtil.toast(been.msg);
                    return;
                }
                // The title goes into an h3 heading above the content, and both are inserted as
                // raw HTML.
                show(webView, "<h3>" + been.getData().getTitle() + "</h3>" + been.getData().getContent());
            }
        });
    }

    /**
     * Shows a course article's HTML body.
     */
    public static void setKechengData(Context context, String content, WebView webView) {
        // A null article becomes an empty body, so the template still loads a blank styled page.
        show(webView, content == null ? "" : content);
    }

    public static void setEvaluateDataNew(WebView webView, String url) {
        // StringUtil.isEmpty also rejects the text "null", so such a URL loads nothing.
        if (!StringUtil.isEmpty(url)) webView.loadUrl(url);
    }

    private static void show(WebView webView, String body) {
        // No base URL is given; the formatted page is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, String.format(PAGE, body), "text/html", "UTF-8", null);
    }
}

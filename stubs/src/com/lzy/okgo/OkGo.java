// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): builds POST requests that run on OkHttp 3.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkHttpClient client;

    /**
     * The client is static here, while OkGo 2.x hands out its client through OkGo.getInstance().
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}

// Stand-in for OkGo 2.x request.PostRequest: a POST whose body is the JSON given to upJson.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpHeaders;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest headers(HttpHeaders h) {
        if (h != null) {
            headers.headersMap.putAll(h.headersMap);
        }
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected Request generateRequest(Request.Builder builder) {
        // Only the upJson body is sent; OkGo's PostRequest can also send form params and files.
        return builder.post(json == null ? RequestBody.create(null, new byte[0]) : RequestBody.create(JSON, json)).build();
    }
}

// Stand-in for OkGo 2.x request.BaseRequest: holds url and headers and runs the call on OkHttp,
// handing the results to an AbsCallback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();

    protected BaseRequest(String url) {
        this.url = url;
    }

    protected abstract Request generateRequest(Request.Builder builder);

    public <T> void execute(final AbsCallback<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start(callback);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    start(callback);
                }
            });
        }
    }

    /**
     * Unlike the real OkGo request, which calls the callback's onAfter once onSuccess or onError
     * has run, this stub never calls onAfter, so any code placed there does not run.
     */
    private <T> void start(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        Call call;
        try {
            call = OkGo.getOkHttpClient().newCall(generateRequest(builder));
        } catch (final IllegalArgumentException e) {
            callback.onError(null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    postError(callback, call, response, new IllegalStateException("server error " + code));
                    return;
                }
                try {
                    final T data = callback.convertSuccess(response);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data, call, response);
                        }
                    });
                } catch (Exception e) {
                    postError(callback, call, response, e);
                }
            }
        });
    }

    private static void postError(final AbsCallback<?> callback, final Call call, final Response response, final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}

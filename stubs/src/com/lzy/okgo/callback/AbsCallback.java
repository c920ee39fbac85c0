// Stand-in for OkGo 2.x callback.AbsCallback: convertSuccess runs on the network thread,
// onBefore, onSuccess and onError on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Hook called before the request is sent; nothing to do by default. */
    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed" + (call != null ? ": " + call.request().url() : ""), e);
    }
}

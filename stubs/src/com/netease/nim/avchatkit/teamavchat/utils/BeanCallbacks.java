// Stand-in for the AVChatKit OkGo callback: turns the JSON answer into a bean with Gson, like the app's BeanCallback.
package com.netease.nim.avchatkit.teamavchat.utils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

public abstract class BeanCallbacks<T> extends AbsCallback<T> {
    private final Class<T> clazz;

    public BeanCallbacks(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        String body = StringConvert.create().convertSuccess(response);
        response.close();
        return new Gson().fromJson(body, clazz);
    }
}

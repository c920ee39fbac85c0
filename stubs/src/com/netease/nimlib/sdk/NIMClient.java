// Stand-in for the NetEase IM SDK entry point: init, login status and services of the in-process IM cloud (NimCloud).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * The context goes unused in this stub, unlike the NIM SDK's init, which needs it.
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCloud.options = options;
        if (info != null) NimCloud.login(info);
    }

    public static StatusCode getStatus() {
        return NimCloud.status();
    }

    public static synchronized <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            try {
                service = cls.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such service: " + cls.getName(), e);
            }
            services.put(cls, service);
        }
        return cls.cast(service);
    }
}

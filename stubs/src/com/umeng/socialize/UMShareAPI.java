// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI, a sign-in service that can't be reached:
// getPlatformInfo signs in to an account that this stand-in makes for the platform on this device (a
// random id kept in SharedPreferences "umeng_socialize_accounts", so the same device gets the same
// account) with a fresh random access token, and answers onComplete on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    // Umeng's common SDK (UMConfigure.init) takes a share SDK without this field for one older than 7.1 and
    // toasts a version warning; the field is only there to be found.
    private static boolean isZyb;
    private static final long TOKEN_LIFETIME_SECONDS = 7200;
    private static UMShareAPI sInstance;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI(context);
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences sp = mContext.getSharedPreferences("umeng_socialize_accounts", Context.MODE_PRIVATE);
        String id = sp.getString(platform.name(), null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(platform.name(), id).apply();
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String name = platform.name().toLowerCase() + "_" + id.substring(0, 8);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("unionid", id);
        data.put("accessToken", token);
        data.put("access_token", token);
        data.put("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        data.put("expires_in", String.valueOf(TOKEN_LIFETIME_SECONDS));
        data.put("expiration", String.valueOf(System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000));
        data.put("name", name);
        data.put("screen_name", name);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
            }
        });
    }

    /**
     * The SDK passes results of the platforms' sign-in and share screens on here. This stand-in starts
     * none of those for a result, so there is nothing to pass on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

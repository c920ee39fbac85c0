package com.selvobex.jiaoyu.app;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.DemoCache;
import com.selvobex.jiaoyu.im.NimSDKOptionConfig;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashSet;
import java.util.Set;

/**
 * The Application: holds the app context for static helpers and starts the SDKs the screens use.
 */
public class MyApp extends Application {

    private static MyApp instance;
    /**
     * True while the signed-in user is in the tutor role ("1").
     */
    public static boolean isTeacher;

    public static Context getContext() {
        return instance;
    }

    /**
     * A stored API token means a user is signed in; logout removes it.
     */
    public static boolean isLogin() {
        return !StringUtil.isEmpty(UserHelper.getUserToken());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.initToast(this);
        DemoCache.setContext(this);
        isTeacher = UserHelper.USER_ROLE_FINAL_NUM_1.equals(UserHelper.getUserRoleNum());
        NIMClient.init(this, NimSDKOptionConfig.loginInfo(), NimSDKOptionConfig.options());
        ConversationUtils.setListener();
        JPushInterface.init(this);
        SDKInitializer.initialize(this);
        try {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        } catch (Throwable e) {
            LogUtil.e("MyApp", "Umeng init: " + e);
        }
    }

    /**
     * Points pushes at this user: alias = user id (sequence 1001), tags = user id and role
     * (sequence 1002), the same sequences logout deletes with.
     */
    public void setJGTag(Context context, boolean isTeacher) {
        MyApp.isTeacher = isTeacher;
        String userId = UserHelper.getUserId();
        if (StringUtil.isEmpty(userId)) return;
        JPushInterface.setAlias(context, 1001, userId);
        Set<String> tags = new HashSet<>();
        tags.add(userId);
        tags.add(isTeacher ? "teacher" : "user");
        JPushInterface.setTags(context, 1002, tags);
    }
}

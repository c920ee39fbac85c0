/*
 * Supplies the NetEase IM SDK with its startup options and with login credentials. The options set
 * the notification entry, icon, LED, sound, a storage root under the app cache directory, and a
 * user-info provider that only logs. loginInfo builds credentials from the user id and IM token
 * stored by UserHelper.
 */
package com.selvobex.jiaoyu.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.main.SplashActivity;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.IOException;

/**
 * SDK初始化相关参数
 */
public class NimSDKOptionConfig {

    /**
     * SDK初始化必要参数options
     */
    public static SDKOptions options() {
        // Built fresh on each call. Reading MyApp.getContext() here requires the application
        // context to exist already.
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。否则无需设置。
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = SplashActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.drawable.jpush_notification_icon;
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        // The LED blinks green: 1000 ms on, then 1500 ms off.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://" + MyApp.getContext().getPackageName() + "/raw/msg";
        options.statusBarNotificationConfig = config;
        // 配置保存图片，文件，log等数据的目录
        options.sdkStorageRootPath = getAppCacheDir(MyApp.getContext()) + "/nim"; // 可以不设置，那么将采用默认路径
        // 预加载消息附件
        options.preloadAttach = true;
        // Each callback only logs and returns null. This app provides no name or avatar through
        // this provider.
        options.userInfoProvider = new UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String account) {
                LogUtil.e("msgNotification","=======>getUserInfo");
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId,
                                                           SessionTypeEnum sessionType) {
                LogUtil.e("msgNotification","=======>getDisplayNameForMessageNotifier");
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType,
                                                      String sessionId) {
                LogUtil.e("msgNotification","=======>getAvatarForMessageNotifier");
                return null;
            }
        };

        return options;
    }

    /**
     * Returns null when either the user id or the IM token is empty, so no IM login is attempted
     * without both. Otherwise it caches the account and returns the credentials.
     */
    public static LoginInfo loginInfo() {
        String accid = UserHelper.getUserId();
        // Trimming makes a whitespace-only token count as empty.
        String token = UserHelper.getImToken().trim();
        if (accid.equals("") || token.equals("")) {
            return null;
        } else {
            // 缓存
            DemoCache.setAccount(accid.toLowerCase());
            return new LoginInfo(accid, token);
        }
    }

    /**
     * Prefers the canonical path of the app-specific external cache. It falls back to "<external
     * storage>/<package name>" when that cache is unavailable or resolving its path throws.
     */
    public static String getAppCacheDir(Context context) {
        String storageRootPath = null;
        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)
            if(context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Reached when getExternalCacheDir returned null or getCanonicalPath threw, since both
        // leave the path null.
        if (TextUtils.isEmpty(storageRootPath)) {
            // SD卡应用公共存储区(APP卸载后，该目录不会被清除)
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + DemoCache.getContext().getPackageName();
        }
        Log.e("im",""+storageRootPath);
        return storageRootPath;
    }
}

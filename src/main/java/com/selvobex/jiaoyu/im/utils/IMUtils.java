/*
 * Connects the app to the NetEase NIM client: it logs in with the user ID and token held by
 * UserHelper, pushes the local avatar and nickname to the IM profile, and tracks later profile
 * changes. After a successful login, the static observer is registered. Each non-empty batch of
 * changed users it receives is written into a static account-keyed map and announced to the UI kit
 * so its views can refresh. logOut removes that observer before signing out of the auth service.
 * All fields are static and shared by every caller.
 */
package com.selvobex.jiaoyu.im.utils;

import android.util.Log;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IMUtils {

    /**
     * Registered in updateUserInformation and removed in unRegisterUserInfoUpdate; null or empty
     * batches are ignored, and others are cached with notify set to true.
     */
    private static Observer<List<NimUserInfo>> observer = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> users) { // 监听到用户信息变更后进行处理
            if (users != null && !users.isEmpty()) {
                addOrUpdateUsers(users, true);
            }
        }
    };
    /**
     * Keyed by account ID, so a later update for the same account replaces the earlier entry; no
     * method in this class removes entries, not even logOut.
     */
    private static Map<String, NimUserInfo> account2UserMap = new ConcurrentHashMap<>(); // 缓存

    /**
     * IM是否登录成功
     */
    public static boolean isImLogin() {
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /**
     * 登录IM 聊天服务器
     */
    public static void loginIm() {
        loginIm(null);
    }

    /**
     * 登录IM 聊天服务器
     */
    public static void loginIm(final OnImLoginListener onImLoginListener) {
        // Returns without calling the listener when already logged in, so a caller waiting on
        // onSuccess gets no callback in that case.
        if (isImLogin()) {
            Log.e("IM聊天", "已登录");
            return;
        }
        String imToken = UserHelper.getImToken();

        String userId = UserHelper.getUserId();

        Log.e("IM聊天", "初始化-");
        Log.e("IM登录", "userAccount-" + userId);

        // Credentials are read at call time, and the outcome arrives asynchronously through the
        // callbacks below.
        NimUIKit.login(new LoginInfo(userId, imToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtils.e("网易云IM登录成功 跳转首页");
                // Stores the account returned by the SDK, then pushes the profile and starts
                // observing changes before the listener hears of success.
                DemoCache.setAccount(param.getAccount());
                updateUserInformation();
                if (onImLoginListener != null) {
                    onImLoginListener.onSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtils.e("网易云IM登录失败===code==>code" + code);
                if (onImLoginListener != null) {
                    onImLoginListener.onFiled();
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception is reported to the listener through onFiled, the same way as a
                // failure code.
                LogUtils.e("网易云IM登录异常");
                if (onImLoginListener != null) {
                    onImLoginListener.onFiled();
                }
            }
        });
    }

    //修改用户资料
    private static void updateUserInformation() {
        // Avatar and nickname go out as one update whose result is ignored, so a failed update is
        // silent.
        Map<UserInfoFieldEnum, Object> fields = new HashMap<UserInfoFieldEnum, Object>();
        String avatar = UserHelper.getUserAvatar();
        fields.put(UserInfoFieldEnum.AVATAR, avatar);//用户头像
        fields.put(UserInfoFieldEnum.Name, UserHelper.getUserNickname());//昵称

        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        // Runs on every successful login; true registers the observer, while false in
        // unRegisterUserInfoUpdate removes it.
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(observer, true);
    }

    // 解注册
    private static void unRegisterUserInfoUpdate() {
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(observer, false);
    }

    /**
     * Writes each user into the cache, logs the accounts, and tells the UI kit only when notify is
     * true. For example, a batch of users for accounts a and b puts both into the map and notifies
     * with [a, b].
     */
    private static void addOrUpdateUsers(List<NimUserInfo> users, boolean notify) {
        if (users == null || users.isEmpty()) {
            return;
        }

        // update local cache
        for (NimUserInfo user : users) {
            account2UserMap.put(user.getAccount(), user);
        }

        List<String> accounts = getAccounts(users);
        DataCacheManager.Log(accounts, "on userInfo changed", "USER_CACHE");

        // update cache of uikit
        if (notify && accounts != null && !accounts.isEmpty()) {
            NimUIKitImpl.getUserInfoObservable().notifyUserInfoChanged(accounts);
        }
    }

    /**
     * Returns null rather than an empty list for null or empty input, which is why the caller
     * checks for null.
     */
    private static List<String> getAccounts(List<NimUserInfo> users) {
        if (users == null || users.isEmpty()) {
            return null;
        }

        List<String> accounts = new ArrayList<>(users.size());
        for (NimUserInfo user : users) {
            accounts.add(user.getAccount());
        }

        return accounts;
    }

    /**
     * IM 退出登录
     */
    public static void logOut() {
        // The observer is removed first, so no profile updates are handled once logout has been
        // requested.
        unRegisterUserInfoUpdate();
        NIMClient.getService(AuthService.class).logout();
    }


    public interface OnImLoginListener {
        void onSuccess();

        void onFiled();
    }

}

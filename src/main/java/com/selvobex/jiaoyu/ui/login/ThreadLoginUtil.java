package com.selvobex.jiaoyu.ui.login;

import android.app.Activity;

import com.selvobex.jiaoyu.been.UserBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.selvobex.jiaoyu.utils.StringUtil;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Handles the answer of /api/login/auth after a WeChat, QQ or Weibo sign-in: either the account is
 * complete and the user is logged in, or its phone must be bound first (LoginBindPhoneActivity).
 */
public class ThreadLoginUtil {

    public static void threadLogin(Activity activity, UserBeen userBeen, String type, String openId) {
        if (userBeen == null) return;
        if (userBeen.result != 1) {
            CommonUtils.showShort(activity, userBeen.msg);
            return;
        }
        if (needBindPhone(userBeen)) {
            LoginBindPhoneActivity.invoke(activity, type, openId);
            return;
        }
        login(activity, userBeen);
    }

    static boolean needBindPhone(UserBeen userBeen) {
        return "0".equals(userBeen.bind_phone) || userBeen.getMember_info() == null
                || StringUtil.isEmpty(userBeen.getMember_info().mobile);
    }

    /** The same steps as a code or password login. */
    static void login(Activity activity, UserBeen userBeen) {
        Set<String> set = new HashSet<>();
        set.add(userBeen.getMember_info().id);
        set.add("t" + userBeen.getMember_info().id);
        JPushInterface.deleteTags(activity, 1002, set);
        UserHelper.setUserInfo(userBeen);
        MainActivity.invoke(activity);
    }
}

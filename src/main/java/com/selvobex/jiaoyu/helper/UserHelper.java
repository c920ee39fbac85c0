/*
 * Stores the signed-in user's session and profile as string key/value pairs through SPUtil, with
 * one static setter and getter per key. After login, setUserInfo(UserBeen) writes the token, the
 * profile fields and the IM token, then calls IMUtils.loginIm, which depends on those values
 * already being stored. setUserInfoMain and setUserInfo(MemberInfo) refresh the profile with less
 * of that work. clearUser undoes a session: it unbinds JPush and logs out of IM first, then
 * deletes the session keys. Location and city values are the only stored data that survive it.
 */
package com.selvobex.jiaoyu.helper;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.been.MemberInfo;
import com.selvobex.jiaoyu.been.UserBeen;
import com.selvobex.jiaoyu.im.utils.IMUtils;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.SPUtil;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;

import java.util.HashSet;
import java.util.Set;

public class UserHelper {
    /**
     * The location keys (city, located city, latitude, longitude) are never removed by clearUser,
     * so they persist across logout and a change of account.
     */
    private static final String LOCATION_CITY = "LOCATION_CITY";
    private static final String CITY = "CITY";
    private static final String TAG = "UserHelper";

    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";

    private static final String SP_USER_CARD = "SP_USER_CARD";

    private static final String USER_NAME = "USERNAME";

    /**
     * IS_TEACHER is the only key stored as a boolean. It must be read with getBoolean, as
     * getIsTeacher does, not with getString.
     */
    private static final String IS_TEACHER = "IS_TEACHER";
    private static final String LAST_LOGIN_TIME = "LAST_LOGIN_TIME";

    private static final String USER_ID = "ID";

    private static final String USER_ACCID = "USER_ACCID";

    private static final String USER_MOBILE = "MOBILE";

    private static final String USER_NICKNAME = "NICKNAME";

    private static final String USER_SEX = "SEX";

    private static final String USER_BIRTHDAY = "BIRTHDAY";

    private static final String USER_IS_NEED = "IS_NEED";

    private static final String USER_AVATAR = "AVATAR";

    /**
     * USER_IMTOKEN ("IMTOKEN") and IM_TOKEN ("IM_TOKEN") are separate keys. The profile setters
     * and getImToken use IM_TOKEN, which NimSDKOptionConfig.loginInfo reads. Only setUserImtoken
     * and getUserImtoken use this key.
     */
    private static final String USER_IMTOKEN = "IMTOKEN";

    private static final String USER_TOKEN = "TOKEN";

    /**
     * The role number is kept as a string, and the public constants "0", "1" and "2" are the
     * values callers compare it with. Saving a profile writes the same value to both USER_ROLE_NUM
     * and USER_ROLE_NUM_READ.
     */
    private static final String USER_ROLE_NUM = "USER_ROLE_NUM";
    public final static String USER_ROLE_FINAL_NUM_0 = "0";
    public final static String USER_ROLE_FINAL_NUM_1 = "1";
    public final static String USER_ROLE_FINAL_NUM_2 = "2";
    private static final String USER_ROLE_NUM_READ = "USER_ROLE_NUM_READ";

    public static void setLatitude(String latitude) {
        SPUtil.put(LATITUDE, latitude);
    }

    public static String getUserRoleNum() {
        return SPUtil.getString(USER_ROLE_NUM);
    }

    public static void setUserRoleNum(String check) {
        SPUtil.put(USER_ROLE_NUM, check);
    }

    public static String getUserRoleNumRead() {
        return SPUtil.getString(USER_ROLE_NUM_READ);
    }

    public static void setUserRoleNumRead(String pop_count) {
        SPUtil.put(USER_ROLE_NUM_READ, pop_count);
    }

    public static String getLatitude() {
        return SPUtil.getString(LATITUDE);
    }

    public static void setLongitude(String longitude) {
        SPUtil.put(LONGITUDE, longitude);
    }

    public static String getLongitude() {
        return SPUtil.getString(LONGITUDE);
    }

    /**
     * Full login save. A null bean writes nothing and skips the IM login. A bean with no member
     * info still stores its token and still triggers the IM login.
     */
    public static void setUserInfo(UserBeen userInfo) {
        LogUtil.e(TAG, String.valueOf(userInfo));
        if (userInfo == null)
            return;
        // The token is written before the member-info check, so a response that carries only a
        // token still updates it.
        setUserToken(userInfo.token);
        if (userInfo.getMember_info() != null) {
            setUserNickname(userInfo.getMember_info().nickname);
            setUserAvatar(userInfo.getMember_info().avatar);
            setUserId(userInfo.getMember_info().id);
            setUserMobile(userInfo.getMember_info().mobile);
            setUserSex(userInfo.getMember_info().sex);
            setUserName(userInfo.getMember_info().username);
            setLastLoginTime(userInfo.getMember_info().last_login_time);
            setIsTeacher(userInfo.getMember_info().is_teacher);
            setUserRoleNum(userInfo.getMember_info().user_role_num);
            setUserRoleNumRead(userInfo.getMember_info().user_role_num);
            // Only a non-empty IM token is written. An empty one leaves the previous IM_TOKEN in
            // place, and the IM login below then uses that older value.
            if (!StringUtil.isEmpty(userInfo.getMember_info().imtoken)) {
                setImToken(userInfo.getMember_info().imtoken);
            }
        }
        // IM login runs last so that it sees the id and IM token just stored.
        IMUtils.loginIm();
        LogUtil.e(TAG, "====================存储信息成功==================");
    }

    /**
     * Same steps as setUserInfo(UserBeen) except that the session token is not written, so the
     * stored token stays as it was.
     */
    public static void setUserInfoMain(UserBeen userInfo) {
        LogUtil.e(TAG, String.valueOf(userInfo));

        if (userInfo == null)
            return;
        if (userInfo.getMember_info() != null) {
            setUserNickname(userInfo.getMember_info().nickname);
            setUserAvatar(userInfo.getMember_info().avatar);
            setUserId(userInfo.getMember_info().id);
            setUserMobile(userInfo.getMember_info().mobile);
            setUserSex(userInfo.getMember_info().sex);
            setUserName(userInfo.getMember_info().username);
            setLastLoginTime(userInfo.getMember_info().last_login_time);
            setIsTeacher(userInfo.getMember_info().is_teacher);
            setUserRoleNum(userInfo.getMember_info().user_role_num);
            setUserRoleNumRead(userInfo.getMember_info().user_role_num);
            if (!StringUtil.isEmpty(userInfo.getMember_info().imtoken)) {
                setImToken(userInfo.getMember_info().imtoken);
            }
        }
        IMUtils.loginIm();
        LogUtil.e(TAG, "====================存储信息成功==================");
    }

    /**
     * Profile-only refresh. It writes no session token or IM token and does not start an IM login.
     */
    public static void setUserInfo(MemberInfo userInfo) {
        LogUtil.e(TAG, String.valueOf(userInfo));
        if (userInfo == null)
            return;
        if (userInfo != null) {
            setUserNickname(userInfo.nickname);
            setUserMobile(userInfo.mobile);
            setUserAvatar(userInfo.avatar);
            setUserId(userInfo.id);
            setUserMobile(userInfo.mobile);
            setUserSex(userInfo.sex);
            setUserName(userInfo.username);
            setLastLoginTime(userInfo.last_login_time);
            setIsTeacher(userInfo.is_teacher);
            setUserRoleNum(userInfo.user_role_num);
            setUserRoleNumRead(userInfo.user_role_num);
        }
        LogUtil.e(TAG, "====================存储信息成功==================");

    }


    /**
     * Logs the user out. The push and IM unbinding run before the keys are deleted because they
     * depend on the still-stored user id and the active IM session.
     */
    public static void clearUser() {
        // 1001 / 1002: JPush 回调中区分别名与标签操作的序号
        JPushInterface.deleteAlias(MyApp.getContext(), 1001);
        Set<String> set = new HashSet<>();
        // The id is read before USER_ID is removed further down. After that removal getUserId
        // returns "", and the tag set would hold an empty string.
        set.add(getUserId());
        JPushInterface.deleteTags(MyApp.getContext(), 1002, set);
        IMUtils.logOut();
        // getUserAccount returns the key name "USER_ACCOUNT", so this deletes the value that
        // setUserAccount stored.
        SPUtil.remove(getUserAccount());
        SPUtil.remove(IM_TOKEN);
        SPUtil.remove(USER_ID);
        SPUtil.remove(USER_ACCID);
        SPUtil.remove(USER_MOBILE);
        SPUtil.remove(USER_NICKNAME);
        SPUtil.remove(USER_SEX);
        SPUtil.remove(USER_BIRTHDAY);
        SPUtil.remove(USER_IS_NEED);
        SPUtil.remove(USER_AVATAR);
        SPUtil.remove(USER_IMTOKEN);
        SPUtil.remove(USER_TOKEN);
        SPUtil.remove(USER_NAME);

        SPUtil.remove(LAST_LOGIN_TIME);
        SPUtil.remove(IS_TEACHER);
        SPUtil.remove(IS_VIP);
        SPUtil.remove(VIP_NUM);
        SPUtil.remove(IM_TOKEN);
        SPUtil.remove(VIP_END_TIME);
        SPUtil.remove(USER_VIP_CHAT_ID);

        SPUtil.remove(USER_ROLE_NUM);
        SPUtil.remove(USER_ROLE_NUM_READ);
    }
    public static void reMoveChatId(){
        SPUtil.remove(USER_VIP_CHAT_ID);
    }

    public static void setImToken(String IsVip) {
        SPUtil.put(IM_TOKEN, IsVip);
    }

    /**
     * The value is stored under the key "USER_ACCOUNT", which is what getUserAccount returns.
     * Nothing in this class reads it back.
     */
    public static void setUserAccount(String account) {
        SPUtil.put(getUserAccount(), account);
    }

    public static void setUserId(String userid) {
        SPUtil.put(USER_ID, userid);
    }

    public static String getUserId() {
        return SPUtil.getString(USER_ID, "");
    }

    public static void setAccId(String accid) {
        SPUtil.put(USER_ACCID, accid);
    }

    /**
     * Besides persisting the id, this assigns it to the static RecentContactsFragment.vipChatId.
     * clearUser and reMoveChatId delete only the stored copy and leave that field set.
     */
    public static void setVipChatId(String vipChatId) {
        SPUtil.put(USER_VIP_CHAT_ID, vipChatId);
        RecentContactsFragment.vipChatId = vipChatId;
    }

    public static String getVipChatId() {
        return SPUtil.getString(USER_VIP_CHAT_ID);
    }

    /**
     * The account id is the user id. The value saved by setAccId under USER_ACCID is not read
     * here.
     */
    public static String getAccId() {
        return getUserId();
    }

    public static void setUserMobile(String account) {
        SPUtil.put(USER_MOBILE, account);
    }

    public static void setCity(String city) {
        SPUtil.put(UserHelper.CITY, city);
    }

    public static void setLocationCity(String city) {
        SPUtil.put(UserHelper.LOCATION_CITY, city);
    }

    public static String getCity() {
        return SPUtil.getString(UserHelper.CITY);
    }

    public static String getLocationCity() {
        return SPUtil.getString(UserHelper.LOCATION_CITY);
    }

    public static String getUserMobile() {
        return SPUtil.getString(USER_MOBILE, "");
    }

    public static void setUserNickname(String nickname) {
        SPUtil.put(USER_NICKNAME, nickname);
    }

    public static String getUserNickname() {
        return SPUtil.getString(USER_NICKNAME, "");
    }


    public static void setUserSex(String sex) {
        SPUtil.put(USER_SEX, sex);
    }

    public static void setUserName(String name) {
        SPUtil.put(USER_NAME, name);
    }

    /**
     * Returns "用户" when the stored name is missing or empty. For example, after clearUser this
     * method gives "用户" rather than null.
     */
    public static String getUserName() {
        if (StringUtil.isEmpty(SPUtil.getString(USER_NAME)))
            return "用户";
        return SPUtil.getString(USER_NAME);
    }

    public static void setLastLoginTime(String loginTime) {
        SPUtil.put(LAST_LOGIN_TIME, loginTime);
    }

    public static void setIsTeacher(boolean isTeacher) {
        SPUtil.put(IS_TEACHER, isTeacher);
    }

    public static String getImToken() {
        return SPUtil.getString(IM_TOKEN);
    }

    public static boolean getIsTeacher() {
        return SPUtil.getBoolean(IS_TEACHER, false);
    }

    public static String getLastLoginTime() {
        return SPUtil.getString(LAST_LOGIN_TIME);
    }

    public static String getUserSex() {
        return SPUtil.getString(USER_SEX);
    }

    public static void setUserBirthday(String birthday) {
        SPUtil.put(USER_BIRTHDAY, birthday);
    }

    public static String getUserBirthday() {
        return SPUtil.getString(USER_BIRTHDAY);
    }


    public static void setUserIsNeed(String isNeed) {
        SPUtil.put(USER_IS_NEED, isNeed);
    }

    public static String getUserIsNeed() {
        return SPUtil.getString(USER_IS_NEED);
    }


    public static void setUserAvatar(String avatar) {
        SPUtil.put(USER_AVATAR, avatar);
    }

    public static String getUserAvatar() {
        return SPUtil.getString(USER_AVATAR);
    }


    /**
     * These VIP keys are declared here but are cleared together with the rest in clearUser.
     */
    private static final String IS_VIP = "IS_VIP";
    private static final String VIP_NUM = "VIP_NUM";


    /**
     * The flag, count and end time are saved together, each exactly as passed, with no parsing.
     */
    public static void setIsVip(String isVip, String vipNum, String endTime) {
        SPUtil.put(IS_VIP, isVip);
        SPUtil.put(VIP_NUM, vipNum);
        SPUtil.put(VIP_END_TIME, endTime);
    }

    public static String getVipNum() {
        return SPUtil.getString(VIP_NUM);
    }


    public static String getVipEndTime() {
        return SPUtil.getString(VIP_END_TIME);
    }

    public static String getIsVip() {
        return SPUtil.getString(IS_VIP);
    }

    /**
     * Only the exact string "1" counts as VIP. A missing value, "0" or "true" all return false.
     */
    public static boolean isVip() {
        if ("1".equals(getIsVip())) {
            return true;
        } else {
            return false;
        }
    }

    private static final String IM_TOKEN = "IM_TOKEN";
    private static final String VIP_END_TIME = "VIP_END_TIME";
    private static final String USER_ACCOUNT = "USER_ACCOUNT";
    private static final String USER_VIP_CHAT_ID = "USER_VIP_CHAT_ID";


    public static void setUserImtoken(String userToken) {
        SPUtil.put(USER_IMTOKEN, userToken);
    }

    public static String getUserImtoken() {
        return SPUtil.getString(USER_IMTOKEN);
    }


    public static void setUserToken(String userToken) {
        SPUtil.put(USER_TOKEN, userToken);
    }

    /**
     * The log reports only whether a token exists, never the token itself. The "" default means
     * callers get an empty string, not null, when no one is logged in.
     */
    public static String getUserToken() {
        String token = SPUtil.getString(USER_TOKEN, "");
        LogUtils.e(TAG, "getUserToken: " + (StringUtil.isEmpty(token) ? "empty" : "present"));
        return token;
    }

    /**
     * Returns the preference key, not the stored account.
     */
    public static String getUserAccount() {
        return USER_ACCOUNT;
    }

}

/*
 * Tests the sign-in and account flows end to end: each test starts a screen, types into it and
 * clicks as a user would, then checks the local user store, the IM client status and the test
 * backend's state. The backend object is shared through the base class, so a test can seed or
 * change it (stop it, expire a token, raise the minimum version, shorten the SMS lifetime) before
 * driving the screens. Calls answer on other threads, so each outcome is polled with await or next
 * rather than read at once.
 */
package com.selvobex.jiaoyu;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.selvobex.jiaoyu.activitys.GuideActivity;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.CloseActivity;
import com.selvobex.jiaoyu.ui.login.LoginBindPhoneActivity;
import com.selvobex.jiaoyu.ui.login.LoginForgetPwdActivity;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;
import com.selvobex.jiaoyu.ui.login.LoginPwdActivity;
import com.selvobex.jiaoyu.ui.login.LoginSetPwdActivity;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.selvobex.jiaoyu.ui.main.SplashActivity;
import com.selvobex.jiaoyu.ui.setting.RulesActivity;
import com.selvobex.jiaoyu.ui.setting.SettingActivity;
import com.selvobex.jiaoyu.ui.setting.setpsw.SetPswActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area A: login and account (jobs 1–10) and the rules they rest on. */
public class LoginJobsTest extends AppTest {
    /**
     * Password that the password login in job3 expects for 13800000003; job7 also types it on the
     * set-password screen.
     */
    private static final String PW = "abc12345";

    /** Lets the calls still in flight answer now, so their callbacks don't run in the next test's set-up. */

    private static JsonObject user(String mobile) {
        // Reads the account straight from the backend's state by mobile number, so tests can check
        // what the server stored, not only what the app shows.
        return backend.state().userByMobile(mobile);
    }

    /**
     * The mobile must already be typed on the screen, because the click only asks for the code.
     */
    private static void sendCode(android.app.Activity a, int button, String mobile) {
        click(a, button);
        // Polls until the backend has recorded a code for this number, so the caller can read it
        // with backend.smsCode right after.
        await("an SMS code", () -> backend.smsCode(mobile) != null);
    }

    @Test
    public void job1_firstRunGuideThenStoredLoginGoesHome() {
        // A first run goes from the splash screen to the guide; the guide's pager has three pages.
        launch(SplashActivity.class);
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last page, counted from 0; idle lets the pager settle before the enter
        // button is clicked.
        pager.setCurrentItem(2);
        idle();
        click(guide, R.id.iv_enter);
        next(LoginPhoneActivity.class);
        assertTrue(guide.isFinishing());
        // Neither SDK start-up toast may have appeared during the first run.
        assertFalse("Umeng's start-up error", ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
        assertFalse("Umeng's version warning", ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));

        // With a user stored, a new splash goes straight to the home screen and skips the guide
        // and login.
        signIn("13800000001");
        launch(SplashActivity.class);
        next(MainActivity.class);
    }

    @Test
    public void job2_smsLoginStoresUserAndLogsIntoIm() {
        MainActivity main = signIn("13800000009");
        assertEquals("13800000009", UserHelper.getUserMobile());
        JsonObject u = user("13800000009");
        assertEquals(u.get("id").getAsString(), UserHelper.getUserId());
        // The stored token must map to a backend session for the same user id.
        assertEquals(u.get("id").getAsString(), backend.state().sessions.get(UserHelper.getUserToken()).uid);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertFalse(main.isFinishing());
    }

    @Test
    public void job3_passwordLoginAndSwitchingScreens() {
        LoginPhoneActivity phone = launch(LoginPhoneActivity.class);
        click(phone, R.id.tv_pwd_login);
        LoginPwdActivity pwd = next(LoginPwdActivity.class);
        // Opens the code-login screen, but the password screen stays alive and is still driven
        // below.
        click(pwd, R.id.tv_code);
        next(LoginPhoneActivity.class);
        type(pwd, R.id.et_phone, "13800000003");
        type(pwd, R.id.et_pwd, PW);
        click(pwd, R.id.btn_login);
        next(MainActivity.class);
        assertEquals("13800000003", UserHelper.getUserMobile());
        // Role "1" is what the backend holds for this seeded account.
        assertEquals("1", UserHelper.getUserRoleNum());
    }

    /**
     * Finishes a third-party login for an account that has no phone yet: binds the number with a
     * fresh SMS code and checks that the home screen opens with that user stored.
     */
    private static void bindPhone(String mobile) {
        LoginBindPhoneActivity bind = next(LoginBindPhoneActivity.class);
        type(bind, R.id.et_phone, mobile);
        sendCode(bind, R.id.btn_send, mobile);
        type(bind, R.id.et_code, backend.smsCode(mobile));
        click(bind, R.id.btn_bind);
        next(MainActivity.class);
        assertEquals(mobile, UserHelper.getUserMobile());
    }

    @Test
    public void job4_wechatAndWeiboLoginBindPhoneThenLogInDirectly() {
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        click(login, R.id.iv_wx);
        // The first iv_wx login has no linked account, so the bind screen appears, and after
        // binding the backend marks the account with auth_wechat.
        bindPhone("13800000002");
        assertTrue(user("13800000002").has("auth_wechat"));

        UserHelper.clearUser();
        // Once linked, the same button logs straight in without the bind screen; clearUser makes
        // sure the stored login is not what gets the test home.
        click(launch(LoginPwdActivity.class), R.id.iv_wx);
        next(MainActivity.class);
        assertEquals("13800000002", UserHelper.getUserMobile());

        UserHelper.clearUser();
        click(launch(LoginPwdActivity.class), R.id.iv_wb);
        bindPhone("13800000001");
        assertTrue(user("13800000001").has("auth_weibo"));

        UserHelper.clearUser();
        click(launch(LoginPhoneActivity.class), R.id.iv_wb);
        next(MainActivity.class);
        assertEquals("13800000001", UserHelper.getUserMobile());
    }

    @Test
    public void job5_resetForgottenPasswordThenLogIn() {
        LoginPwdActivity pwd = launch(LoginPwdActivity.class);
        click(pwd, R.id.tv_forget_pwd);
        LoginForgetPwdActivity forget = next(LoginForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        sendCode(forget, R.id.btn_send, "13800000001");
        // The code was sent with type "update", the type for changing a password.
        assertEquals("update", backend.state().sms.get("13800000001").type);
        type(forget, R.id.et_code, backend.smsCode("13800000001"));
        type(forget, R.id.et_pwd, "newpass99");
        click(forget, R.id.btn_submit);
        await("the reset", forget::isFinishing);

        // The password screen behind the reset screen is reused, so a successful login proves the
        // new password was saved.
        type(pwd, R.id.et_phone, "13800000001");
        type(pwd, R.id.et_pwd, "newpass99");
        click(pwd, R.id.btn_login);
        next(MainActivity.class);
    }

    @Test
    public void resetThatCannotReachTheServerTakesTheLoadingDialogDown() {
        LoginForgetPwdActivity forget = launch(LoginForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        type(forget, R.id.et_code, "123456");
        type(forget, R.id.et_pwd, "newpass99");
        // The backend is stopped so the submit request fails.
        backend.stop();
        try {
            click(forget, R.id.btn_submit);
            // The loading dialog is up at once after the click and must close again when the
            // request fails.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            await("the failed reset", () -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // A new backend is started in finally so later tests have one even if an assertion
            // above fails.
            backend = Backend.start(10000);
        }
    }

    @Test
    public void job6_agreementAndPrivacyPages() {
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        click(login, R.id.mAgreementTv);
        RulesActivity agreement = next(RulesActivity.class);
        // Both pages open from the same login screen; each wait ends once the web view holds a
        // line from the page's text.
        await("the user agreement", () -> page(agreement, R.id.webview).contains("注册或登录即表示您同意本协议"));
        click(login, R.id.tv_privite);
        RulesActivity privacy = next(RulesActivity.class);
        await("the privacy policy", () -> page(privacy, R.id.webview).contains("我们重视您的隐私"));
    }

    /** The page the screen's web view was last given ("" before any). */
    static String page(android.app.Activity a, int webViewId) {
        // The web view wraps a platform WebView; its Robolectric shadow records only
        // loadDataWithBaseURL calls, so a page loaded by URL still reads as "".
        com.tencent.smtt.sdk.WebView web = a.findViewById(webViewId);
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    @Test
    public void job7_setPasswordScreenGoesHomeEitherWay() {
        signIn("13800000009");
        LoginSetPwdActivity set = launch(LoginSetPwdActivity.class);
        // Skipping and saving a password both lead home; the same screen is used twice.
        click(set, R.id.tv_tiaoguo);
        next(MainActivity.class);
        type(set, R.id.et_pwd, PW);
        click(set, R.id.btn_yes);
        next(MainActivity.class);
    }

    @Test
    public void job8_changePasswordWithSmsCode() {
        signIn("13800000001");
        // The stored pw value before the change is compared below, so the test does not depend on
        // how the backend stores it.
        String before = user("13800000001").get("pw").getAsString();
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.tv_set_psw);
        SetPswActivity set = next(SetPswActivity.class);
        // Only the first three and last four digits of the number are shown.
        assertTrue(texts(set).contains("138****0001"));
        sendCode(set, R.id.getCode, "13800000001");
        assertEquals("update", backend.state().sms.get("13800000001").type);
        type(set, R.id.inputCode, backend.smsCode("13800000001"));
        type(set, R.id.inputPsw, "changed77");
        click(set, R.id.submit);
        await("the change", () -> {
            // Each poll also runs the main looper 100 ms ahead, so the screen's delayed finish can
            // run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return set.isFinishing();
        });
        assertEquals("密码设置成功", toast());
        assertNotEquals(before, user("13800000001").get("pw").getAsString());
    }

    @Test
    public void job9_doubleBackExitsAndStaleTokenLogsOut() {
        MainActivity main = signIn("13800000001");
        idle();
        // The first back press only warns; a second one finishes the home screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        main = signIn("13800000001");
        settle(); // the token expires once the home screen's own calls have been answered
        // Expiring the token after settle means the next request made with it is refused.
        backend.state().expireToken(UserHelper.getUserToken());
        // Starting a new home screen makes a call with the dead token; that sends the user to
        // login and finishes the old home screen.
        launch(MainActivity.class);
        next(LoginPhoneActivity.class);
        assertTrue(main.isFinishing());
        // the answer's thread opens the login screen first and clears the user just after
        await("the sign-out", () -> UserHelper.getUserToken().isEmpty() && UserHelper.getUserId().isEmpty());
    }

    @Test
    public void job10_oldVersionIsForcedToUpdate() {
        // With the minimum version raised, asking for a code opens CloseActivity and the update
        // dialog.
        backend.setMinAndroidVersion(121);
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        type(login, R.id.et_name, "13800000001");
        click(login, R.id.btn_send);
        next(CloseActivity.class);
        await("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本"));
        // The check stops the request, so no SMS code is ever sent.
        assertNull(backend.smsCode("13800000001"));
    }

    @Test
    public void codeRules_emptyPhoneUntickedAgreementWrongAndStaleCode() {
        LoginPhoneActivity login = launch(LoginPhoneActivity.class);
        // Clicking login with no number is refused on the screen.
        click(login, R.id.btn_login);
        assertEquals("手机号不能为空", toast());
        type(login, R.id.et_name, "13800000001");
        sendCode(login, R.id.btn_send, "13800000001");
        String code = backend.smsCode("13800000001");
        type(login, R.id.et_code, code);
        // ll_select toggles the agreement tick: the first click clears it and the second sets it
        // back.
        click(login, R.id.ll_select);
        click(login, R.id.btn_login);
        assertEquals("请阅读并勾选用户协议和隐私政策", toast());
        click(login, R.id.ll_select);

        // Picks a code that surely differs from the real one: if the real code is "5678", "1234"
        // is typed; if it is "1234", "4321" is.
        type(login, R.id.et_code, code.equals("1234") ? "4321" : "1234");
        click(login, R.id.btn_login);
        await("a refusal", () -> "验证码错误".equals(toast()));

        // Setting the code lifetime to 0 s makes the correct code count as expired.
        backend.state().settings.addProperty("sms_ttl_s", 0);
        type(login, R.id.et_code, code);
        click(login, R.id.btn_login);
        await("a refusal", () -> "验证码已过期".equals(toast()));
        // No screen was started and no token stored by any of the refused logins.
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
        assertEquals("", UserHelper.getUserToken());
    }

    @Test
    public void passwordRules_wrongPasswordIsRefused() {
        LoginPwdActivity pwd = launch(LoginPwdActivity.class);
        type(pwd, R.id.et_phone, "13800000001");
        type(pwd, R.id.et_pwd, "wrong1234");
        click(pwd, R.id.btn_login);
        await("a refusal", () -> "账号或密码错误".equals(toast()));
        // A wrong password starts no screen either.
        assertNull(shadowOf(pwd.getApplication()).getNextStartedActivity());
    }

    /**
     * Gathers every TextView's text in the tree, each followed by '|', so "A" and "B" give "A|B|";
     * hidden views are included.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        walk(v, out);
        return out.toString();
    }

    /**
     * Depth-first: a view's own text comes before its children's, in child order.
     */
    private static void walk(View v, StringBuilder out) {
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) walk(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}

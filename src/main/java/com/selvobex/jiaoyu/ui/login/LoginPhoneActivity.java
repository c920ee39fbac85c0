/*
 * Phone-number login screen: the user types a mobile number, requests a verification code through
 * HttpUtils.getLoginCode while LoginCountDownTimerUtils runs on the send button, then logs in by
 * posting number and code to the mobile-login endpoint. The QQ, WeChat and Weibo buttons instead
 * ask the Umeng SDK for platform info; the result comes back through umAuthListener and is posted
 * to the auth endpoint by one helper per platform. Every login path except the plain code request
 * and the two policy links first requires the agreement checkbox ivSelect to be selected. A
 * successful code login stores the user, starts IM login and opens MainActivity, while back press
 * tears down push and IM state and closes every activity.
 */
package com.selvobex.jiaoyu.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.UserBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.im.utils.IMUtils;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.selvobex.jiaoyu.ui.setting.RulesActivity;
import com.selvobex.jiaoyu.utils.LoginCountDownTimerUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.lzy.okgo.callback.StringCallback;
import com.melrarix.base.ActivityStackManager;
import com.melrarix.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_wb)
    ImageView ivWb;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_privite)
    TextView tvPrivate;

    /**
     * Countdown bound to btnSend in initView; started on each accepted code request and finished
     * in onDestroy.
     */
    private LoginCountDownTimerUtils timerUtils;

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, LoginPhoneActivity.class));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with dark icons, so the icons stay visible against the white
        // background.
        mImmersionBar.statusBarColor(R.color.color_white).statusBarDarkFont(true).init();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The agreement checkbox starts checked, so login is allowed until the user unticks it.
        ivSelect.setSelected(true);
        // The timer must exist before the first send click and before onDestroy, since both call
        // it.
        timerUtils = new LoginCountDownTimerUtils(btnSend);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    /**
     * True only while ivSelect is selected; that selected flag is the only agreement state, and
     * the ll_select case toggles it.
     */
    private boolean checkReadPro() {
        if (ivSelect.isSelected()) {
            return true;
        }
        return false;
    }

    /**
     * One handler for every bound click; the two edit texts are also routed here but match no
     * case, so tapping them does nothing.
     */
    @OnClick({R.id.et_name, R.id.et_code, R.id.btn_login, R.id.btn_send, R.id.iv_qq, R.id.ll_select, R.id.iv_wb, R.id.iv_wx, R.id.tv_privite, R.id.tv_pwd_login,R.id.mAgreementTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The empty checks run before the agreement check, so a blank field is reported
                // first; the phone format itself is checked later, in login().
                if (StringUtil.isEmpty(etName.getText().toString())){
                    CommonUtils.showShort(this, "手机号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(etCode.getText().toString())){
                    CommonUtils.showShort(this, "验证码不能为空");
                    return;
                }
                if (!checkReadPro()) {
                    CommonUtils.showShort(this, "请阅读并勾选用户协议和隐私政策");
                    return;
                }
                login();
                break;
            case R.id.btn_send:
                // A number rejected by StringUtil.isPhoneNumber only shows a toast, with no timer
                // and no request; accepted input starts the countdown before the code request goes
                // out.
                if (StringUtil.isPhoneNumber(etName.getText().toString())){
                    timerUtils.start();
                    HttpUtils.getLoginCode(this, etName.getText().toString());
                } else {
                    CommonUtils.showShort(this, "请输入正确的手机号");
                }
                break;
            case R.id.iv_qq:
                if (!checkReadPro()) {
                    CommonUtils.showShort(this, "请阅读并勾选用户协议和隐私政策");
                    return;
                }

                // The result arrives in umAuthListener, which depends on onActivityResult
                // forwarding to UMShareAPI.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_wb:
                if (!checkReadPro()) {
                    CommonUtils.showShort(this, "请仔细阅读用户协议");
                    return;
                }
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);

                break;
            case R.id.iv_wx:
                if (!checkReadPro()) {
                    CommonUtils.showShort(this, "请阅读并勾选用户协议和隐私政策");
                    return;
                }
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.ll_select:
                // Flips the flag that checkReadPro reads, so the next login attempt sees the new
                // state.
                if (checkReadPro()) {
                    ivSelect.setSelected(false);
                } else {
                    ivSelect.setSelected(true);
                }
                break;
            case R.id.tv_pwd_login:
                if (!checkReadPro()) {
                    CommonUtils.showShort(this, "请阅读并勾选用户协议和隐私政策");
                    return;
                }
                LoginPwdActivity.invoke(this);
                break;

            // Both policy links open RulesActivity with a title and a proType of "privacy" or
            // "user", and they work whether or not the box is ticked.
            case R.id.tv_privite:
                Intent intent = new Intent(this, RulesActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("proType", "privacy");
                startActivity(intent);
                break;
            case R.id.mAgreementTv:
                Intent iUserProtocol = new Intent(this, RulesActivity.class);
                iUserProtocol.putExtra("title", "用户协议");
                iUserProtocol.putExtra("proType", "user");
                startActivity(iUserProtocol);
                break;
        }
    }

    /**
     * Receives Umeng platform-info results for all three social buttons and dispatches on the
     * platform to the matching login helper.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.e(platform + "友盟-------------------->>>>成功了");
            String username = data.get("screen_name");
            String profile_image_url = data.get("profile_image_url");

            if (platform == SHARE_MEDIA.WEIXIN) {
                showLoadingDialog();
                weixinLogin(data.get("accessToken"),data.get("openid"),Long.valueOf(data.get("expires_in")),data.get("refreshToken"),null,data.get("unionid"));
            } else if (platform == SHARE_MEDIA.QQ) {
                showLoadingDialog();
                // Missing QQ fields become empty strings, except province, which defaults to "1".
                String pro = data.get("province") == null ? "1" : data.get("province");
                String city = data.get("city") == null ? "" : data.get("city");
                String token = data.get("accessToken");
                String nickName = data.get("name") == null ? "" : data.get("name");
                String gender = data.get("gender") == null ? "" : data.get("gender");
                String thumb = data.get("iconurl") == null ? "" : data.get("iconurl");
                String openId = data.get("openid");
                qqLogin(token, nickName, gender, pro, city, "", thumb, openId);
            } else if (platform == SHARE_MEDIA.SINA) {
                // The Weibo uid is passed on as openid; unlike the QQ and WEIXIN branches, this
                // one shows no loading dialog.
                sinaLogin(data.get("accessToken"), data.get("uid"));
            } else if (platform == SHARE_MEDIA.ALIPAY) {

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.e("友盟--------------------失败：" + t.getMessage());
            ToastUtil.toast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.e("友盟--------------------取消了");
        }
    };

    /**
     * Posts the WeChat access token and openid with type "wechat" to the auth endpoint; on success
     * the dialog opened in onComplete is closed, and the response, the type and the openid go to
     * ThreadLoginUtil.threadLogin.
     */
    private void weixinLogin(String accessToken, final String openid, long expires_in, String refreshToken, String name, String unionid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("open_id", openid);
        params.put("type", "wechat");
        Http.post("http://api.edu-app.example:10000/api/login/auth", params, new BeanCallback<UserBeen>(UserBeen.class) {
            @Override
            public void onSuccess(UserBeen userBeen, Call call, Response response) {
                dismissLoadingDialog();
                ThreadLoginUtil.threadLogin(LoginPhoneActivity.this, userBeen,"wechat",openid);
            }
        });
    }

    /**
     * Same flow for QQ with type "qq": the access token and openid are posted, and on success the
     * dialog is closed before threadLogin receives the response, "qq" and the openid.
     */
    private void qqLogin(final String accessToken, String name,String sex,String province,String city, String age,String thumb,final String openid){
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("open_id", openid);
        params.put("type", "qq");
        Http.post("http://api.edu-app.example:10000/api/login/auth", params, new BeanCallback<UserBeen>(UserBeen.class) {
            @Override
            public void onSuccess(UserBeen userBeen, Call call, Response response) {
                dismissLoadingDialog();
                ThreadLoginUtil.threadLogin(LoginPhoneActivity.this, userBeen,"qq",openid);
            }
        });
    }

    /**
     * Sends the uid under the key "code" with type "weibo"; nothing dismisses a dialog here, since
     * the SINA branch opened none.
     */
    private void sinaLogin(String access, String openid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", openid);
        params.put("type", "weibo");
        Http.post("http://api.edu-app.example:10000/api/login/auth", params, new BeanCallback<UserBeen>(UserBeen.class) {
            @Override
            public void onSuccess(UserBeen userBeen, Call call, Response response) {
                ThreadLoginUtil.threadLogin(LoginPhoneActivity.this, userBeen, "weibo", openid);
            }
        });
    }

    /**
     * 验证码登录
     */
    private void login() {
        // The dialog is shown and the stored user cleared before the phone format is checked, so
        // even a rejected number leaves no user stored; that branch closes the dialog itself.
        showLoadingDialog();
        UserHelper.clearUser();
        if (!StringUtil.isPhoneNumber(etName.getText().toString())) {
            dismissLoadingDialog();
            CommonUtils.showShort(LoginPhoneActivity.this, "请输入正确的手机号");
            return;
        }
        HashMap<String, String> args = new HashMap<>();
        args.put("mobile", etName.getText().toString());
        args.put("code", etCode.getText().toString());
        // Posts mobile and code; the response's result must equal 1, otherwise its msg is shown
        // and nothing is stored.
        Http.post("http://api.edu-app.example:10000/api/login/mobile", args, new BeanCallback<UserBeen>(UserBeen.class) {
            @Override
            public void onSuccess(UserBeen userBeen, Call call, Response response) {
                dismissLoadingDialog();
                if (userBeen.result != 1) {
                    CommonUtils.showShort(LoginPhoneActivity.this, userBeen.msg);
                    return;
                }

                //删除以用户ID为名的推送标签
                Set<String> set = new HashSet<>();
                // For member id 42 the tags "42" and "t42" are removed with sequence 1002, the
                // same sequence that onBackPressedSupport uses.
                set.add(userBeen.getMember_info().id);
                set.add("t" + userBeen.getMember_info().id);
                JPushInterface.deleteTags(LoginPhoneActivity.this,1002,set);
                // The user is stored before IM login starts and before MainActivity opens.
                UserHelper.setUserInfo(userBeen);
                IMUtils.loginIm();
                MainActivity.invoke(mContext);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Finishes the countdown when the screen is destroyed.
        timerUtils.onFinish();
        super.onDestroy();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result of the platform's authorization screen to the Umeng SDK, which then
        // calls umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressedSupport() {
        // Back from this screen exits the app: IM logout, removal of the push alias (sequence
        // 1001) and of the current user-id tag, Umeng analytics told the process is ending, and
        // then every activity on ActivityStackManager's stack finished. super is not called, so
        // the default back handling does not run.
        IMUtils.logOut();
        JPushInterface.deleteAlias(LoginPhoneActivity.this,1001);
        Set<String> set = new HashSet<>();
        set.add(UserHelper.getUserId());
        JPushInterface.deleteTags(LoginPhoneActivity.this,1002,set);
        MobclickAgent.onKillProcess(this);
        ActivityStackManager.getInstance().finishAllActivity();
    }
}

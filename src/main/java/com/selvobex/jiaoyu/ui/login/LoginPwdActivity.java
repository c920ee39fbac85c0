/*
 * Runs the password login screen. The user either types a phone number and password, or signs in
 * through QQ, WeChat or Weibo once the agreement checkbox is ticked; that checkbox state lives
 * only in ivSelect's selected flag. onViewClicked routes every tap. A social tap calls
 * UMShareAPI.getPlatformInfo, and its result reaches umAuthListener because onActivityResult
 * forwards activity results to UMShareAPI; the listener then calls weixinLogin, qqLogin or
 * sinaLogin, and each posts to the auth endpoint and hands the UserBeen to ThreadLoginUtil.
 * Password login posts elsewhere and, on result 1, stores the user, starts IM and opens
 * MainActivity.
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
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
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

public class LoginPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_wb)
    ImageView ivWb;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    /**
     * Its selected flag is the only record of whether the agreement box is ticked; checkReadPro
     * reads it and the ll_select tap flips it.
     */
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_privite)
    TextView tvPrivate;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;

    /**
     * Starts this screen from the given Context; no new-task flag is added, so callers pass an
     * Activity.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, LoginPwdActivity.class));
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // White status bar with dark icons keeps the icons readable on the white background;
        // init() comes last so the chained settings are applied.
        mImmersionBar.statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        // The agreement starts ticked, so code and social logins work until the user unticks it.
        ivSelect.setSelected(true);

        // INVISIBLE rather than GONE keeps the row's space in the layout.
        llPro.setVisibility(View.INVISIBLE);
    }

    /**
     * et_phone and et_pwd are bound to this handler but match no case, so tapping them only does
     * the normal focus handling.
     */
    @OnClick({R.id.et_phone, R.id.et_pwd, R.id.btn_login, R.id.iv_qq, R.id.iv_wb, R.id.iv_wx, R.id.tv_privite, R.id.mAgreementTv, R.id.tv_code, R.id.tv_forget_pwd, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // Toggles the box: ticked becomes unticked and unticked becomes ticked.
                if (checkReadPro()) {
                    ivSelect.setSelected(false);
                } else {
                    ivSelect.setSelected(true);
                }
                break;
            case R.id.mAgreementTv:
                Intent mAgreementIntent = new Intent(this,RulesActivity.class);
                // RulesActivity receives a title and a proType of "user" here, versus "privacy"
                // for the privacy policy below.
                mAgreementIntent.putExtra("title","用户协议");
                mAgreementIntent.putExtra("proType","user");
                startActivity(mAgreementIntent);
                break;
            case R.id.tv_privite:
                Intent proIntent =new Intent(this,RulesActivity.class);
                proIntent.putExtra("title","隐私政策");
                proIntent.putExtra("proType","privacy");
                startActivity(proIntent);
                break;
            case R.id.tv_forget_pwd:
                LoginForgetPwdActivity.invoke(this);
                break;
            case R.id.tv_code:
                // Code login is gated on the agreement, the same as the three social buttons.
                if (!checkReadPro()) {
                    CommonUtils.showShort(this, "请阅读并勾选用户协议和隐私政策");
                    return;
                }
                LoginPhoneActivity.invoke(this);
                break;
            case R.id.btn_login:
                // Only emptiness is checked here; the server judges the credentials, and login()
                // inspects its result code.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    CommonUtils.showShort(this, "手机号不能为空");
                    return;
                }
                if (StringUtil.isEmpty(etPwd.getText().toString())) {
                    CommonUtils.showShort(this, "密码不能为空");
                    return;
                }
                login();
                break;
            case R.id.iv_qq:
                if (!checkReadPro()) {
                    CommonUtils.showShort(this, "请阅读并勾选用户协议和隐私政策");
                    return;
                }
                // Starts QQ authorization; the outcome arrives later in umAuthListener by way of
                // onActivityResult.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_wb:
                if (!checkReadPro()) {
                    CommonUtils.showShort(this, "请阅读并勾选用户协议和隐私政策");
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
        }
    }

    /**
     * True means the agreement box is ticked.
     */
    private boolean checkReadPro() {
        if (ivSelect.isSelected()) {
            return true;
        }
        return false;
    }

    /**
     * Posts the WeChat access token and open id with type "wechat", then on success dismisses the
     * dialog that onComplete opened and passes the user and open id to ThreadLoginUtil.
     */
    private void weixinLogin(String access_token, final String open_id, long expires_in, String refresh_token, final String scope, String unionid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("open_id", open_id);
        params.put("type", "wechat");
        Http.post("http://api.sample-school.example:10000/api/login/auth", params, new BeanCallback<UserBeen>(UserBeen.class) {

            @Override
            public void onSuccess(UserBeen been, Call call, Response response) {
                dismissLoadingDialog();
                ThreadLoginUtil.threadLogin(LoginPwdActivity.this, been, "wechat", open_id);
            }
        });
    }

    /**
     * Sends the same request shape as weixinLogin but with type "qq".
     */
    private void qqLogin(String access_token, final String name, final String gender, final String province,
                         final String city, final String token, final String icon_url, final String open_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", access_token);
        params.put("open_id", open_id);
        params.put("type", "qq");
        Http.post("http://api.sample-school.example:10000/api/login/auth", params, new BeanCallback<UserBeen>(UserBeen.class) {

            @Override
            public void onSuccess(UserBeen been, Call call, Response response) {
                dismissLoadingDialog();
                ThreadLoginUtil.threadLogin(LoginPwdActivity.this, been, "qq", open_id);
            }
        });
    }

    /**
     * Weibo sends its uid under the key "code" instead of an access token. It shows no loading
     * dialog, so none is dismissed.
     */
    private void sinaLogin(final String access_token, final String open_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", open_id);
        params.put("type", "weibo");
        Http.post("http://api.sample-school.example:10000/api/login/auth", params, new BeanCallback<UserBeen>(UserBeen.class) {
            @Override
            public void onSuccess(UserBeen been, Call call, Response response) {
                ThreadLoginUtil.threadLogin(LoginPwdActivity.this, been, "weibo", open_id);
            }
        });
    }

    /**
     * Receives getPlatformInfo results for all three platforms; the keys in onComplete's data map
     * differ per platform.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.e(platform + "友盟-------------------->>>>成功了");
            String name = data.get("screen_name");//名字
            String iconurl = data.get("profile_image_url");//头像
            // WeChat and QQ show a loading dialog before their request, and their success
            // callbacks dismiss it.
            if (platform == SHARE_MEDIA.WEIXIN) {
                showLoadingDialog();
                String access_token = data.get("accessToken");
                String open_id = data.get("openid");
                String expires_in = data.get("expires_in");
                String refresh_token = data.get("refreshToken");
                String unionid = data.get("unionid");
                weixinLogin(access_token, open_id, Long.valueOf(expires_in), refresh_token, null, unionid);
            } else if (platform == SHARE_MEDIA.QQ) {
                showLoadingDialog();
                String province = data.get("province");//省份
                // Missing QQ fields get defaults so no null is passed on: province becomes "1",
                // and the other fields become empty strings.
                if (province == null) {
                    province = "1";
                }

                String city = data.get("city");//城市
                if (city == null) {
                    city = "";
                }
                String nickName = data.get("name");//昵称
                if (nickName == null) {
                    nickName = "";
                }
                String access_token = data.get("accessToken");
                String gender = data.get("gender");//性别
                if (gender == null) {
                    gender = "";
                }
                String icon_url = data.get("iconurl");//头像
                if (icon_url == null) {
                    icon_url = "";
                }
                String open_id = data.get("openid");
                // The token argument is passed as an empty string.
                qqLogin(access_token, nickName, gender, province, city, "", icon_url, open_id);
            } else if (platform == SHARE_MEDIA.SINA) {
                String access_token = data.get("accessToken");
                // Weibo identifies the user by uid, which serves as the open id.
                String open_id = data.get("uid");
                sinaLogin(access_token, open_id);
            } else if (platform == SHARE_MEDIA.ALIPAY) {

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancels are only logged.
            LogUtils.e("友盟--------------------失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.e("友盟--------------------取消了");
        }
    };

    /**
     * UserHelper.clearUser runs before the request is sent, whatever the request's outcome.
     */
    private void login() {
        showLoadingDialog();
        UserHelper.clearUser();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString());
        params.put("password", etPwd.getText().toString());
        Http.post("http://api.sample-school.example:10000/api/login/password", params, new BeanCallback<UserBeen>(UserBeen.class) {

            @Override
            public void onSuccess(UserBeen been, Call call, Response response) {
                dismissLoadingDialog();
                // Any result other than 1 counts as failure, and the server's msg is shown.
                if (been.result != 1) {
                    CommonUtils.showShort(LoginPwdActivity.this, been.msg);
                    return;
                }

                //remove the push tags of this member
                Set<String> set = new HashSet<>();
                // For member id 42 the set is {"42", "t42"}. Sequence 1002 tags this JPush
                // request, and onBackPressedSupport uses the same number for its tag deletion.
                set.add(been.getMember_info().id);
                set.add("t"+been.getMember_info().id);
                JPushInterface.deleteTags(LoginPwdActivity.this, 1002, set);

                // Stores the user first, then logs into IM and opens the main screen.
                UserHelper.setUserInfo(been);
                IMUtils.loginIm();

                MainActivity.invoke(mContext);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs this activity result to finish authorization and call umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressedSupport() {
        // Back does not return to an earlier screen. It logs out of IM, deletes the JPush alias
        // (sequence 1001) and the current user-id tag (sequence 1002), and reports the process end
        // to Umeng analytics. It then asks ActivityStackManager to finish all activities.
        IMUtils.logOut();
        JPushInterface.deleteAlias(this, 1001);

        Set<String> set = new HashSet<>();
        set.add(UserHelper.getUserId());
        JPushInterface.deleteTags(this, 1002, set);

        MobclickAgent.onKillProcess(this);
        ActivityStackManager.getInstance().finishAllActivity();
    }
}

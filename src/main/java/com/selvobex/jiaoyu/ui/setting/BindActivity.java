/*
 * Shows which payout and social accounts the user has linked, and starts linking for WeChat and
 * QQ. Each time the screen resumes, it posts to the binding_page endpoint and fills the Alipay,
 * bank card, WeChat and QQ labels. When the Alipay count is positive, it also fetches the Alipay
 * account list and shows the first account. Tapping the Alipay or bank card row opens that row's
 * own screen. Tapping WeChat or QQ while unlinked runs UMeng platform authorization, whose
 * listener posts the returned ids to the store endpoint and updates the label on success.
 */
package com.selvobex.jiaoyu.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.BindBeen;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.setting.bankcard.BankCardActivity;
import com.selvobex.jiaoyu.ui.setting.banklist.been.MyBankListBeen;
import com.selvobex.jiaoyu.ui.setting.bind.BindZFBActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BindActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.tv_zfb_bind)
    TextView tvZfbBind;
    @BindView(R.id.rl_zfb)
    RelativeLayout rlZfb;
    @BindView(R.id.tv_yhk_count)
    TextView tvYhkCount;
    @BindView(R.id.rl_yhk)
    RelativeLayout rlYhk;
    @BindView(R.id.tv_wx_bind)
    TextView tvWxBind;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.tv_qq_bind)
    TextView tv_qq_bind;
    @BindView(R.id.rl_qq)
    RelativeLayout rl_qq;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topBar.setTitle("我的绑定");
    }

    /**
     * Static launcher that needs only a Context and starts the activity with no extras.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, BindActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the labels current after the user returns from the
        // Alipay or bank card screens. dismissLoadingDialog runs as soon as the request is issued,
        // not when it returns, so it also closes the dialog shown before WeChat or QQ
        // authorization when the user comes back.
        getData();
        dismissLoadingDialog();
    }

    private void getData() {
        String url = "http://api.app.example:10000/api/account/binding_page";
        Http.post(url, null, new BeanCallback<BindBeen>(BindBeen.class) {
            @Override
            public void onSuccess(BindBeen bean, Call call, Response response) {
                // zhifubao holds a count as a string: an empty value skips the lookup, a positive
                // number triggers getAlipay, and non-numeric text makes parseInt throw.
                if (!StringUtil.isEmpty(bean.zhifubao)) {
                    if (Integer.parseInt(bean.zhifubao) > 0) {
                        getAlipay();
                    }
                }
                // Only the exact string "1" marks QQ as linked; the row is then disabled so the QQ
                // branch in onViewClicked cannot fire.
                if ("1".equals(bean.qq)) {
                    tv_qq_bind.setText("已绑定");
                    rl_qq.setClickable(false);
                    rl_qq.setEnabled(false);
                }

                if (!StringUtil.isEmpty(bean.getWeixinname())) {
                    tvWxBind.setText(bean.getWeixinname());
                }
                // The raw zhifubao value is shown first, and when getAlipay runs its response
                // replaces it. For example, a count of "1" shows briefly and is then replaced by
                // the Alipay account text.
                tvZfbBind.setText(bean.getZhifubao());
                tvYhkCount.setText(bean.getBank_card());
            }
        });
    }

    private void getAlipay() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("account_name", "alipay");
        Http.post("http://api.app.example:10000/api/account/lists", hashMap, new BeanCallback<MyBankListBeen>(MyBankListBeen.class) {
            @Override
            public void onSuccess(MyBankListBeen bean, Call call, Response response) {
                // Takes the first entry of the returned list; an empty list throws
                // IndexOutOfBoundsException here.
                tvZfbBind.setText(bean.getLists().get(0).getAccount());
            }
        });
    }

    @OnClick({R.id.rl_zfb, R.id.rl_yhk, R.id.rl_wx, R.id.rl_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_zfb:
                toActivity(BindZFBActivity.class);
                break;
            case R.id.rl_yhk:
                BankCardActivity.invoke(this);
                break;
            case R.id.rl_wx:
                // Authorization starts only while the label still reads 未绑定 (unbound); once
                // getData or weixinLogin puts a name there, tapping the row does nothing.
                if ("未绑定".equals(tvWxBind.getText().toString())) {
                    showLoadingDialog();
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                }
                break;
            case R.id.rl_qq:
                if ("未绑定".equals(tv_qq_bind.getText().toString())) {
                    showLoadingDialog();
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and registers onViewClicked for the four rows listed in
        // @OnClick.
        ButterKnife.bind(BindActivity.this);

    }

    /**
     * Shared by WeChat and QQ authorization; onComplete branches on the platform it receives.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String userName = data.get("screen_name");
            String headimgurl = data.get("profile_image_url");
            LogUtils.e(platform + "友盟-------------------->>>>成功了" + data.keySet().toString());
            LogUtils.e("友盟--------------screen_name------>>>>" + userName);
            LogUtils.e("友盟----------------screen_name---->>>>" + headimgurl);

            if (platform == SHARE_MEDIA.WEIXIN) {
                // WeChat linking sends the access token and openid, while QQ linking sends only
                // the openid.
                weixinLogin(userName,data.get("accessToken"),data.get("openid"));
            } else if (platform == SHARE_MEDIA.QQ) {
                QQBind(userName,data.get("openid"));
                LogUtils.e("友盟----------------openid---->>>>" + data.get("openid"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.e("友盟--------------------失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.e("友盟--------------------取消了");

        }
    };

    /**
     * Stores the account under account_name wxpay and closes the loading dialog first. A result of
     * 1 means success and puts the WeChat screen name in the label; any other result only shows
     * the server message.
     */
    private void weixinLogin(final String userName, String token, String openid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("account_name", "wxpay");
        hashMap.put("access_token", token);
        hashMap.put("open_id", openid);
        Http.post("http://api.app.example:10000/api/account/store", hashMap, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                dismissLoadingDialog();
                if (bean.result == 1) {
                    tvWxBind.setText(userName);
                    ToastUtil.toast(bean.msg);
                } else
                    ToastUtil.toast(bean.msg);
            }
        });
    }

    private void QQBind(final String userName,String openid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("account_name", "qq");
        hashMap.put("open_id", openid);
        Http.post("http://api.app.example:10000/api/account/store", hashMap, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen bean, Call call, Response response) {
                dismissLoadingDialog();
                if (bean.result == 1) {
                    // Unlike getData, success here changes only the label and leaves the row
                    // clickable, but the 已绑定 text already stops onViewClicked from starting
                    // authorization again.
                    tv_qq_bind.setText("已绑定");
                    ToastUtil.toast(bean.msg);
                } else
                    ToastUtil.toast(bean.msg);
            }
        });
    }
}

/*
 * Runs a withdrawal form: it shows the current balance and a fee notice, lets the user choose one
 * of three payout targets, checks the entered amount and posts the request. Balance and fee load
 * in initView and again after a successful withdrawal. The two account ids are re-fetched on every
 * resume. A bank is chosen on BankCardActivity and comes back as an event to getEvent, the only
 * place that sets payType to 3. tixian reads payType, the ids, bankBeen and allMoney, so its
 * outcome depends on which loads have finished.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet;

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

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.WithdrawalFeeBean;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.listener.MyUMAuthListener;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.RechargeBeen;
import com.selvobex.jiaoyu.ui.setting.bankcard.BankCardActivity;
import com.selvobex.jiaoyu.ui.setting.banklist.been.MyBankListBeen;
import com.selvobex.jiaoyu.ui.setting.bind.BindZFBActivity;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.zfb_select)
    ImageView zfbSelect;
    @BindView(R.id.zfb)
    LinearLayout zfb;
    @BindView(R.id.wx_select)
    ImageView wxSelect;
    @BindView(R.id.wx)
    LinearLayout wx;
    @BindView(R.id.bank_select)
    ImageView bankSelect;
    @BindView(R.id.bank)
    LinearLayout bank;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.cashAll)
    TextView cashAll;
    @BindView(R.id.bankImg)
    ImageView bankImg;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.mFeesTv)
    TextView mFeesTv;

    /**
     * First account id returned for account_name alipay; while empty, tixian opens BindZFBActivity
     * instead of submitting.
     */
    private String zfbId = "";
    /**
     * First account id returned for account_name wxpay; it starts null and is set only by a
     * response with at least one entry.
     */
    private String wxId;
    /**
     * Balance text from getCredit; until that response arrives it is empty, which turns off the
     * balance check in tixian and makes cash-all fill in nothing.
     */
    private String allMoney = "";
    /**
     * 1 and 2 are set by select and 3 only by getEvent; it starts at 1, the zfb option.
     */
    private int payType = 1;
    /**
     * Bank account delivered through getEvent; null until one has been chosen.
     */
    private MyBankListBeen.ListsBean bankBeen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, CashActivity.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("余额提现");
        initData();
    }

    @OnClick({R.id.topbar, R.id.edit, R.id.zfb, R.id.wx, R.id.bank, R.id.pay, R.id.cashAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the top bar and on the input field are bound but do nothing.
            case R.id.topbar:
                break;
            case R.id.edit:
                break;
            case R.id.zfb:
                select(1);
                break;
            case R.id.wx:
                select(2);
                break;
            case R.id.bank:
                select(3);
                break;
            case R.id.pay:
                tixian();
                break;
            case R.id.cashAll:
                // Copies the balance text into the amount field as it is.
                edit.setText(allMoney);
                break;
        }
    }

    private void select(int payType) {
        switch (payType) {
            case 1:
                this.payType = payType;
                wxSelect.setImageResource(R.mipmap.normal);
                bankSelect.setImageResource(R.mipmap.normal);
                zfbSelect.setImageResource(R.mipmap.select);
                break;
            case 2:
                this.payType = payType;
                zfbSelect.setImageResource(R.mipmap.normal);
                bankSelect.setImageResource(R.mipmap.normal);
                wxSelect.setImageResource(R.mipmap.select);
                break;
            // Choosing the bank only opens the card list; payType and the check marks stay as they
            // were until getEvent receives the chosen card.
            case 3:
                BankCardActivity.invoke(mContext, true);
                break;
        }
    }

    /**
     * Runs on the main thread because it changes views; any event that is not a bank card entry is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object event) {
        if (event instanceof MyBankListBeen.ListsBean) {
            payType = 3;
            bankBeen = (MyBankListBeen.ListsBean) event;
            zfbSelect.setImageResource(R.mipmap.normal);
            wxSelect.setImageResource(R.mipmap.normal);
            bankSelect.setImageResource(R.mipmap.select);
            bankName.setText(bankBeen.getBankname());
            ImageLoaderGlide.setImage(mContext, bankBeen.getBanklogo(), bankImg);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both ids are fetched on every resume, so an account bound on another screen is picked up
        // on return.
        getAlipay();
        getWeiXin();
    }

    private void initData() {
        HttpUtils.getCredit(new BeanCallback<RechargeBeen>(RechargeBeen.class) {
            @Override
            public void onSuccess(RechargeBeen rechargeBeen, Call call, Response response) {
                // The balance is shown as received, without formatting, and kept in allMoney for
                // the balance check and the cash-all button.
                moneyTv.setText("当前余额￥" + rechargeBeen.data);
                allMoney = rechargeBeen.data;
            }
        });


        Http.post("http://api.app-host.example:10000/api/withdraw/get_formal", null, new BeanCallback<WithdrawalFeeBean>(WithdrawalFeeBean.class) {
            @Override
            public void onSuccess(WithdrawalFeeBean withdrawalFeeBean, Call call, Response response) {
                // The fee notice is set only when the result is 1 and the fee text is non-empty;
                // otherwise the view is left unchanged.
                if (withdrawalFeeBean.result != 1) return;
                String data = withdrawalFeeBean.getData();
                if (!StringUtil.isEmpty(data))
                    mFeesTv.setText("提现需要收" + data + "的手续费");
            }
        });

    }


    public void tixian() {
        String s = edit.getText().toString();
        // Only emptiness is checked here; the numeric check happens just for payType 1 below.
        if (StringUtil.isEmpty(s)) {
            CommonUtils.showShort(mContext, "提现金额不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The server receives the amount as typed, minus surrounding spaces.
        params.put("money", String.valueOf(edit.getText().toString().trim()));

        if (payType == 1) {//支付宝
            if (StringUtil.isEmpty(zfbId)) {
                // With no account yet, the user is sent to bind one and nothing is submitted;
                // onResume loads the id again on return.
                toActivity(BindZFBActivity.class);
                return;
            }
            params.put("account_id", zfbId);

            double money;
            // A value that does not parse as a number ends the call before any request is made.
            try {
                money = Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return;
            }
            // With a balance of "100.00" and an amount of "150", 150 > 100, so the toast shows and
            // no request is sent; while allMoney is still empty this check is skipped.
            if (!StringUtil.isEmpty(allMoney) && money > Double.parseDouble(allMoney)) {
                CommonUtils.showShort(mContext, "账户里没有那么多钱");
                return;
            }

        } else if (payType == 2) { //微信
            if (StringUtil.isEmpty(wxId)) {
                // Without a WeChat account id, this asks the share SDK for the WeChat platform
                // info and returns without posting; on success getWeiXin re-fetches the id, and
                // the user taps again to submit.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new MyUMAuthListener() {
                    @Override
                    protected void onSuccess() {
                        dismissLoadingDialog();
                        getWeiXin();
                    }

                    @Override
                    protected void onFailed() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        showLoadingDialog();
                    }
                });
                return;
            }

            params.put("account_id", wxId);

        } else {
            if (bankBeen != null) {
                params.put("account_id", bankBeen.getId());
            }
        }

        Http.post("http://api.app-host.example:10000/api/withdraw/store", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                // On success the balance and fee are reloaded and the dialog's button closes this
                // screen; any other result shows the server's msg.
                if (baseBeen.result == 1) {
                    initData();
                    SubmitSuccessDialog.show(mContext, baseBeen.msg, "返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else
                    CommonUtils.showShort(mContext, baseBeen.msg);
            }
        });
    }

    /**
     * 获取支付宝id
     */
    private void getAlipay() {
        Map<String, String> params = new HashMap<>();
        params.put("account_name", "alipay");

        Http.post("http://api.app-host.example:10000/api/account/lists", params, new BeanCallback<MyBankListBeen>(MyBankListBeen.class) {
            @Override
            public void onSuccess(MyBankListBeen myBankListBeen, Call call, Response response) {
                // A missing body or list leaves zfbId as it was; only the first account in the
                // list is used.
                if (myBankListBeen == null || myBankListBeen.getLists() == null) {
                    return;
                }
                if (myBankListBeen.getLists().size() > 0) {
                    zfbId = myBankListBeen.getLists().get(0).getId();
                }
            }
        });

    }

    /**
     * 获取微信id
     */
    private void getWeiXin() {
        Map<String, String> params = new HashMap<>();
        params.put("account_name", "wxpay");
        Http.post("http://api.app-host.example:10000/api/account/lists", params, new BeanCallback<MyBankListBeen>(MyBankListBeen.class) {
            @Override
            public void onSuccess(MyBankListBeen myBankListBeen, Call call, Response response) {
                if (myBankListBeen == null || myBankListBeen.getLists() == null) {
                    return;
                }
                // An empty list leaves wxId unchanged, so an id from an earlier fetch is kept.
                if (myBankListBeen.getLists().size() > 0)
                    wxId = myBankListBeen.getLists().get(0).getId();

            }
        });
    }

}

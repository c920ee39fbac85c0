/*
 * Shows a dialog-styled screen for buying VIP with one of several payment methods. show() puts the
 * price and an id into the Intent, and initView reads them back, displays the price and
 * asynchronously fetches the account balance to label the balance option. onViewClicked keeps a
 * single payment option checked and records its code in payType. The pay button calls submit,
 * which maps payType to a channel string and passes it with the id to PayUtils.buyVipPay. On
 * success it posts EventBean(22) on the default EventBus and closes; on failure it shows a toast
 * and stays open.
 */
package com.selvobex.jiaoyu.ui.main_new.user.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.RechargeBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.utils.pay.PayUtils;
import com.melrarix.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买VIP
 */
public class BuyVipDialogActivity extends BaseActivity {

    @BindView(R.id.mBannerCardsPay)
    AppCompatCheckedTextView mBannerCardsPay;
    @BindView(R.id.mBalancePay)
    AppCompatCheckedTextView mBalancePay;
    @BindView(R.id.mAliPay)
    AppCompatCheckedTextView mAliPay;
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;
    @BindView(R.id.mWxPay)
    AppCompatCheckedTextView mWxPay;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.title)
    TextView title;

    /**
     * Payment method code: 1 Alipay, 2 WeChat, 3 balance, 4 card. It starts at 1, so pressing pay
     * before choosing an option uses the "alipay" channel.
     */
    private int payType = 1; //支付类型

    private String money;
    private String id;


    /**
     * Starts the screen with the "money" and "id" extras that initView reads back by the same
     * keys, so a key must be changed in both places.
     */
    public static void show(Context context, String money, String id) {
        Intent intent = new Intent(context, BuyVipDialogActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        money = getIntent().getStringExtra("money");
        id = getIntent().getStringExtra("id");
        // money stays a string in the field and is formatted only for display, between a "￥"
        // prefix and a "元" suffix.
        price.setText("￥" + CommonUtils.toDouble2(money) + "元");
        title.setText("购买VIP");

        // The request is asynchronous, so the balance label is filled in after the screen is
        // shown. Only onSuccess is overridden, so on other outcomes the label keeps its layout
        // text.
        HttpUtils.getCredit(new BeanCallback<RechargeBeen>(RechargeBeen.class) {
            @Override
            public void onSuccess(RechargeBeen bean, Call call, Response response) {
                // A result of 1 with non-empty data shows that amount. Empty data or any other
                // result falls back to the "0.00元" label.
                if (bean.result == 1) {
                    if (StringUtil.isEmpty(bean.data)) {
                        mBalancePay.setText(Html.fromHtml("余额<font color='#999999'>(0.00元)</font>"));
                    } else {
                        mBalancePay.setText(Html.fromHtml("余额<font color='#999999'>(" + bean.data + "元)</font>"));
                    }
                } else {
                    mBalancePay.setText(Html.fromHtml("余额<font color='#999999'>(0.00元)</font>"));
                }
            }
        });
    }


    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // Set in the pre-layout hook so that a touch outside the window closes the screen like a
        // dialog.
        setFinishOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_course_dialog;
    }


    @OnClick({R.id.mBannerCardsPay, R.id.mBalancePay, R.id.mAliPay, R.id.mCloseDialogIv, R.id.mWxPay, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBannerCardsPay:
                // payType is assigned before the checked test, so clicking an option that is
                // already checked keeps the same code and returns without changing any check
                // state.
                payType = 4;
                if (mBannerCardsPay.isChecked()) return;

                // Checking this option and clearing the other three keeps only one payment option
                // checked. Each branch below repeats this pattern for its own option.
                mBannerCardsPay.toggle();
                mBalancePay.setChecked(false);
                mAliPay.setChecked(false);
                mWxPay.setChecked(false);
                break;
            case R.id.mBalancePay:
                payType = 3;
                if (mBalancePay.isChecked()) return;

                mBalancePay.toggle();
                mBannerCardsPay.setChecked(false);
                mAliPay.setChecked(false);
                mWxPay.setChecked(false);
                break;
            case R.id.mAliPay:
                payType = 1;
                if (mAliPay.isChecked()) return;

                mAliPay.toggle();
                mBannerCardsPay.setChecked(false);
                mBalancePay.setChecked(false);
                mWxPay.setChecked(false);
                break;
            // Closes the screen without starting a payment.
            case R.id.mCloseDialogIv:
                finish();
                break;
            case R.id.mWxPay:
                payType = 2;
                if (mWxPay.isChecked()) return;

                mWxPay.toggle();
                mBannerCardsPay.setChecked(false);
                mAliPay.setChecked(false);
                mBalancePay.setChecked(false);
                break;
            case R.id.pay:
                submit();
                break;
        }
    }

    private PayUtils.OnPayResultListener listener;

    /**
     * The listener is created on the first pay press and reused on later presses, so retries after
     * a failure share one instance.
     */
    private void submit() {
        if (listener == null) {
            listener = new PayUtils.OnPayResultListener() {
                @Override
                public void onSuccess() {
                    CommonUtils.showShort(BuyVipDialogActivity.this, "支付完成");
                    // 成为会员成功
                    EventBus.getDefault().post(new EventBean(22));
                    finish();
                }

                @Override
                public void onFailed() {
                    // The screen stays open after a failure, so the user can retry or pick another
                    // method.
                    CommonUtils.showShort(BuyVipDialogActivity.this, "支付失败");
                }
            };
        }


        // Alipay and WeChat are sent as "alipay" and "wxpay", and balance payment as "1". Each
        // call passes null as the fourth argument.
        switch (payType) {
            case 1: // ali
                PayUtils.buyVipPay(this, id, "alipay", null, listener);
                break;
            case 2: // wx
                PayUtils.buyVipPay(this, id, "wxpay", null, listener);
                break;
            case 3: //余额支付
                PayUtils.buyVipPay(this, id, "1", null, listener);
                break;
            case 4:// 用兑换卡支付
                break;
        }

    }
}

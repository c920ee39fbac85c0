/*
 * Shows a full-screen payment sheet for booking the item with a given id. It displays the price
 * and the user's balance, lets the user pick one of four payment methods, and posts the booking to
 * the server. show passes the price and id as extras, and initView reads them back. Tapping a
 * method row records the choice in payType, and the pay button sends it. A successful response
 * leads to a success dialog or to a PayUtils payment whose outcome OnPayResultListener reports;
 * failures show a brief loading state and then close the activity.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.RechargeBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.utils.pay.PayUtils;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class ReservationDialogActivity extends BaseActivity {

    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String PRICE_NUM = "PRICE_NUM";
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;
    @BindView(R.id.mPriceNum)
    TextView mPriceNum;
    @BindView(R.id.mPayButton)
    TextView mPayButton;
    @BindView(R.id.mBalancePay)
    AppCompatCheckedTextView mBalancePay;
    @BindView(R.id.mAliPay)
    AppCompatCheckedTextView mAliPay;
    @BindView(R.id.mBannerCardsPay)
    AppCompatCheckedTextView mBannerCardsPay;
    @BindView(R.id.mWxPay)
    AppCompatCheckedTextView mWxPay;

    private String id;
    private String price;
    /**
     * Payment method code: 0 balance, 1 alipay, 2 wxpay, 3 bank card (sent as unionpay). It starts
     * at 1, so pressing pay before choosing a row sends alipay.
     */
    private int payType = 1;
    /**
     * One listener is reused for every payment. pay() stores the server's response in it before
     * PayUtils runs, so onSuccess can show that response's message.
     */
    private OnPayResultListener payListener = new OnPayResultListener();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Reads id and price before the price label is built from them.
        initExtra();
        mPriceNum.setText(price + "元");
        // The balance request runs asynchronously, so the balance row keeps its layout text until
        // the response arrives. A result other than 1, or empty data, shows 0.00. Otherwise the
        // returned value is inserted as-is: data "12.50" renders as 余额(12.50元), with the bracketed
        // part in grey.
        HttpUtils.getCredit(new BeanCallback<RechargeBeen>(RechargeBeen.class) {
            @Override
            public void onSuccess(RechargeBeen rechargeBeen, Call call, Response response) {
                if (rechargeBeen.result != 1) {
                    mBalancePay.setText(Html.fromHtml("余额<font color='#999999'>(0.00元)</font>"));
                } else {
                    if (StringUtil.isEmpty(rechargeBeen.data)) {
                        mBalancePay.setText(Html.fromHtml("余额<font color='#999999'>(0.00元)</font>"));
                    } else {
                        mBalancePay.setText(Html.fromHtml("余额<font color='#999999'>(" + rechargeBeen.data + "元)</font>"));
                    }
                }
            }
        });
    }

    /**
     * A null context is ignored. The argument order is price, then id; swapping them would send
     * the price as act_id.
     */
    public static void show(Context context, String price, String id) {
        if (context == null) return;
        Intent intent = new Intent(context, ReservationDialogActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(PRICE_NUM, price);
        context.startActivity(intent);
    }

    private void initExtra() {
        Intent intent = getIntent();
        id = intent.getStringExtra(EXTRA_ID);
        price = intent.getStringExtra(PRICE_NUM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reservation_dialog;
    }

    /**
     * Stretches the window to fill the screen once the layout has been applied.
     */
    @Override
    protected void doAfterLayout() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Lets a touch outside the window finish the activity.
     */
    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        setFinishOnTouchOutside(true);
    }

    /**
     * A method row that is already checked returns early, so tapping it again neither unchecks it
     * nor changes payType. Otherwise toggle() checks it, the other three rows are unchecked, and
     * payType is set to its code.
     */
    @OnClick({R.id.mBalancePay, R.id.mAliPay, R.id.mBannerCardsPay, R.id.mPayButton, R.id.mWxPay, R.id.mCloseDialogIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBalancePay:
                if (mBalancePay.isChecked()) return;
                mBalancePay.toggle();
                mBannerCardsPay.setChecked(false);
                mAliPay.setChecked(false);
                mWxPay.setChecked(false);
                payType = 0;
                break;
            case R.id.mAliPay:
                if (mAliPay.isChecked()) return;
                mAliPay.toggle();
                mBannerCardsPay.setChecked(false);
                mBalancePay.setChecked(false);
                mWxPay.setChecked(false);
                payType = 1;
                break;
            case R.id.mBannerCardsPay:
                if (mBannerCardsPay.isChecked()) return;
                mBannerCardsPay.toggle();
                mBalancePay.setChecked(false);
                mAliPay.setChecked(false);
                mWxPay.setChecked(false);
                payType = 3;
                break;
            case R.id.mPayButton:
                pay();
                break;

            case R.id.mWxPay:
                if (mWxPay.isChecked()) return;
                mWxPay.toggle();
                mBannerCardsPay.setChecked(false);
                mAliPay.setChecked(false);
                mBalancePay.setChecked(false);

                payType = 2;
                break;

            case R.id.mCloseDialogIv:
                finish();
                break;
        }
    }

    /**
     * Maps payType to the pay_method parameter; any value other than 0, 1 or 2 is sent as
     * unionpay.
     */
    private void pay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("act_id", id);
        if (payType == 0) {
            map.put("pay_method", "credit");
        } else if (payType == 1) {
            map.put("pay_method", "alipay");
        } else if (payType == 2) {
            map.put("pay_method", "wxpay");
        } else {
            map.put("pay_method", "unionpay");
        }
        Http.post("http://api.example:10000/api/activity/bespeak", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                // A result other than 1 shows the server's message, then closes the sheet through
                // showFailedDialog.
                if (been.result != 1) {
                    ToastUtil.toast(been.msg);
                    showFailedDialog();
                } else {
                    payListener.setBaseBeen(been);

                    // With balance (0) the success dialog appears directly from the server
                    // response. Codes 1 and 2 hand the returned alipay or wxpay payload to
                    // PayUtils, which reports back through payListener.
                    switch (payType){
                        case 0:
                            showSuccessDialog(been);
                            break;
                        case 1:
                            goAliPay(been);
                            break;
                        case 2:
                            goWxPay(been);
                            break;
                    }
                }
            }
        });
    }

    private void goWxPay(BaseBeen been) {
        PayUtils.goWXPay(this, been.wxpay, payListener);
    }

    private void goAliPay(BaseBeen been) {
        PayUtils.alipay(this, been.alipay, payListener);
    }

    /**
     * Receives PayUtils callbacks. Success shows the stored response's message; cancel and failure
     * each show a toast, then close the sheet.
     */
    private class OnPayResultListener implements PayUtils.OnTnreadPayResultListener {
        public BaseBeen baseBeen;
        @Override
        public void onSuccess() {
            showSuccessDialog(baseBeen);
        }

        public void setBaseBeen(BaseBeen baseBeen) {
            this.baseBeen = baseBeen;
        }

        @Override
        public void onCancel() {
            ToastUtil.toast("支付取消");
            showFailedDialog();
        }

        @Override
        public void onFailed() {
            ToastUtil.toast("支付失败");
            showFailedDialog();
        }
    }

    /**
     * Shows the loading indicator, then after 500 ms hides it and finishes. mAliPay serves only as
     * a view to post the delayed task on the main thread.
     */
    private void showFailedDialog() {
        showLoadingDialog();
        mAliPay.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                finish();
            }
        }, 500);
    }

    /**
     * SubmitSuccessDialog is given the server message, the label 返回上一级 and a click listener. When
     * that listener runs, it shows the loading indicator, waits 500 ms, then hides it and finishes
     * this activity.
     */
    private void showSuccessDialog(BaseBeen been) {
        SubmitSuccessDialog.show(mContext, been.msg, "返回上一级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        finish();
                    }
                }, 500);
            }
        });
    }
}

/*
 * Payment sheet that shares the course dialog's layout and option handling but has two purchase
 * targets, chosen by whether a matchId was supplied. initView reads the extras, shows a formatted
 * price and loads the balance. onViewClicked keeps payType in step with the single checked option.
 * submit builds one result listener and hands it to whichever PayUtils call fits. matchId is read
 * once and checked twice, when ordering and again in the success callback.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog;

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
import com.selvobex.jiaoyu.ui.main_new.video.VideoActivity;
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
 * Uses the same payment layout as BuyCourseDialogActivity but creates an FMKT class order. On
 * success it posts EventBean(22) rather than a list position. With a "matchId" extra it buys that
 * match replay instead (PayUtils.buyLive) and then plays its "video".
 */
public class BuyFMKCDialogActivity extends BaseActivity {

    @BindView(R.id.mBannerCardsPay)
    AppCompatCheckedTextView mBannerCardsPay;
    @BindView(R.id.mBalancePay)
    AppCompatCheckedTextView mBalancePay;
    @BindView(R.id.mAliPay)
    AppCompatCheckedTextView mAliPay;
    @BindView(R.id.mWxPay)
    AppCompatCheckedTextView mWxPay;
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay)
    TextView pay;

    private String classId;
    private String matchId;
    private String money;
    /**
     * Codes as set in onViewClicked: 1 mAliPay, 2 mWxPay, 3 mBalancePay, 4 mBannerCardsPay.
     */
    private int payType = 1;  // 默认支付宝支付

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Expects "money" and "classId" (or "matchId" and "video") extras; no launcher for them is
        // defined in this class.
        money = getIntent().getStringExtra("money");
        classId = getIntent().getStringExtra("classId");
        matchId = getIntent().getStringExtra("matchId");
        price.setText("￥"+CommonUtils.toDouble2(money)+"元");
        // The label shows 0.00元 when result is not 1 or data is empty; otherwise it shows the
        // returned data string unchanged.
        HttpUtils.getCredit(new BeanCallback<RechargeBeen>(RechargeBeen.class) {
            @Override
            public void onSuccess(RechargeBeen model, Call call, Response response) {
                if (model.result!=1){
                    mBalancePay.setText(Html.fromHtml("余额<font color='#999999'>(0.00元)</font>"));
                }else {
                    if (StringUtil.isEmpty(model.data)){
                        mBalancePay.setText(Html.fromHtml("余额<font color='#999999'>(0.00元)</font>"));
                    }else {
                        mBalancePay.setText(Html.fromHtml("余额<font color='#999999'>(" + model.data+ "元)</font>"));
                    }
                }
            }
        });
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // Touching outside the window finishes the activity without ordering.
        setFinishOnTouchOutside(true);
    }

    @OnClick({R.id.mBannerCardsPay, R.id.mBalancePay, R.id.mAliPay, R.id.mWxPay, R.id.mCloseDialogIv, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBannerCardsPay:
                payType = 4;
                // payType is set before this check, so tapping the option already checked changes
                // nothing and cannot uncheck it. Example: with mBalancePay checked, tapping
                // mBannerCardsPay sets payType 4, toggles it on and clears the other three.
                if (mBannerCardsPay.isChecked()) {
                    return;
                } else {
                    mBannerCardsPay.toggle();
                }
                mBalancePay.setChecked(false);
                mAliPay.setChecked(false);
                mWxPay.setChecked(false);
                break;
            case R.id.mBalancePay:
                payType = 3;
                if (mBalancePay.isChecked()) {
                    return;
                } else {
                    mBalancePay.toggle();
                }
                mBannerCardsPay.setChecked(false);
                mAliPay.setChecked(false);
                mWxPay.setChecked(false);
                break;
            case R.id.mAliPay:
                payType = 1;
                if (mAliPay.isChecked()) {
                    return;
                } else {
                    mAliPay.toggle();
                }
                mBannerCardsPay.setChecked(false);
                mBalancePay.setChecked(false);
                mWxPay.setChecked(false);
                break;
            case R.id.mWxPay:
                payType = 2;
                if (mWxPay.isChecked()) {
                    return;
                } else {
                    mWxPay.toggle();
                }
                mBannerCardsPay.setChecked(false);
                mAliPay.setChecked(false);
                mBalancePay.setChecked(false);
                break;
            case R.id.mCloseDialogIv:
                // Closes the sheet without calling PayUtils.
                finish();
                break;
            case R.id.pay:
                submit();
                break;
        }
    }

    private void submit() {
        // One listener serves both order types, so on success the toast, the event and finish
        // happen either way.
        PayUtils.OnPayResultListener listener = new PayUtils.OnPayResultListener(){
            @Override
            public void onSuccess() {
                CommonUtils.showShort(BuyFMKCDialogActivity.this, "购买成功");
                EventBus.getDefault().post(new EventBean(22));
                // The player starts before finish so it is launched from a live activity; a
                // missing "video" extra is passed as null.
                if (matchId != null) VideoActivity.invoke(BuyFMKCDialogActivity.this, getIntent().getStringExtra("video"));
                finish();
            }

            @Override
            public void onFailed() {
                // On failure the sheet closes with no message or event.
                finish();
            }
        };
        // A non-null matchId takes priority even if classId is also set, and classId is used only
        // when matchId is absent.
        if (matchId != null) PayUtils.buyLive(this, payType, matchId, listener);
        else PayUtils.createFMKTClassOrder(this, payType, classId, listener);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_course_dialog;
    }
}

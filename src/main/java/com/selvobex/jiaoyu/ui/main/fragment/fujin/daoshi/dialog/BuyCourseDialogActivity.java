/*
 * Payment sheet for a teacher's class. It shows the price from the intent, fetches and displays
 * the account balance, lets the user pick one of four payment options, and on pay creates a
 * teacher class order through PayUtils. show packs money, classId and position into the intent,
 * and initView reads them back. onViewClicked keeps payType and the four checked views in step,
 * and submit hands payType and classId to PayUtils. A successful purchase posts position on the
 * EventBus and closes the screen; a failed one only closes it.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog;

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
import com.selvobex.jiaoyu.ui.mine.mywallet.been.RechargeBeen;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.utils.pay.PayUtils;
import com.melrarix.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BuyCourseDialogActivity extends BaseActivity {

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
    private String money;
    /**
     * Codes as set in onViewClicked: 1 mAliPay, 2 mWxPay, 3 mBalancePay, 4 mBannerCardsPay.
     */
    private int payType = 1;  // 默认支付宝支付

    /**
     * position is carried unchanged to the EventBus post in submit and is not read anywhere else
     * in this class.
     */
    public static void show(Context context,String money,String classId,int position){
        Intent intent=new Intent(context, BuyCourseDialogActivity.class);
        intent.putExtra("money",money);
        intent.putExtra("classId",classId);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    private int position;
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        money = getIntent().getStringExtra("money");
        classId = getIntent().getStringExtra("classId");
        // A missing "position" extra reads as -1, and that value is what gets posted after a
        // successful purchase.
        position=getIntent().getIntExtra("position",-1);
        price.setText(money+"元");
        // Only the success callback is overridden. The label shows 0.00元 when result is not 1 or
        // data is empty; otherwise it shows data as returned, e.g. data "12.5" gives 余额(12.5元).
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
        // Touching outside the window finishes the activity, the same outcome as the close icon.
        setFinishOnTouchOutside(true);
    }

    @OnClick({R.id.mBannerCardsPay, R.id.mBalancePay, R.id.mAliPay, R.id.mWxPay, R.id.mCloseDialogIv, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBannerCardsPay:
                payType = 4;
                // payType is set before this check, so tapping the already-selected option changes
                // nothing, and a checked option cannot be unchecked by tapping it. Example: with
                // mAliPay checked, tapping mWxPay sets payType 2, toggles mWxPay on and clears the
                // other three.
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
                // Closes the sheet without creating an order or posting any event.
                finish();
                break;
            case R.id.pay:
                submit();
                break;
        }
    }

    private void submit() {
        // Only payType 1 is checked for an installed app before ordering; the other types go
        // straight to createTeacherClassOrder.
        if (payType == 1 && !CommonUtils.isAliPayInstalled(this)) {
            CommonUtils.showShort(this, "请安装支付宝");
            return;
        }
        PayUtils.createTeacherClassOrder(this, payType,classId,new PayUtils.OnPayResultListener(){
            @Override
            public void onSuccess() {
                CommonUtils.showShort(BuyCourseDialogActivity.this, "购买成功");
                // position is posted as a boxed Integer, so only subscribers that accept that type
                // receive it.
                EventBus.getDefault().post(position);
                finish();
            }

            @Override
            public void onFailed() {
                // On failure the sheet closes with no message from this class.
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_course_dialog;
    }
}

/*
 * Runs a payment sheet as an activity. show() packs the order fields into an Intent, and initView
 * copies them back, shows the delivery mode and amount, and loads the account balance. The sheet
 * has a confirm panel and a method chooser panel, and the chooser's visibility decides whether
 * submit confirms a method or posts the pay request. payType is the shared state: changePayType
 * and getEvent set it, doSubmit builds the request from it, and the response callback reads it
 * again. The callback either finishes a balance payment or passes the server's payload to PayUtils
 * for Alipay or WeChat, whose outcome comes back through payResultListener.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.RechargeBeen;
import com.selvobex.jiaoyu.ui.setting.bankcard.BankCardActivity;
import com.selvobex.jiaoyu.ui.setting.banklist.been.MyBankListBeen;
import com.selvobex.jiaoyu.utils.AndroidBug54971Workaround;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialog extends BaseActivity {

    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.orderNumber)
    TextView orderNumber;
    @BindView(R.id.payMoney)
    TextView payMoney;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.changePayType)
    LinearLayout changePayType;
    @BindView(R.id.changePayTypeTitle)
    TextView changePayTypeTitle;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.contentParent)
    RelativeLayout contentParent;
    @BindView(R.id.balancePayImg)
    ImageView balancePayImg;
    @BindView(R.id.zfbImg)
    ImageView zfbImg;
    @BindView(R.id.wxImg)
    ImageView wxImg;
    @BindView(R.id.bankImg)
    ImageView bankImg;
    @BindView(R.id.balancePay)
    RelativeLayout balancePay;
    @BindView(R.id.zfbPay)
    RelativeLayout zfbPay;
    @BindView(R.id.wxPay)
    RelativeLayout wxPay;
    @BindView(R.id.bankPay)
    RelativeLayout bankPay;
    @BindView(R.id.choosePayTypeParent)
    RelativeLayout choosePayTypeParent;
    @BindView(R.id.balanceImg)
    ImageView balanceImg;
    @BindView(R.id.zfbPayImg)
    ImageView zfbPayImg;
    @BindView(R.id.bankPayImg)
    ImageView bankPayImg;
    @BindView(R.id.wxPayImg)
    ImageView wxPayImg;
    @BindView(R.id.yueMoney)
    TextView yueMoney;
    @BindView(R.id.changePayTypeImg)
    ImageView changePayTypeImg;
    @BindView(R.id.PayParent)
    RelativeLayout payParent;


    private int payType=1;//支付类型1余额2支付宝3银行卡4微信
    /**
     * Card chosen in BankCardActivity, set only by getEvent; its name and logo are shown in the
     * bank row.
     */
    private MyBankListBeen.ListsBean bankBeen;

    private String orderId;
    private String getmethod;
    private String leavemsg;
    private String addressid;
    private String money;

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // Lets a touch outside the window finish the activity, as a dialog would.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void doAfterLayout() {
        AndroidBug54971Workaround.assistActivity(
                findViewById(android.R.id.content));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//设置成屏幕大小
    }

    /**
     * Values that are null or empty are not put in the Intent, so getYuE later reads them back as
     * null; a null context makes the call do nothing.
     */
    public static void show(Context context, String orderId, String money, String getmethod, String leavemsg, String addressid) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PayDialog.class);
        if (!StringUtil.isEmpty(orderId)) {
            intent.putExtra("orderId", orderId);
        }
        if (!StringUtil.isEmpty(getmethod)) {
            intent.putExtra("getmethod", getmethod);
        }
        if (!StringUtil.isEmpty(money)) {
            intent.putExtra("money", money);
        }
        if (!StringUtil.isEmpty(leavemsg)) {
            intent.putExtra("leavemsg", leavemsg);
        }
        if (!StringUtil.isEmpty(addressid)) {
            intent.putExtra("addressid", addressid);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getYuE();
    }

    /**
     * Besides loading the balance, this copies the Intent extras into the fields that doSubmit
     * later sends, so it has to run before any submit.
     */
    private void getYuE() {
        title.setText("确认支付");
        orderId=getIntent().getStringExtra("orderId");
        getmethod=getIntent().getStringExtra("getmethod");
        leavemsg=getIntent().getStringExtra("leavemsg");
        addressid=getIntent().getStringExtra("addressid");
        money=getIntent().getStringExtra("money");
        // An empty or missing getmethod shows delivery (配送), "z" shows pickup (自提), and any other
        // value also shows delivery.
        orderNumber.setText(StringUtil.isEmpty(getmethod)?"配送":"z".equals(getmethod)?"自提":"配送");
        payMoney.setText(money+" ");
        HttpUtils.getCredit(new BeanCallback<RechargeBeen>(RechargeBeen.class) {
            @Override
            public void onSuccess(RechargeBeen object, Call call, Response response) {
                // Only result 1 updates the balance; other results leave yueMoney as the layout
                // set it. For example, data "12" has no dot and becomes ￥12.00, "12.5" is shown as
                // ￥12.5, and empty data shows ￥0.00.
                switch (object.result) {
                    case 1:
                        if (StringUtil.isEmpty(object.data)) {
                            yueMoney.setText("￥0.00");
                        } else {
                            if (object.data.indexOf(".") != -1) {
                                yueMoney.setText("￥" + object.data);
                            } else {
                                yueMoney.setText("￥" + object.data + ".00");
                            }
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.closeImg, R.id.parent, R.id.submit, R.id.balancePay, R.id.zfbPay, R.id.wxPay, R.id.bankPay, R.id.changePayType,
            2131296522, 2131296546})
    public void onViewClicked(View view) {
        // Tapping a payment row changes payType through changePayType, using the payType codes, so
        // wxPay maps to 4 and bankPay to 3. An id with no case below does nothing.
        switch (view.getId()) {
            case R.id.closeImg:
                finish();
                break;
            case R.id.parent:
                finish();
                break;
            case R.id.submit:
                doSubmit();
                break;
            case R.id.balancePay:
                changePayType(1);
                break;
            case R.id.zfbPay:
                changePayType(2);
                break;
            case R.id.wxPay:
                changePayType(4);
                break;
            case R.id.bankPay:
                changePayType(3);
                break;
            case R.id.changePayType:
                // Switches from the confirm panel to the chooser panel; doSubmit reads this
                // visibility to decide what the submit button means.
                payParent.setVisibility(View.GONE);
                choosePayTypeParent.setVisibility(View.VISIBLE);
                title.setText("选择支付方式");
                break;
        }
    }

    private void doSubmit() {
        // With the chooser visible, submit only confirms the chosen method: the summary row gets
        // its icon and name, the confirm panel returns, and no request is sent.
        if (choosePayTypeParent.getVisibility()==View.VISIBLE){
            switch (payType){
                case 1:
                    changePayTypeImg.setImageResource(R.mipmap.icon_balance);
                    changePayTypeTitle.setText("余额");
                    break;
                case 2:
                    changePayTypeImg.setImageResource(R.mipmap.zfb);
                    changePayTypeTitle.setText("支付宝");
                    break;
                case 3:
                    changePayTypeImg.setImageResource(R.mipmap.zs);
                    changePayTypeTitle.setText("银行卡");
                    break;
                case 4:
                    changePayTypeImg.setImageResource(R.mipmap.wx);
                    changePayTypeTitle.setText("微信支付");
                    break;
            }
            title.setText("确认支付");
            choosePayTypeParent.setVisibility(View.GONE);
            payParent.setVisibility(View.VISIBLE);
        }else {
            // Order fields go into the request only when non-empty. payType then adds credit_pay=1
            // for balance, or pay_method alipay or wxpay. For bank card (3) only a toast is shown,
            // and the request carries no payment field.
            HashMap<String,String> map=new HashMap<>();
            if (!StringUtil.isEmpty(orderId)) {
                map.put("orderid", orderId);
            }
            if (!StringUtil.isEmpty(getmethod)) {
                map.put("getmethod", getmethod);
            }
            if (!StringUtil.isEmpty(leavemsg)) {
                map.put("leavemsg", leavemsg);
            }
            if (!StringUtil.isEmpty(addressid)) {
                map.put("addressid", addressid);
            }
            switch (payType){
                case 1:
                    map.put("credit_pay","1");
                    break;
                case 2:
                    map.put("pay_method","alipay");
                    break;
                case 3:
                    ToastUtil.toast(mContext,"银行卡");
                    break;
                case 4:
                    map.put("pay_method","wxpay");
                    break;
            }
            Http.post("http://api.payapp.example:10000/api/order/pay_order", map, new BeanCallback<BaseBeen>(BaseBeen.class) {

                @Override
                public void onSuccess(BaseBeen object, Call call, Response response) {
                    // payType is read when the response arrives, not when the request was sent.
                    switch (payType){
                        case 1:
                            // For balance the response is the outcome itself. Result 1 closes the
                            // activity, and any other result shows the server message. If that
                            // message is empty, nothing is shown and the activity stays open.
                            if (object.result == 1){
                                ToastUtil.toast("支付成功,请在订单中查看");
                                doSuccess();
                            }else {
                                if (StringUtil.isEmpty(object.msg)){
                                    return;
                                }
                                ToastUtil.toast(object.msg);
                            }
                            break;
                        case 2:
                            aliPay(object);
                            break;
                        case 3:
                            break;
                        case 4:
                            wxPay(object);
                            break;
                    }


                }
                // The WeChat payment starts only on result 1, with the wxpay payload from the
                // response. Any other result is dropped silently, and the outcome arrives later
                // through payResultListener.
                private void wxPay(BaseBeen object){
                    if (object.result != 1) {
                        return;
                    }
                    PayUtils.goWXPay(PayDialog.this, object.wxpay,payResultListener);
                }

                private void aliPay(BaseBeen object){
                    if (object.result != 1) {
                        return;
                    }
                    PayUtils.alipay(PayDialog.this, object.alipay, payResultListener);
                }

            });


        }

    }

    /**
     * Single exit for a completed payment, used by the balance path and by payResultListener.
     */
    private void doSuccess() {
        finish();
    }

    /**
     * Receives the outcome from PayUtils for Alipay and WeChat payments. Success, cancel and
     * failure each show a toast and finish the activity, success through doSuccess.
     */
    private PayUtils.OnTnreadPayResultListener payResultListener = new PayUtils.OnTnreadPayResultListener() {



        @Override
        public void onSuccess() {
            ToastUtil.toast("支付成功,请在订单中查看");
            doSuccess();
        }

        @Override
        public void onCancel() {
            ToastUtil.toast("支付取消");
            finish();
        }

        @Override
        public void onFailed() {
            ToastUtil.toast("支付失败");
            finish();
        }
    };

    /**
     * For 1, 2 and 4 this stores payType and marks only the chosen row's icon as selected. For 3,
     * payType is left as it was and BankCardActivity is opened instead; the card comes back
     * through getEvent, which sets payType to 3.
     */
    private void changePayType(int type) {
        switch (type){
            case 1:
                this.payType=type;
                zfbPayImg.setImageResource(R.mipmap.normal);
                bankPayImg.setImageResource(R.mipmap.normal);
                balancePayImg.setImageResource(R.mipmap.select);
                wxPayImg.setImageResource(R.mipmap.normal);
                break;
            case 2:
                this.payType=type;
                balancePayImg.setImageResource(R.mipmap.normal);
                bankPayImg.setImageResource(R.mipmap.normal);
                wxPayImg.setImageResource(R.mipmap.normal);
                zfbPayImg.setImageResource(R.mipmap.select);
                break;
            case 3:
                BankCardActivity.invoke(mContext,true);
                break;
            case 4:
                this.payType=type;
                balancePayImg.setImageResource(R.mipmap.normal);
                bankPayImg.setImageResource(R.mipmap.normal);
                zfbPayImg.setImageResource(R.mipmap.normal);
                wxPayImg.setImageResource(R.mipmap.select);
                break;
        }
        // Runs for every type. With the chooser panel visible, it returns to the confirm panel and
        // shows the current payType in the summary row, so after picking bank card the summary
        // shows the previous method until getEvent updates it. With the chooser hidden, this call
        // would send the pay request.
        doSubmit();
    }

    /**
     * Takes any EventBus event on the main thread but reacts only to a MyBankListBeen.ListsBean.
     * It selects bank card, marks only the bank icon, shows the card's name and logo, and sets the
     * summary row, without changing which panel is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object event) {
        if (event instanceof MyBankListBeen.ListsBean){
            this.payType=3;
            bankBeen= (MyBankListBeen.ListsBean) event;
            balancePayImg.setImageResource(R.mipmap.normal);
            zfbPayImg.setImageResource(R.mipmap.normal);
            bankPayImg.setImageResource(R.mipmap.select);
            wxPayImg.setImageResource(R.mipmap.normal);
            bankName.setText(bankBeen.getBankname());
            ImageLoaderGlide.setImage(mContext,bankBeen.getBanklogo(),bankImg);
            changePayTypeImg.setImageResource(R.mipmap.zs);
            changePayTypeTitle.setText("银行卡");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay;
    }
}

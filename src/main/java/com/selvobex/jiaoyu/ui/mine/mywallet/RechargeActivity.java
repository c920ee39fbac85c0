/*
 * Lets the user enter an amount, pick Alipay, WeChat Pay or a bank card, and start a recharge. It
 * shows the current balance from getCredit and keeps the chosen method in payType. A bank card
 * choice arrives as a MyBankListBeen.ListsBean event on the EventBus. recharge posts the amount
 * and method to the server and, when result is 1, hands the returned payment data to PayUtils for
 * Alipay or WeChat Pay. When the screen is opened through invokeChat, with status "1", a
 * successful payment also posts BaseEvent 501 before the screen closes.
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
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.RechargeBeen;
import com.selvobex.jiaoyu.ui.setting.bankcard.BankCardActivity;
import com.selvobex.jiaoyu.ui.setting.banklist.been.MyBankListBeen;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.utils.pay.PayUtils;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.wx)
    LinearLayout wx;
    @BindView(R.id.wx_select)
    ImageView wxSelect;
    @BindView(R.id.zfb)
    LinearLayout zfb;
    @BindView(R.id.zfb_select)
    ImageView zfbSelect;
    @BindView(R.id.bank)
    LinearLayout bank;
    @BindView(R.id.bankImg)
    ImageView bankImg;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bank_select)
    ImageView bankSelect;
    @BindView(R.id.pay)
    Button pay;
    // 1: Alipay, 2: WeChat Pay, 3: bank card
    private int payType = 1;
    /**
     * Set only in getEvent; holds the card the user picked for bank payment.
     */
    private MyBankListBeen.ListsBean bankBeen;
    /**
     * Holds "1" when the screen was started by invokeChat, and null when it was started by invoke.
     */
    private String mStatus;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    /**
     * Posts BaseEvent 501 before the screen starts, and marks the intent with status "1" so that a
     * successful payment posts the same event again.
     */
    public static void invokeChat(Context context) {
        EventBus.getDefault().post(new BaseEvent(501));
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("status", "1");
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mStatus = getIntent().getStringExtra("status");
        topbar.setTitle("充值");
        initData();
    }

    /**
     * The balance label shows a fixed prefix followed by been.data exactly as the server returned
     * it.
     */
    private void initData() {
        HttpUtils.getCredit(new BeanCallback<RechargeBeen>(RechargeBeen.class) {
            @Override
            public void onSuccess(RechargeBeen been, Call call, Response response) {
                moneyTv.setText("当前余额￥" + been.data);
            }
        });
    }

    /**
     * Any id not matched in the switch below falls through to default and does nothing.
     */
    @OnClick({2131297689, 2131296627, 2131297911, 2131297898, 2131296393, 2131297352})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx:
                select(2);
                break;
            case R.id.zfb:
                select(1);
                break;
            case R.id.bank:
                select(3);
                break;
            case R.id.pay:
                recharge();
                break;
            default:
                break;
        }
    }

    /**
     * Cases 1 and 2 set payType and swap the check icons at once. Case 3 only opens
     * BankCardActivity; payType becomes 3 later, in getEvent, when a card arrives. If the user
     * backs out without picking a card, the earlier method stays selected.
     */
    private void select(int payType) {
        switch (payType) {
            case 1: {
                this.payType = payType;
                wxSelect.setImageResource(R.mipmap.normal);
                bankSelect.setImageResource(R.mipmap.normal);
                zfbSelect.setImageResource(R.mipmap.select);
                break;
            }
            case 2: {
                this.payType = payType;
                zfbSelect.setImageResource(R.mipmap.normal);
                bankSelect.setImageResource(R.mipmap.normal);
                wxSelect.setImageResource(R.mipmap.select);
                break;
            }
            case 3: {
                BankCardActivity.invoke(mContext, true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it changes views; events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Object o) {
        if (o instanceof MyBankListBeen.ListsBean) {
            payType = 3;
            bankBeen = (MyBankListBeen.ListsBean) o;
            zfbSelect.setImageResource(R.mipmap.normal);
            wxSelect.setImageResource(R.mipmap.normal);
            bankSelect.setImageResource(R.mipmap.select);
            bankName.setText(bankBeen.getBankname());
            ImageLoaderGlide.setImage(mContext, bankBeen.getBanklogo(), bankImg);
        }
    }

    /**
     * Stops silently on empty text or on text that Double.parseDouble rejects, such as "12a". An
     * input of "12" passes and is sent as "12.0" by String.valueOf.
     */
    private void recharge() {
        if (StringUtil.isEmpty(edit.getText().toString())) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        double money;
        try {
            money = Double.parseDouble(edit.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        map.put("money", String.valueOf(money));
        final int orderPayType = payType;
        // Maps payType to the pay_type value sent to the server; an unexpected value leaves
        // pay_type out of the map.
        switch (payType) {
            case 1: {
                map.put("pay_type", "alipay");
                break;
            }
            case 2: {
                map.put("pay_type", "wxpay");
                break;
            }
            case 3: {
                map.put("pay_type", "union");
                break;
            }
            default:
                break;
        }
        // A result of 1 means the order was created and carries the alipay or wxpay payment data;
        // any other result shows the server's msg instead.
        Http.post("http://api.wallet.example:10000/api/recharge/store", map, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen been, Call call, Response response) {
                if (been.result == 1) {
                    // One listener serves both pay methods. Only success closes the screen, while
                    // cancel and failure leave it open so the user can try again.
                    PayUtils.OnTnreadPayResultListener listener = new PayUtils.OnTnreadPayResultListener() {
                        @Override
                        public void onSuccess() {
                            CommonUtils.showShort(RechargeActivity.this, "充值成功");
                            // The two branches differ only in the event post: status "1" (from
                            // invokeChat) posts BaseEvent 501 and then finishes, while any other
                            // value, null included, just finishes.
                            if (StringUtil.isEmpty(mStatus) || !"1".equals(mStatus)) {
                                finish();
                            } else {
                                EventBus.getDefault().post(new BaseEvent(501));
                                finish();
                            }
                        }

                        @Override
                        public void onCancel() {
                            CommonUtils.showShort(RechargeActivity.this, "充值取消");
                        }

                        @Override
                        public void onFailed() {
                            CommonUtils.showShort(RechargeActivity.this, "充值失败");
                        }
                    };
                    // The pay method is the one the order was made for, even if the user changed
                    // it while the request was running.
                    switch (orderPayType) {
                        case 1: {
                            PayUtils.alipay(RechargeActivity.this, been.alipay, listener);
                            break;
                        }
                        case 2: {
                            PayUtils.goWXPay(RechargeActivity.this, been.wxpay, listener);
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    CommonUtils.showShort(RechargeActivity.this, been.msg);
                }
            }
        });
    }
}

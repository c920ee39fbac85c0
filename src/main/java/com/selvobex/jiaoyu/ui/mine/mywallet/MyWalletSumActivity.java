/*
 * Shows the wallet balance and six income and spending totals, loading them from the server.
 * initView sets up the top bar, whose right text opens MyWalletActivity, and then loads the data.
 * onResume loads the data again, so the totals are fetched afresh each time the screen comes to
 * the front. The response fills moneyTv and the six price labels. The recharge and cash buttons
 * open their own screens.
 */
package com.selvobex.jiaoyu.ui.mine.mywallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.mine.mywallet.been.MyMoneyBeen;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

public class MyWalletSumActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.cash)
    TextView cash;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.total_revenue)
    View total_revenue;
    @BindView(R.id.total_spending)
    View total_spending;
    @BindView(R.id.course_income)
    View course_income;
    @BindView(R.id.advisory_revenue)
    View advisory_revenue;
    @BindView(R.id.referral_commission)
    View referral_commission;
    @BindView(R.id.agent_commission)
    View agent_commission;
    @BindView(R.id.total_revenue_price)
    TextView total_revenue_price;
    @BindView(R.id.total_spending_price)
    TextView total_spending_price;
    @BindView(R.id.course_income_price)
    TextView course_income_price;
    @BindView(R.id.advisory_revenue_price)
    TextView advisory_revenue_price;
    @BindView(R.id.referral_commission_price)
    TextView referral_commission_price;
    @BindView(R.id.agent_commission_price)
    TextView agent_commission_price;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, MyWalletSumActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet_sum;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我的钱包");
        topbar.setRightText("明细");
        // Tapping the right-hand text opens the tabbed detail screen.
        topbar.setOnRightTextClickListener(new TopBar.onRightTextClickListener() {
            @Override
            public void onRightTextClickListener(View view) {
                MyWalletActivity.invoke(MyWalletSumActivity.this);
            }
        });
        initData();
    }

    /**
     * Reloads on every resume, so totals changed on the recharge or cash screens show up when the
     * user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Only onSuccess is overridden, so after a failed request the labels keep whatever text they
     * already had.
     */
    private void initData() {
        HttpUtils.getCredit1(new BeanCallback<MyMoneyBeen>(MyMoneyBeen.class) {
            @Override
            public void onSuccess(MyMoneyBeen been, Call call, Response response) {
                // Each getter feeds exactly one label, and the text goes in as returned, with no
                // formatting; getData() is expected to be non-null here.
                moneyTv.setText(been.getData().getBalance());
                total_revenue_price.setText(been.getData().getTotal_s());
                total_spending_price.setText(been.getData().getTotal_z());
                course_income_price.setText(been.getData().getTotal_kc());
                advisory_revenue_price.setText(been.getData().getTotal_zx());
                referral_commission_price.setText(been.getData().getTotal_tj());
                agent_commission_price.setText(been.getData().getTotal_agent());
            }
        });
    }

    /**
     * Same routing as the buttons in MyWalletActivity: recharge or cash opens its screen, and any
     * other id is ignored.
     */
    @OnClick({R.id.recharge, R.id.cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge:
                RechargeActivity.invoke(this);
                break;
            case R.id.cash:
                CashActivity.invoke(this);
                break;
            default:
                break;
        }
    }
}

/*
 * Runs the customer service hub. On start it requests the service phone number and shows it in
 * phoneNum. Its rows open AppealCenter, dial the number shown, or open JubaoActivity. The text in
 * phoneNum is both what is displayed and what gets dialled.
 */
package com.selvobex.jiaoyu.ui.mine.customerservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.utils.Utils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 客服中心
 */
public class CustomerServiceActivity extends BaseActivity {

    /**
     * Starts this screen without any extras.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.customerCenter)
    LinearLayout customerCenter;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.customerPhone)
    LinearLayout customerPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        topbar.setTitle("客服中心");
        // The number is fetched every time initView runs; until the reply arrives, phoneNum keeps
        // its text from the layout.
        getData();
    }

    private void getData() {
        Http.post("http://api.service.example:10000/api/public/get_customer_tel",null,new BeanCallback<CustomerServiceBeen>(CustomerServiceBeen.class){

            @Override
            public void onSuccess(CustomerServiceBeen been, Call call, Response response) {
                // Shows tel from the reply's data object as it is, and only in the success
                // callback.
                phoneNum.setText(been.getData().getTel());
            }
        });
    }


    /**
     * One handler serves two rows, and it tells them apart by the id of the clicked view.
     */
    @OnClick({R.id.customerCenter, R.id.customerPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customerCenter:
                AppealCenter.invoke(mContext);
                break;
            case R.id.customerPhone:
                // Dials whatever phoneNum shows at the moment of the click, so a tap before the
                // reply arrives uses the layout's text.
                Utils.callPhone(mContext,phoneNum.getText().toString());
                break;
        }
    }

    /**
     * Report row handler; it starts JubaoActivity without any extras.
     */
    @OnClick(R.id.ll_jubao)
    public void jubao(){
        Intent intent = new Intent(this, JubaoActivity.class);
        startActivity(intent);
    }
}

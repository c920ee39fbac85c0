/*
 * Offers two ways to unlock a paid item: pay for it alone, or buy VIP. show(context, payPrice, id)
 * passes the price and the item id as extras. initView reads them into mPayPrice and mId, and the
 * pay button forwards them to BuyFMKCDialogActivity as money and classId. The VIP button opens
 * VipBuyActivity and the close icon finishes the dialog. An EventBean with status 22 also closes
 * the dialog when one is delivered.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog.BuyFMKCDialogActivity;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.melrarix.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyFmktDialog extends BaseActivity {

    @BindView(R.id.sub_vip)
    TextView sub_vip;
    @BindView(R.id.sub_pay)
    TextView sub_pay;

    /**
     * Both stay null when the dialog is opened through the no-argument show(), and are then
     * forwarded as null.
     */
    private String mId;
    private String mPayPrice;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bug_fmkt;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("mId");
        mPayPrice = getIntent().getStringExtra("mPayPrice");
    }

    public static void show(Context context, String payPrice, String id) {
        if (context == null) return;
        Intent intent = new Intent(context, BuyFmktDialog.class);
        intent.putExtra("mPayPrice", payPrice);
        intent.putExtra("mId", id);
        context.startActivity(intent);
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // A tap outside the dialog window finishes the activity.
        setFinishOnTouchOutside(true);
    }

    public static void show(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, BuyFmktDialog.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.mCloseDialogIv, R.id.sub_pay,R.id.sub_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCloseDialogIv:
                finish();
                break;
            case R.id.sub_pay:
                // The dialog stays open behind the payment screen. It closes only on status 22,
                // the close icon or a tap outside.
                Intent intent = new Intent(BuyFmktDialog.this, BuyFMKCDialogActivity.class);
                intent.putExtra("money", mPayPrice);
                intent.putExtra("classId", mId);
                startActivity(intent);
                break;
            case R.id.sub_vip:
                VipBuyActivity.invoke(mContext);
                break;
        }
    }

    /**
     * Runs on the main thread, so finish() is called there even if the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean eventBean) {
        if (eventBean.getStatus() == 22) {
            finish();
        }
    }

}

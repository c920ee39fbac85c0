/*
 * Dialog that shows the per-minute call price and the user's balance for the given type. It
 * fetches both by POST when it is created, and fetches them again whenever event 501 arrives.
 * Confirm reports choice 1 with the last call status to the listener and then closes. Recharge
 * reports choice 2 and leaves the dialog open. The close icon and the outer layout just dismiss.
 */
package com.selvobex.jiaoyu.ui.main.fragment.mine.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.event.BaseEvent;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.main.fragment.mine.been.CallCheckBean;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AVChargeDialog extends BaseDialog {


    @BindView(R.id.mParentLinearLayout)
    LinearLayout mParentLinearLayout;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mBalance)
    TextView mBalance;
    @BindView(R.id.determine)
    Button determine;
    @BindView(R.id.recharge)
    Button recharge;
    /**
     * 1 means confirm and 2 means recharge. It is sent as the first argument of onResult.
     */
    private int onClickPosition = 1;

    private OnResultListener listener;
    /**
     * Copied from the latest successful check. Until one arrives it stays 0, and a tap before then
     * sends 0.
     */
    private int call_status;

    private String type;
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;

    public AVChargeDialog(@NonNull Activity activity, String type) {
        super(activity);
        this.type = type;
    }

    @Override
    protected void findView() {

    }

    @Override
    public void initView() {
        // BaseDialog.onCreate calls this after ButterKnife binding, so mBalance and mPrice exist
        // when the response is applied.
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("currType", UserHelper.getCity());
        Http.post("http://api.edu-app.example:10000/api/call/check", map, new BeanCallback<CallCheckBean>(CallCheckBean.class) {
            @Override
            public void onSuccess(CallCheckBean bean, Call call, Response response) {
                // A result other than 1 leaves the previous data and the labels untouched.
                if (bean.result != 1) return;
                // Kept so that onViewClicked can check the balance before confirming.
                AVChargeDialog.this.data = bean.getData();
                String balance = AVChargeDialog.this.data.getBalance();
                String call_price = AVChargeDialog.this.data.getCall_price();
                call_status = AVChargeDialog.this.data.getCall_status();
                // Units are appended as text, e.g. a balance of "12.5" shows "12.5元" and a price
                // of "1" shows "1元/分".
                mBalance.setText(balance + "元");
                mPrice.setText(call_price + "元/分");
            }
        });
    }

    /**
     * BaseDialog registers this dialog with EventBus in onCreate. Events with any other code are
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCurrentItem(BaseEvent event) {
        // 501: balance changed, reload the price and balance
        if (event.what == 501) {
            getData();
        }
    }

    /**
     * Stays null until the first successful check, and the confirm guard is skipped while it is
     * null.
     */
    private CallCheckBean.DataBean data;


    @Override
    public int initLayout() {
        return R.layout.activity_av_charge_dialog;
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.determine, R.id.mCloseDialogIv, R.id.mParentLinearLayout, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.determine:
                if (data != null) {
                    // The balance is compared as text with "0", and a match stops the confirm with
                    // a toast.
                    if ("0".equals(data.getBalance())) {
                        CommonUtils.showShort(getContext(), "余额不足");
                        return;
                    }
                }
                onClickPosition = 1;
                // The dialog closes only when a listener is set. Without one the tap has no
                // visible effect.
                if (listener != null) {
                    listener.onResult(onClickPosition, call_status);
                    dismissDialog();
                }
                break;
            case R.id.mCloseDialogIv:
                dismissDialog();
                break;
            case R.id.mParentLinearLayout:
                dismissDialog();
                break;
            case R.id.recharge:
                // Recharge keeps the dialog open, so a later 501 event can refresh the balance it
                // shows.
                onClickPosition = 2;
                if (listener != null) {
                    listener.onResult(onClickPosition, call_status);
                }
                break;
        }
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * type is onClickPosition (1 or 2), and call_status is the value from the last check.
     */
    public interface OnResultListener {
        void onResult(int type, int call_status);
    }

}

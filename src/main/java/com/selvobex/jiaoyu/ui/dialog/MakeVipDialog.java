/*
 * Shows an activity styled as a dialog that describes the user's VIP status and offers buy and
 * check actions. initView requests VIP information and, on success, picks one of three layouts
 * from the status value that UserHelper returns. Each action button opens another screen and
 * finishes this one. A caller can register itself through show(context, true), so that it finishes
 * when this dialog is destroyed. The registration is kept in a static field shared by all
 * instances.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.melrarix.base.BaseActivity;

public class MakeVipDialog extends BaseActivity{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.checkVip)
    Button checkVip;
    @BindView(R.id.doVip)
    Button doVip;
    @BindView(R.id.ll_double)
    public LinearLayout llDouble;
    @BindView(R.id.view_vip)
    TextView view_vip;
    @BindView(R.id.vip_title)
    TextView vip_title;
    @BindView(R.id.layout_btn)
    View layout_btn;
    @BindView(R.id.btn_vip)
    Button btnVip;
    /**
     * The caller stored by show(context, true). onDestroy finishes it if it is an Activity.
     * Because the field is static, all instances share it.
     */
    private static Context MyContext;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_make_vip;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        getData();
    }

    private void getData() {
        HttpUtils.getMyVipInformation(new HttpUtils.OnPostFileListener() {
            @Override
            public void onSuccess(String file) {
                // Status 1 shows the end date and hides the button row. Status 2 shows the button
                // row with llDouble and hides btnVip. Any other status shows the past end date,
                // and the button row holds only btnVip.
                String isVip = UserHelper.getIsVip();//会员状态：1会员 2未开通 其他为会员过期
                if ("1".equals(isVip)) {
                    // Html.fromHtml lets the font tag around the end date take effect.
                    title.setText(Html.fromHtml("会员将于<font color='#0e7ddc'>" + UserHelper.getVipEndTime() + "</font>到期"));
                    view_vip.setTextColor(0xffd6a040);
                    vip_title.setText("您的特权");
                    layout_btn.setVisibility(View.GONE);
                } else if ("2".equals(isVip)) {
                    title.setText("您还未开通VIP哦");
                    view_vip.setTextColor(0xff999999);
                    vip_title.setText("VIP享受特权");
                    layout_btn.setVisibility(View.VISIBLE);
                    llDouble.setVisibility(View.VISIBLE);
                    btnVip.setVisibility(View.GONE);
                } else {
                    title.setText(Html.fromHtml("会员已于<font color='#0e7ddc'>" + UserHelper.getVipEndTime() + "</font>到期"));
                    view_vip.setTextColor(0xff999999);
                    vip_title.setText("VIP享受特权");
                    layout_btn.setVisibility(View.VISIBLE);
                    llDouble.setVisibility(View.GONE);
                    btnVip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Makes a touch outside the window finish the dialog. It is set here, before the layout is
     * applied.
     */
    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        setFinishOnTouchOutside(true);
    }

    @OnClick({R.id.doVip, R.id.checkVip,R.id.btn_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // btn_vip and doVip share one path, so whichever purchase control is visible leads to
            // VipBuyActivity.
            case R.id.btn_vip:
            case R.id.doVip:
                VipBuyActivity.invoke(this);
                finish();
                break;
            case R.id.checkVip:
                CheckVipDialog.show(this);
                finish();
                break;
        }
    }
    public static void show(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MakeVipDialog.class);
        context.startActivity(intent);
    }
    /**
     * The context is remembered only when isFinish is true. With false, the call only starts the
     * dialog, like the one-argument show.
     */
    public static void show(Context context,boolean isFinish) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MakeVipDialog.class);
        if (isFinish){
            MyContext=context;
        }
        context.startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Finishes the registered caller when this dialog is destroyed, whether a button or an
        // outside touch closed it. A context that is not an Activity is ignored.
        if (MyContext!=null&&MyContext instanceof Activity){
            ((Activity) MyContext).finish();
        }
    }
}

/*
 * Shows one event's detail, fetched by id, and lets the viewer accept it, call the contact, open
 * its location, report it or open their own events. invoke passes the id through the Intent.
 * initView reads it into mId and calls initDate, whose response fills the views and stores userId,
 * lat, lng and mPhone for the click handlers. order_status picks the layout: awaiting masks the
 * number for non-publishers and shows accept and close buttons, while in progress and completed
 * reveal a tappable number. A successful submit reloads through initDate, so the screen follows
 * the new status.
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.LocationUtils;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.Utils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.RoundImageView;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseBbsActivity;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class HbhzDetailActivity extends BaseBbsActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.image)
    RoundImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.wdsj)
    ImageView wdsj;
    @BindView(R.id.tel_tip)
    TextView tel_tip;
    @BindView(R.id.btn_order_status)
    TextView btn_order_status;

    @BindView(R.id.btn_call)
    TextView btn_call;
    @BindView(R.id.btn_close)
    TextView btn_close;
    /**
     * Set once in initView from the launching Intent and used by the detail request, the report
     * screen and submit.
     */
    private String mId;
    /**
     * userId, lat, lng and mPhone stay null until a detail response with result 1 arrives; the
     * click handlers read whatever the last response stored.
     */
    private String userId;
    private String lat;
    private String lng;
    private String mPhone;

    /**
     * The id goes into the Intent before it is checked; an id of "-200" only shows a short notice
     * and never starts the screen.
     */
    public static void invoke(Context context, String id) {
        Intent intent = new Intent(context, HbhzDetailActivity.class);
        intent.putExtra("id", id);
        if ("-200".equals(id)) {
            CommonUtils.showShort(context, "当前推荐未设置");
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        topbar.setTitle("事件详情");
        topbar.setRightImage(R.mipmap.icon_jubao);
        // Without an id there is nothing to report, so the tap is ignored; otherwise the report
        // screen gets type "5" with the event id as strvalue.
        topbar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View v) {
                if (TextUtils.isEmpty(mId)) {
                    return;
                }
                Intent intent = new Intent(HbhzDetailActivity.this, JubaoActivity.class);
                intent.putExtra("type", "5");
                intent.putExtra("strvalue", mId);
                startActivity(intent);
            }
        });
        initDate();
    }

    void initDate() {
        // The loading dialog is dismissed in onSuccess before the result check, so a result other
        // than 1 still clears it but leaves every view unchanged.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mId);
        Http.post("http://api.edu-app.example:10000/api/public/get_hbhz_detail", params, new BeanCallback<HbhzObjBeen>(HbhzObjBeen.class) {
            @Override
            public void onSuccess(HbhzObjBeen response, Call call, Response r) {
                dismissLoadingDialog();
                if (response.result != 1) {
                    return;
                }
                ImageLoaderGlide.setImage(mContext, response.getData().getImage(), image);
                title.setText(response.getData().getTitle());
                address.setText(response.getData().getAddress());
                distance.setText(response.getData().getDistance());
                content.setText(response.getData().getContent());
                userId = response.getData().getUserid();
                username.setText(response.getData().getUsername());
                lat = response.getData().getLat();
                lng = response.getData().getLng();
                mPhone = response.getData().getTel();

                // Status strings map as "0" awaiting, "1" in progress and "2" completed; any other
                // value gets the same layout as "0".
                if ("0".equals(response.getData().getOrder_status())) {//待接收
                    // Only the publisher sees the full number
                    if (userId.equals(UserHelper.getUserId())) {
                        tel.setText(response.getData().getTel());
                    } else {
                        tel.setText("***********");
                    }
                    // The hint says the receiver can see the number, which matches the in-progress
                    // branch revealing it once the event is accepted.
                    tel_tip.setText("（接收方可查看）");
                    btn_call.setVisibility(View.VISIBLE);
                    btn_close.setVisibility(View.VISIBLE);
                    btn_order_status.setVisibility(View.GONE);
                } else if ("1".equals(response.getData().getOrder_status())) {//进行中
                    // Call listeners are attached only in states "1" and "2", so tapping the
                    // number while awaiting does nothing; once attached they stay, since nothing
                    // here removes them.
                    initCall();
                    tel.setText(response.getData().getTel());
                    tel_tip.setText("（点击拨打）");
                    btn_order_status.setVisibility(View.VISIBLE);
                    btn_order_status.setText("事件进行中");
                    btn_call.setVisibility(View.GONE);
                    btn_close.setVisibility(View.GONE);
                } else if ("2".equals(response.getData().getOrder_status())) {//已完成
                    initCall();
                    tel.setText(response.getData().getTel());
                    tel_tip.setText("（点击拨打）");
                    btn_order_status.setVisibility(View.VISIBLE);
                    btn_order_status.setText("事件已完成");
                    btn_call.setVisibility(View.GONE);
                    btn_close.setVisibility(View.GONE);
                } else {
                    // Only the publisher sees the full number
                    if (userId.equals(UserHelper.getUserId())) {
                        tel.setText(response.getData().getTel());
                    } else {
                        tel.setText("***********");
                    }
                    tel_tip.setText("（接收方可查看）");
                    btn_call.setVisibility(View.VISIBLE);
                    btn_close.setVisibility(View.VISIBLE);
                    btn_order_status.setVisibility(View.GONE);
                }


            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hbhz_detail;

    }


    /**
     * Makes both the number and its hint open the call confirmation; a repeat call just replaces
     * the same listeners.
     */
    void initCall() {
        tel_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call();
            }
        });
        tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call();
            }
        });
    }

    /**
     * Handles the four views wired in HbhzDetailActivity_ViewBinding; click_distance has no field
     * here and is bound only to this method.
     */
    @OnClick({R.id.wdsj, R.id.click_distance, R.id.btn_call, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wdsj:
                HbhzMyEventActivity.invoke(HbhzDetailActivity.this);
                break;
            case R.id.click_distance:
                new NoticeDialog.NoticeDialogBuilder(HbhzDetailActivity.this).setNoticeTxt("将要为您跳转到百度地图，是否继续？")
                        .setOkListener(new NoticeDialog.OnDialogClickListener() {

                            @Override
                            public void onClick(Dialog dialog, Activity context, View view) {
                                // Passes lng before lat, both from the last detail response.
                                LocationUtils.goAddress(HbhzDetailActivity.this, lng, lat);
                                dialog.dismiss();
                            }
                        })
                        .build().show();
                break;
            case R.id.btn_call:
                // The publisher is told they cannot accept their own event; any other viewer must
                // confirm before submit sends the request.
                if (userId.equals(UserHelper.getUserId())) {
                    ToastUtil.toast(this, "您不能接收自己发布的事件");
                } else {
                    new NoticeDialog.NoticeDialogBuilder(HbhzDetailActivity.this)
                            .setTitle("温馨提示")
                            .setNoticeTxt("您是否确认接单?")
                            .setOkListener(new NoticeDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, Activity context, View view) {
                                    // The confirmation is closed before submit opens its loading
                                    // dialog and starts the request.
                                    dialog.dismiss();
                                    submit(mId);
                                }
                            }).build().show();
                }
                break;
            case R.id.btn_close:
                // Close only finishes the activity; no request is sent.
                finish();
                break;
        }
    }

    void call() {
        new NoticeDialog.NoticeDialogBuilder(HbhzDetailActivity.this)
                .setTitle("温馨提示")
                .setNoticeTxt("您是否要拨打电话?")
                .setOkListener(new NoticeDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, Activity context, View view) {
                        // mPhone holds the unmasked number from the response, whatever tel
                        // currently displays.
                        Utils.callPhone(HbhzDetailActivity.this, mPhone);
                        dialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * Sends the accept request for id. With result 1 it shows msg only when status is 0, then
     * reloads the detail so the buttons and number follow the new order_status. Any other result
     * shows msg and leaves the screen unchanged.
     */
    public void submit(String id) {

        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        Http.post("http://api.edu-app.example:10000/api/public/hbhz_order_submit", params, new BeanCallback<BaseBeen>(BaseBeen.class) {
            @Override
            public void onSuccess(BaseBeen response, Call call, Response r) {
                dismissLoadingDialog();
                if (response.result == 1) {
                    if (response.status == 0) {
                        CommonUtils.showShort(HbhzDetailActivity.this, response.msg);
                    }
                    initDate();
                } else {
                    CommonUtils.showShort(HbhzDetailActivity.this, response.msg);
                }
            }
        });

    }
}

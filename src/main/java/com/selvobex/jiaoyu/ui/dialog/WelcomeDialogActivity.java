/*
 * Shows a full-screen welcome window with local service details for the user's city. initView
 * picks coordinates either from a fresh device location fix or by geocoding the city passed to
 * show, and hands them to getData. getData posts the coordinates to a promotion endpoint and, on a
 * result of 1, fills the labels, loads returned HTML into the web view and stores the service
 * point's coordinates. Tapping the address label asks for confirmation and then opens a map at
 * those stored coordinates; the close controls finish the activity.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.CityPromo;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.utils.ButtonUtils;
import com.selvobex.jiaoyu.utils.LocationUtils;
import com.selvobex.jiaoyu.utils.NoticeStrHintUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;
import com.netease.nim.avchatkit.teamavchat.utils.NoticeDialog;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class WelcomeDialogActivity extends BaseActivity {

    @BindView(R.id.mLinearLayout1)
    RelativeLayout mLinearLayout1;
    @BindView(R.id.mRightLinearLayout)
    LinearLayout mRightLinearLayout;
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.mMyCityTv)
    TextView mMyCityTv;
    @BindView(R.id.mServiceAreaTv)
    TextView mServiceAreaTv;
    @BindView(R.id.mAreaTv)
    TextView mAreaTv;
    @BindView(R.id.mQuantityTv)
    TextView mQuantityTv;
    @BindView(R.id.mOnlineUsersTv)
    TextView mOnlineUsersTv;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.welcomeTxt)
    TextView welcomeTxt;
    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;
    @BindView(R.id.mConfirmIv)
    ImageView mConfirmIv;

    public static void show(Context context, String city) {
        // Nothing opens for a null or empty city, so initView can rely on the extra being set when
        // launched from here.
        if (StringUtil.isEmpty(city)) return;
        Intent intent = new Intent(context, WelcomeDialogActivity.class);
        intent.putExtra("city", city);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void doAfterLayout() {
        // Stretches the window to full screen after the layout is set, so the window style's
        // default size is replaced.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // A touch outside the content area finishes the activity like the close buttons.
        setFinishOnTouchOutside(true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Uses a shared title text when one is set; otherwise the layout's default title stays.
        if (!StringUtil.isEmpty(NoticeStrHintUtils.BTJS)) {
            mTitle.setText(NoticeStrHintUtils.BTJS);
        }
        String city = getIntent().getStringExtra("city");
        String locationCity = UserHelper.getLocationCity();

        // The device fix is used when either name is missing or one contains the other, e.g. city
        // "Xi" with stored location "Xi City" matches; otherwise the passed city is geocoded.
        if (city == null || locationCity == null
                || locationCity.contains(city)
                || city.contains(locationCity)
                ) {
            LocationUtils.initLocationOption(mContext, new LocationUtils.OnLocationResultListener() {
                @Override
                public void onSuccess(BDLocation location) {
                    // getData takes latitude first; latLng is set only after the request is sent,
                    // so it stays null until a fix arrives.
                    getData(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                    latLng = new LatLng(location.getLatitude(), location.getLongitude());
                }

                @Override
                public void onAddressResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                }
            });
            // Returns so the geocoding path below runs only when the passed city differs from the
            // stored location.
            return;
        }

        // The callback gives longitude before latitude, hence the swapped order passed to getData.
        LocationUtils.getLatLngFromAddressNet(city, city, new LocationUtils.OnGetLatLngFromAddressListener() {
            @Override
            public void onSuccess(String lng, String lat) {
                getData(lat, lng);
                // parseDouble throws if the geocoder returns non-numeric text.
                latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            }
        });


    }

    /**
     * Service point coordinates from the last successful response; they stay null until one
     * arrives, and the address click passes them on as they are.
     */
    private String agent_lat, agent_lng;

    private void getData(String lat, String lng) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        Http.post("http://api.promo-service.example:10000/api/public/get_city_promo", map,
                new BeanCallback<CityPromo>(CityPromo.class) {
            @Override
            public void onSuccess(CityPromo response, Call call, Response res) {
                // Any result other than 1 leaves every label at its layout default.
                if (response.result != 1) return;

                CityPromo.DataBean dataBean = response.getData();
                String city = dataBean.getCity();
                String cityCode = dataBean.getCity_code();
                String agentName = dataBean.getAgent_name();
                String agentAddress = dataBean.getAgent_address();
                String content = dataBean.getContent();
                String sum = dataBean.getTeacher_sum();
                String online = dataBean.getTeacher_online();

                agent_lat = dataBean.getAgent_lat();
                agent_lng = dataBean.getAgent_lng();

                mMyCityTv.setText("您现在的位置是" + city + "！");
                mServiceAreaTv.setText(agentName);
                mAreaTv.setText(agentAddress);
                mQuantityTv.setText(sum + "人");
                mOnlineUsersTv.setText("(" + online + "人在线)");

                // A null base URL loads the returned HTML as inline data, decoded as UTF-8.
                mWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", "UTF-8", null);

                welcomeTxt.setText("欢迎来到美丽的" + dataBean.getDistrict());
            }
        });
    }

    /**
     * Opens the map at latLng, which holds the coordinates chosen in initView, then closes the
     * notice dialog; goMapLocation takes longitude before latitude.
     */
    private class MapLocationClickListener implements NoticeDialog.OnDialogClickListener {

        @Override
        public void onClick(Dialog dialog, Activity activity, View view) {
            LocationUtils.goMapLocation(WelcomeDialogActivity.this, String.valueOf(latLng.longitude),
                    String.valueOf(latLng.latitude));
            dialog.dismiss();
        }
    }

    /**
     * Coordinates found in initView, set from the location or geocode callback and null before
     * either returns.
     */
    LatLng latLng;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_dialog;
    }

    @OnClick({R.id.mConfirmIv, R.id.mAreaTv, R.id.mRightLinearLayout, R.id.mCloseDialogIv, R.id.mOnlineUsersTv})
    public void onViewClicked(View view) {
        // Taps that follow another too closely are ignored for every control, per ButtonUtils.
        if (ButtonUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.mConfirmIv:
            case R.id.mRightLinearLayout:
            case R.id.mCloseDialogIv:
                // The three close controls share one branch; mOnlineUsersTv is bound here but has
                // no case, so tapping it does nothing.
                finish();
                break;
            case R.id.mAreaTv:
                // Asks before leaving the app; on OK it opens the map at the service point from
                // the last response, passed longitude first, and dismisses the notice.
                new NoticeDialog.NoticeDialogBuilder(WelcomeDialogActivity.this).
                        setNoticeTxt("将要为您跳转到百度地图，是否继续？")
                        .setOkListener(new NoticeDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, Activity activity, View view) {
                                LocationUtils.goAddress(WelcomeDialogActivity.this, agent_lng, agent_lat);
                                dialog.dismiss();
                            }
                        })
                        .build().show();

                break;
        }
    }
}

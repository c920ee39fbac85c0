/*
 * Screen that, once initialized, asks the server whether a newer build exists and, when the answer
 * has result 1, hands the returned APK URL, title and content to UpdateAppUtils along with a
 * dialog style and an update configuration. The request carries the installed version code and the
 * platform name as form parameters. Pressing back posts an ActivityCloseAllEvent on the default
 * EventBus and then ends the process.
 */
package com.selvobex.jiaoyu.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.UpdateBean;
import com.selvobex.jiaoyu.event.ActivityCloseAllEvent;
import com.selvobex.jiaoyu.utils.APKVersionCodeUtils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import model.UiConfig;
import model.UpdateConfig;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import update.UpdateAppUtils;

public class CloseActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_close;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        getIsUpdate();

    }

    private void getIsUpdate() {
        // The version code is sent as a string, so version code 12 goes out as the parameter "12".
        int version = APKVersionCodeUtils.getVersionCode(CloseActivity.this);
        HashMap<String, String> params = new HashMap<>();
        params.put("version", "" + version);
        params.put("device", "android");
        Http.post("http://api.example:10000/api/public/get_app_version", params, new BeanCallback<UpdateBean>(UpdateBean.class) {
            @Override
            public void onSuccess(UpdateBean beans, Call call, Response response) {
                // Only result == 1 leads to the update dialog; any other value leaves the screen
                // unchanged, and only onSuccess is overridden in this callback.
                if (beans.result == 1) {
                    UpdateBean.DataBean dataBean = beans.getData();

                    Integer.parseInt(dataBean.getVersion());
                    dataBean.getName();
                    dataBean.getIs_must_update();

                    //设置高度自定义的UI Type 所需的资源文件
                    UiConfig uiConfig = new UiConfig();
                    uiConfig.setUiType("PLENTIFUL");
                    uiConfig.setCancelBtnText("下次再说");
                    uiConfig.setUpdateLogoImgRes(R.mipmap.icon_logo);
                    uiConfig.setTitleTextSize(18);
                    uiConfig.setTitleTextColor(Color.BLACK);
                    uiConfig.setContentTextColor(Color.parseColor("#017DE3"));
                    uiConfig.setUpdateBtnBgRes(R.drawable.btn_update_version);

                    UpdateConfig updateConfig = new UpdateConfig();
                    // Configured as a forced update, with Wi-Fi checking on and a progress
                    // notification that uses the app logo.
                    updateConfig.setForce(true);
                    updateConfig.setDebug(false);
                    updateConfig.setCheckWifi(true);
                    updateConfig.setShowNotification(true);
                    updateConfig.setNotifyImgRes(R.mipmap.icon_logo);

                    // update() uses both configs built above, so they must be complete before this
                    // chain runs; the text and APK location come straight from the server's data.
                    UpdateAppUtils
                            .getInstance()
                            .apkUrl(dataBean.getUrl())
                            .updateTitle(dataBean.getTitle())
                            .updateContent(dataBean.getContent())
                            .updateConfig(updateConfig)
                            .uiConfig(uiConfig)
                            .update();
                }

            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // The close-all event is posted before System.exit(0) ends the process, so leaving this
        // screen with back quits the app instead of returning to an earlier screen.
        EventBus.getDefault().post(new ActivityCloseAllEvent());
        System.exit(0);
    }
}

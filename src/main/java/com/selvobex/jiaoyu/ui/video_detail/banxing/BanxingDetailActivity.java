/*
 * Shows the details of one class offering. invoke starts the screen with an id extra, and initView
 * sets the title, reads that id and posts it to the server. The reply fills in the image, name,
 * description, price and phone number. The phone number is kept in tel for the call button, and
 * the sign-up button is disabled when the returned status is "1". The id must be read before
 * getData runs, because both the request and the sign-up screen use it.
 */
package com.selvobex.jiaoyu.ui.video_detail.banxing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.baoming.RegistrationClassActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.been.BanxingDetails;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.utils.Utils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class BanxingDetailActivity extends BaseActivity {
    /**
     * Extra key shared by invoke and initExtra; if they used different strings, the id would
     * arrive as null.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.mTvtitle)
    TextView mTvtitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_call)
    Button btnCall;
    @BindView(R.id.btn_baoming)
    Button btnBaoming;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Class id from the launching intent; it is sent as class_id in the request and passed on to
     * the sign-up screen.
     */
    private String id;
    /**
     * Phone number from the last successful response; it stays null until one arrives, so the call
     * button does nothing before then.
     */
    private String tel;

    @Override
    protected void setStatusBar() {
        // Tints the status bar and moves topbar down below it; init applies the settings.
        mImmersionBar = ImmersionBar.with(this)
                .titleBarMarginTop(topbar)
                .statusBarColor(R.color.colorPrimaryDark);
        mImmersionBar.init();
    }

    /**
     * Callers should start this screen through here so that the extra key matches the one
     * initExtra reads.
     */
    public static void invoke(Context context, String id) {
        Intent intent = new Intent(context, BanxingDetailActivity.class);
        intent.putExtra(BanxingDetailActivity.EXTRA_ID, id);
        context.startActivity(intent);
    }

    private void initExtra() {
        id = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banxing_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("班型详情");
        initExtra();
        getData();
    }

    private void getData() {
        // With id "42", the request body holds the single pair class_id=42.
        HashMap<String, String> map = new HashMap<>();
        map.put("class_id", id);
        Http.post("http://api.app.example:10000/api/nearby/class_detail", map, new BeanCallback<BanxingDetails>(BanxingDetails.class) {
            @Override
            public void onSuccess(BanxingDetails bean, Call call, Response response) {
                // Only a result of 1 updates the screen; any other value leaves the views as laid
                // out and tel unset.
                switch (bean.result) {
                    case 1:
                        BanxingDetails.DataBean data = bean.getData();
                        ImageLoaderGlide.setImage(BanxingDetailActivity.this, data.getImage(), ivPic);
                        mTvtitle.setText(data.getName());
                        tvContent.setText(data.getContent());
                        // With a price of 120, the label reads "￥ 120".
                        tvMoney.setText("￥ " + data.getPrice());
                        tel = data.getTel();
                        // Status "1" disables the button and changes its label; any other value,
                        // including null, re-enables it with the sign-up label.
                        if ("1".equals(data.status)) {
                            btnBaoming.setClickable(false);
                            btnBaoming.setEnabled(false);
                            btnBaoming.setText("已报名");
                        } else {
                            btnBaoming.setClickable(true);
                            btnBaoming.setEnabled(true);
                            btnBaoming.setText("我要报名");
                        }

                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_call, R.id.btn_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_call:
                // Skips dialing when no number has arrived yet or when the server sent an empty
                // one.
                if (tel != null && !tel.equals("")) {
                    Utils.callPhone(this, tel);
                }
                break;
            case R.id.btn_baoming:
                // Opens the sign-up screen for the same class id; reaching it depends on the
                // button's enabled state set in getData.
                RegistrationClassActivity.invoke(this, id);
                break;
        }
    }
}

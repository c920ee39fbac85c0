/*
 * Shows the cooperation terms in a WebView and lets the screen close only after the user has
 * ticked a box. Taps on the box flip isCheck and swap its image, and submit either finishes the
 * screen or shows a toast.
 */
package com.selvobex.jiaoyu.ui.mine.cooperation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.PrivacyUtils;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

public class CooperationAgreementActivity extends BaseActivity{
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.checkBox)
    LinearLayout checkBox;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Tick state mirrored by img; it starts unticked on every launch, so submit is refused until
     * the box has been tapped an odd number of times.
     */
    private boolean isCheck = false;
    /**
     * Starts the screen without extras; the caller gets no result back when it closes.
     */
    public static void invoke(Context context){
        Intent intent=new Intent(context,CooperationAgreementActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperation_agreement;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("机构入驻条款");
        // PrivacyUtils.setData receives the key "join" and this WebView; the screen loads no
        // content itself.
        PrivacyUtils.setData("join", webView);
    }

    @OnClick({R.id.checkBox, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkBox:
                isCheck = !isCheck;
                if (isCheck) {
                    img.setImageResource(R.mipmap.select);
                } else {
                    img.setImageResource(R.mipmap.select_gray);
                }
                break;
            case R.id.submit:
                // Closes the screen only once the terms have been ticked.
                if (isCheck) {
                    finish();
                } else {
                    ToastUtil.toast("请先同意协议");
                }
                break;
        }
    }
}

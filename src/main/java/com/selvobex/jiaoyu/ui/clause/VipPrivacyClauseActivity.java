/*
 * Shows the VIP privacy terms. After setting the title, it has PrivacyUtils fill the bound web
 * view with the content stored under the "vip" key.
 */
package com.selvobex.jiaoyu.ui.clause;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.PrivacyUtils;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

public class VipPrivacyClauseActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_privacy_clause;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        topbar.setTitle("VIP权限隐私条款");
        PrivacyUtils.setData("vip", webView);

    }

}

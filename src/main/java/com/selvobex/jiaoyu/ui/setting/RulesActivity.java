/*
 * Shows a title and a web view for the proType and title passed as intent extras, and hands the
 * web view to PrivacyUtils.setData to fill.
 */
package com.selvobex.jiaoyu.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.base.html.WebViewBaseActivity;
import com.selvobex.jiaoyu.utils.PrivacyUtils;
import com.selvobex.jiaoyu.widget.TopBar;
import com.tencent.smtt.sdk.WebView;

public class RulesActivity extends WebViewBaseActivity {

    private String proType;
    private String title;

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.webview)
    WebView webview;


    @Override
    public int getLayoutId() {
        return R.layout.activity_rules;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        proType = getIntent().getStringExtra("proType");
        title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        // initView runs the base class's initWebView before PrivacyUtils.setData receives the web
        // view.
        initWebView();
        PrivacyUtils.setData(proType,webview);
    }

    /**
     * Supplies the bound web view to WebViewBaseActivity.
     */
    @Override
    public WebView getWebView() {
        return webview;
    }

}

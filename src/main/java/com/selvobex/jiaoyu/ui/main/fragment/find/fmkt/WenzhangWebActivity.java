/*
 * Shows an article in a web view. The title, content and id come from intent extras: the title
 * goes to the top bar, and the content is handed with the web view to PrivacyUtils.setKechengData
 * after initWebView. A report icon on the top bar opens JubaoActivity with type "7" and the
 * article id.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.base.html.WebViewBaseActivity;
import com.selvobex.jiaoyu.utils.PrivacyUtils;
import com.selvobex.jiaoyu.widget.TopBar;
import com.tencent.smtt.sdk.WebView;

public class WenzhangWebActivity extends WebViewBaseActivity {
    /**
     * Starts the screen with no extras, so title, content and id arrive null and the report button
     * then does nothing.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, WenzhangWebActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.webview)
    WebView webview;
    private String title;
    private String content;
    private String id;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");


        topBar.setTitle(title);
        topBar.setRightImage(R.mipmap.icon_jubao);
        topBar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View view) {

                // Without an id there is nothing to report, so the tap is ignored.
                if (TextUtils.isEmpty(id))
                    return;
                Intent intent = new Intent(WenzhangWebActivity.this, JubaoActivity.class);
                intent.putExtra("type", "7");
                intent.putExtra("strvalue", id);
                startActivity(intent);
            }
        });

        // initWebView is called before the content is handed to the web view.
        initWebView();
        PrivacyUtils.setKechengData(this, content, webview);

    }

    @Override
    public WebView getWebView() {
        return webview;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rules;
    }

}

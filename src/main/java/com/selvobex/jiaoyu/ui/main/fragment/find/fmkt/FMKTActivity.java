/*
 * Shows one parent-class lesson in a WebView, with a footer that offers purchase or VIP signup
 * when needed. initView reads the classid extra, configures the WebView behind a loading dialog,
 * and calls getData, which posts the classid to the server. parseData then loads the lesson URL
 * and stores the price string and the paid flag. checkUserSel turns the user's VIP status, that
 * price string and the paid flag into the footer's visibility and the price used by the pay
 * button. EventBean events re-run getData, and status 22 also re-runs checkUserSel with the paid
 * flag set to "true".
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.dialog.BuyFmktDialog;
import com.selvobex.jiaoyu.ui.mine.buyvip.VipBuyActivity;
import com.selvobex.jiaoyu.utils.ShareUtils;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMKTActivity extends BaseActivity {


    @BindView(R.id.fmkt_footer_btn_close)
    TextView fmktFooterBtnClose;
    @BindView(R.id.fmkt_footer_btn_pay)
    TextView fmktFooterBtnPay;
    @BindView(R.id.fmkt_footer_btn_vip)
    TextView fmktFooterBtnVip;
    @BindView(R.id.fmkt_footer_layout)
    RelativeLayout fmktFooterLayout;
    @BindView(R.id.fmkt_footer_title)
    TextView fmktFooterTitle;
    @BindView(R.id.webView)
    WebView webview;

    private String url;
    private String classid;
    /**
     * Price passed to BuyFmktDialog. checkUserSel sets it from the part of mPrice that applies to
     * the current user.
     */
    private String mPayPrice;
    /**
     * Comma-separated price pair from the server, VIP price first and non-VIP price second, or
     * "-100". See checkUserSel.
     */
    private String mPrice;
    private String mIsPay;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean event) {
        // Status 22 re-evaluates the footer as if the lesson were bought, and other statuses are
        // ignored here. Because onSucessPay also takes EventBean, every delivered event triggers
        // getData as well.
        switch (event.getStatus()) {
            case 22:
                checkUserSel(UserHelper.getIsVip(), "true");
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarColor(R.color.colorPrimaryDark);
        mImmersionBar.init();
    }

    @OnClick({R.id.fmkt_footer_btn_vip, R.id.fmkt_footer_btn_pay, R.id.fmkt_footer_btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fmkt_footer_btn_vip:
                VipBuyActivity.invoke(mContext);
                break;
            case R.id.fmkt_footer_btn_pay:
                // Opens the purchase dialog with the price that checkUserSel chose for this user
                // and the lesson's classid.
                BuyFmktDialog.show(mContext, mPayPrice, classid);
                break;
            case R.id.fmkt_footer_btn_close:
                finish();
                break;
        }
    }

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.bar_view)
    View barView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fmkt;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the translucent format is in place before any of the
        // base class's creation work.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("课堂详情");
        topbar.setRightImage(R.mipmap.icon_fmkt_share);
        topbar.setOnRightImageClickListener(new TopBar.onRightImageClickListener() {
            @Override
            public void onRightImageClickListener(View view) {
                ShareUtils.share(FMKTActivity.this);

            }
        });

        // classid comes from the launching Intent and is sent with every detail request. It is
        // null if the extra is absent.
        classid = getIntent().getStringExtra("classid");
        initWebView();
        getData();


    }

    /**
     * isvip "1" takes the VIP path, and any other value takes the non-VIP path. Example: with
     * mPrice "5,-1", a VIP gets mPayPrice "5" and sees the pay button with that price unless isPay
     * is "true". A non-VIP gets mPayPrice "-1" and sees only the VIP button.
     */
    private void checkUserSel(String isvip, String isPay) {

        //参数 是不是会员   ，是否购买了

        if ("-100".equals(mPrice)) {
            // "-100" hides the footer for every user, before the string is split.
            fmktFooterLayout.setVisibility(View.GONE);
            return;
        }

        // Index 0 is read for VIP users and index 1 for everyone else, so non-VIP users need a
        // string with both parts.
        String[] price = mPrice.split(",");

        if ("1".equals(isvip))
            //VIP用户
        {
            //VIP不用判断 就只判断能不能观看
            mPayPrice = price[0];

            //如果会员内容也是免费的 就不显示底部View

            if ("0".equals(price[0])) {
                // A VIP price of "0" hides the footer whatever the paid flag says.
                fmktFooterLayout.setVisibility(View.GONE);
                return;
            }

            //如果会员也要花钱买 就判断 用户是查购买了

            if ("true".equals(isPay)) {
                //购买狀態 就不顯示
                fmktFooterLayout.setVisibility(View.GONE);
            } else {
                //未買才顯示

                fmktFooterLayout.setVisibility(View.VISIBLE);
                fmktFooterBtnPay.setVisibility(View.VISIBLE);
                fmktFooterBtnVip.setVisibility(View.GONE);
                fmktFooterTitle.setText("本课程需付费方可阅读全篇：￥" + CommonUtils.toDouble2(price[0]));
            }

        } else {


            //非VIP用户

            mPayPrice = price[1];

            //非VIP不能购买 只显示开通会员

            if ("-1".equals(price[1])) {
                fmktFooterLayout.setVisibility(View.VISIBLE);
                fmktFooterBtnPay.setVisibility(View.GONE);
                fmktFooterBtnVip.setVisibility(View.VISIBLE);
                return;
            }

            //不是VIP 但是是免费的 不显示
            if ("0".equals(price[1])) {
                fmktFooterLayout.setVisibility(View.GONE);
                return;
            }

            //不是VIP 但是买了 不显示
            if ("1".equals(isPay)) {
                // This branch compares isPay with "1", while the VIP branch compares it with
                // "true". parseData passes the server's is_pay value unchanged, and the status-22
                // event passes "true".
                fmktFooterLayout.setVisibility(View.GONE);
            } else {
                //不是VIP ，没买 ，显示
                fmktFooterLayout.setVisibility(View.VISIBLE);
                fmktFooterBtnPay.setVisibility(View.VISIBLE);
                fmktFooterBtnVip.setVisibility(View.GONE);
                fmktFooterTitle.setText("本课程需付费方可阅读全篇：￥" + CommonUtils.toDouble2(price[1]));
            }


        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSucessPay(EventBean eventBean) {
        // Runs for every EventBean delivered, whatever its status. It reloads the lesson detail,
        // which reloads the page and recomputes the footer.
        getData();

    }


    private void initWebView() {
        // The loading dialog shown here is dismissed by getData's callbacks or when the page
        // reaches full progress, whichever comes first.
        showLoadingDialog();

        webview.setDrawingCacheEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDisplayZoomControls(false);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Page progress of 0–100 is scaled to the 0–10000 range that Activity.setProgress
                // takes.
                setProgress(i * 100);
                if (i == 100) {
                    dismissLoadingDialog();
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

        });


    }

    private void getData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("api_url", "http://api.example:10000");
        map.put("classid", classid);


        Http.post("http://api.example:10000/api/public/parent_class_detail", map, new BeanCallback<NextBeen>(NextBeen.class) {
            @Override
            public void onSuccess(NextBeen been, Call call, Response response) {
                // The dialog is dismissed on both success and error, so a failed request does not
                // leave it showing.
                dismissLoadingDialog();
                if (been.result == 1) {
                    parseData(been);
                } else {
                    // Any result other than 1 only shows the server's message. No page is loaded
                    // and the footer is left as it was.
                    ToastUtil.toast(been.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoadingDialog();
            }


        });


    }


    private void parseData(NextBeen been) {

        // The price and the paid flag are kept in fields so that the status-22 event can re-run
        // checkUserSel later without a new request.
        url = been.getData().getUrl();
        mPrice = been.getData().getPrice();
        mIsPay = been.getData().getIs_pay();


        webview.loadUrl(url);


        checkUserSel(UserHelper.getIsVip(), mIsPay);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK so that share flows started from the top bar can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Binds FMKTActivity's views from its layout and wires its VIP, pay and close footer buttons to
 * the activity's onViewClicked through debounced click listeners. Construction looks up each view
 * with ButterKnife's required-view helpers, which throw if an id is absent or the view has the
 * wrong type, and stores the results in the activity's fields. The binding keeps its own
 * references to the three clickable views so that unbind can detach their listeners after clearing
 * the activity's fields. unbind may run only once per binding.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.tencent.smtt.sdk.WebView;

public class FMKTActivity_ViewBinding implements Unbinder {
    private FMKTActivity target;

    private View fmktFooterBtnVipView;
    private View fmktFooterBtnPayView;
    private View fmktFooterBtnCloseView;

    @UiThread
    public FMKTActivity_ViewBinding(FMKTActivity target) {
        // Binding against the window's decor view means the activity's content must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FMKTActivity_ViewBinding(final FMKTActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
        target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
        target.fmktFooterLayout = Utils.findRequiredViewAsType(source, R.id.fmkt_footer_layout, "field 'fmktFooterLayout'", RelativeLayout.class);
        target.fmktFooterTitle = Utils.findRequiredViewAsType(source, R.id.fmkt_footer_title, "field 'fmktFooterTitle'", TextView.class);
        // The same local view is reused for each button: it is looked up once, cast into the typed
        // field, kept for unbind, then given a listener.
        View view = Utils.findRequiredView(source, R.id.fmkt_footer_btn_vip, "field 'fmktFooterBtnVip' and method 'onViewClicked'");
        target.fmktFooterBtnVip = Utils.castView(view, R.id.fmkt_footer_btn_vip, "field 'fmktFooterBtnVip'", TextView.class);
        fmktFooterBtnVipView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled on the main loop, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fmkt_footer_btn_pay, "field 'fmktFooterBtnPay' and method 'onViewClicked'");
        target.fmktFooterBtnPay = Utils.castView(view, R.id.fmkt_footer_btn_pay, "field 'fmktFooterBtnPay'", TextView.class);
        fmktFooterBtnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fmkt_footer_btn_close, "field 'fmktFooterBtnClose' and method 'onViewClicked'");
        target.fmktFooterBtnClose = Utils.castView(view, R.id.fmkt_footer_btn_close, "field 'fmktFooterBtnClose'", TextView.class);
        fmktFooterBtnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FMKTActivity target = this.target;
        // A second unbind fails fast here instead of nulling fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.webview = null;
        target.barView = null;
        target.fmktFooterLayout = null;
        target.fmktFooterTitle = null;
        target.fmktFooterBtnVip = null;
        target.fmktFooterBtnPay = null;
        target.fmktFooterBtnClose = null;

        // Listeners are removed through the saved views rather than through target's fields,
        // because those fields were nulled just above.
        fmktFooterBtnVipView.setOnClickListener(null);
        fmktFooterBtnVipView = null;
        fmktFooterBtnPayView.setOnClickListener(null);
        fmktFooterBtnPayView = null;
        fmktFooterBtnCloseView.setOnClickListener(null);
        fmktFooterBtnCloseView = null;
    }
}

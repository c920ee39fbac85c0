/*
 * Finds the wallet activity's top bar, segment tab layout, view pager and two buttons inside a
 * source view and assigns them to the activity's fields. Clicks on both buttons are routed to the
 * activity's onViewClicked. The binding keeps its own references to the two button views so unbind
 * can still detach their click listeners after the activity fields are cleared.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class TeahcerWalletActivity_ViewBinding implements Unbinder {
    private TeahcerWalletActivity target;

    /**
     * Kept apart from the activity fields because unbind nulls those first and still needs these
     * views to remove the listeners.
     */
    private View rechargeView;
    private View cashView;

    @UiThread
    public TeahcerWalletActivity_ViewBinding(TeahcerWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeahcerWalletActivity_ViewBinding(final TeahcerWalletActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SegmentTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
        target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", Button.class);
        rechargeView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap opens the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash, "field 'cash' and method 'onViewClicked'");
        target.cash = Utils.castView(view, R.id.cash, "field 'cash'", Button.class);
        cashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeahcerWalletActivity target = this.target;
        // A second unbind finds target null and throws, so each binding is released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.recharge = null;
        target.cash = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        cashView.setOnClickListener(null);
        cashView = null;
    }
}

/*
 * Connects BanxingDetailActivity's annotated fields to views in its layout and routes clicks on
 * the call and sign-up buttons to onViewClicked. The constructor looks up each view by id, and
 * unbind reverses this by nulling the fields and removing the two listeners. The two button views
 * are kept in their own fields so unbind can still reach them after the activity's references are
 * cleared. unbind may run only once.
 */
package com.selvobex.jiaoyu.ui.video_detail.banxing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class BanxingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private BanxingDetailActivity target;

    /**
     * Call button, kept so that unbind can remove its listener.
     */
    private View view2131296437;
    /**
     * Sign-up button, kept for the same reason.
     */
    private View view2131296436;

    @UiThread
    public BanxingDetailActivity_ViewBinding(BanxingDetailActivity target) {
        // Without an explicit root, the window's decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BanxingDetailActivity_ViewBinding(final BanxingDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field when the id is missing or the view has
        // a different type.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.mTvtitle, "field 'mTvtitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Buttons are first fetched as plain views so that one reference serves both the field and
        // the listener.
        view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
        target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", Button.class);
        view2131296437 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_baoming, "field 'btnBaoming' and method 'onViewClicked'");
        target.btnBaoming = Utils.castView(view, R.id.btn_baoming, "field 'btnBaoming'", Button.class);
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BanxingDetailActivity target = this.target;
        // A second call throws here, before it can touch the already cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.ivPic = null;
        target.mTvtitle = null;
        target.tvMoney = null;
        target.btnCall = null;
        target.btnBaoming = null;
        target.rlBottom = null;
        target.tvContent = null;

        // Removing the listeners drops their references to the activity.
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
    }
}

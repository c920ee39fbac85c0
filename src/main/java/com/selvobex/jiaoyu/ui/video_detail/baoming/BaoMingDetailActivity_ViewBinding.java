/*
 * Binds BaoMingDetailActivity's top bar, count label and sign-up button to its layout, and sends
 * clicks on the label and the button to onViewClicked. Both clickable views are kept in fields so
 * unbind can detach their listeners after clearing the activity's references. Binding must happen
 * after the layout is set, and unbind may be called only once.
 */
package com.selvobex.jiaoyu.ui.video_detail.baoming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;

public class BaoMingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind is detected through it.
     */
    private BaoMingDetailActivity target;

    /**
     * Count label, stored so that unbind can remove its listener.
     */
    private View view2131297737;
    private View view2131296436;

    @UiThread
    public BaoMingDetailActivity_ViewBinding(BaoMingDetailActivity target) {
        // Searches the window's decor view when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaoMingDetailActivity_ViewBinding(final BaoMingDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        // tvCount is looked up as a plain view first because it needs both a field and a click
        // listener; a missing or mistyped view fails with the field named in the message.
        view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onViewClicked'");
        target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        view2131297737 = view;
        // Clicks on the label pass through the debouncing listener, which filters rapid repeats.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        BaoMingDetailActivity target = this.target;
        // Throws on a repeat call rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.tvCount = null;
        target.btnBaoming = null;

        // Detaching the listeners releases their hold on the activity.
        view2131297737.setOnClickListener(null);
        view2131297737 = null;
        view2131296436.setOnClickListener(null);
        view2131296436 = null;
    }
}

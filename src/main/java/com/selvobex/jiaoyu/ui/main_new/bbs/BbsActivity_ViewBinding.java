/*
 * Connects BbsActivity's annotated fields and its header click handler to views in the activity's
 * layout. The constructor looks up each required view by id and casts it to the field's type. For
 * the three header views it also installs a debouncing click listener that forwards to
 * onViewClicked, and it keeps each of those views in a field so unbind can detach its listener.
 * unbind clears the activity's view fields and these listeners once; a second call throws.
 */
package com.selvobex.jiaoyu.ui.main_new.bbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.youth.banner.Banner;

public class BbsActivity_ViewBinding implements Unbinder {
    private BbsActivity target;

    private View view2131296752;
    private View view2131296754;
    private View view2131296753;

    @UiThread
    public BbsActivity_ViewBinding(BbsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BbsActivity_ViewBinding(final BbsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent; the description
        // string names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.header_layout_back, "field 'header_layout_back' and method 'onViewClicked'");
        target.header_layout_back = Utils.castView(view, R.id.header_layout_back, "field 'header_layout_back'", ImageView.class);
        view2131296752 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has moved past the
        // current one, so a fast double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_layout_edit, "field 'header_layout_edit' and method 'onViewClicked'");
        target.header_layout_edit = Utils.castView(view, R.id.header_layout_edit, "field 'header_layout_edit'", EditText.class);
        view2131296754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_layout_btn_search, "field 'header_layout_btn_search' and method 'onViewClicked'");
        target.header_layout_btn_search = Utils.castView(view, R.id.header_layout_btn_search, "field 'header_layout_btn_search'", TextView.class);
        view2131296753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views have no click handler, so only their fields are assigned.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before anything else, so a second unbind fails
        // fast with IllegalStateException instead of touching cleared views.
        BbsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_layout_back = null;
        target.header_layout_edit = null;
        target.header_layout_btn_search = null;
        target.tablayout = null;
        target.viewpager = null;
        target.banner = null;

        // Removing the listeners means these views no longer hold the anonymous listeners that
        // point back at the activity.
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296754.setOnClickListener(null);
        view2131296754 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
    }
}

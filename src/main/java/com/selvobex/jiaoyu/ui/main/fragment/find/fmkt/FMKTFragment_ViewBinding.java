/*
 * Binds FMKTFragment's thirteen view fields from a view that holds the fragment's layout, and
 * clears them again on unbind. Each lookup uses ButterKnife's required-view helper, which throws
 * when the id is missing or the view is not of the expected class, so the layout must contain all
 * thirteen ids. No click listeners are attached here; the fragment sets its own in initView.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.fmkt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FMKTFragment_ViewBinding implements Unbinder {
    private FMKTFragment target;

    @UiThread
    public FMKTFragment_ViewBinding(FMKTFragment target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
        target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'tvBannerNum'", TextView.class);
        target.goDetail = Utils.findRequiredViewAsType(source, R.id.goDetail, "field 'goDetail'", ImageView.class);
        target.no2 = Utils.findRequiredViewAsType(source, R.id.no_2, "field 'no2'", CardView.class);
        target.videoParent = Utils.findRequiredViewAsType(source, R.id.videoParent, "field 'videoParent'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRadio1 = Utils.findRequiredViewAsType(source, R.id.mRadio1, "field 'mRadio1'", RadioButton.class);
        target.mRadio2 = Utils.findRequiredViewAsType(source, R.id.mRadio2, "field 'mRadio2'", RadioButton.class);
        target.mRadio3 = Utils.findRequiredViewAsType(source, R.id.mRadio3, "field 'mRadio3'", RadioButton.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", RadioGroup.class);
        target.zhiboy = Utils.findRequiredViewAsType(source, R.id.zhiboy, "field 'zhiboy'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FMKTFragment target = this.target;
        // Calling unbind twice throws instead of silently nulling an already released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so code running after unbind must not
        // use them.
        target.img = null;
        target.tvBannerTitle = null;
        target.tvBannerNum = null;
        target.goDetail = null;
        target.no2 = null;
        target.videoParent = null;
        target.recycler = null;
        target.mSmartRefreshLayout = null;
        target.mRadio1 = null;
        target.mRadio2 = null;
        target.mRadio3 = null;
        target.mTabLayout = null;
        target.zhiboy = null;
    }
}

/*
 * Connects a ReplayMatchActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also sends clicks on the three category buttons to
 * the activity's onViewClicked. The three button views are kept here so that unbind can detach
 * their listeners and clear every field the constructor set. unbind may run only once after
 * binding.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplayMatchActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private ReplayMatchActivity target;

    /**
     * Kept only so unbind can remove the listener attached in the constructor. The other views
     * carry no listener, so no reference to them is needed here.
     */
    private View sportsRadioButtonView;
    private View artRadioButtonView;
    private View cultureRadioButtonView;

    @UiThread
    public ReplayMatchActivity_ViewBinding(ReplayMatchActivity target) {
        // Uses the window's decor view as the search root, so each id below must exist somewhere
        // in the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplayMatchActivity_ViewBinding(final ReplayMatchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is missing. The quoted
        // text names the field in that error message.
        target.barView = Utils.findRequiredView(source, R.id.bar_view, "field 'barView'");
        target.goDetail = Utils.findRequiredViewAsType(source, R.id.goDetail, "field 'goDetail'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", TopBar.class);
        target.video_title=Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
        // The field name and the layout id differ here: the player is looked up under R.id.player.
        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'detailPlayer'", MyVideoStandard.class);
        target.layout_top = Utils.findRequiredView(source, R.id.layout_top, "field 'layout_top'");

        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_mSportsRadioButton, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_mArtRadioButton, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_mCultureRadioButton, "field 'tv3'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_mSportsRadioButton, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_mArtRadioButton, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_mCultureRadioButton, "field 'iv3'", ImageView.class);
        // One local variable is reused for all three buttons. Each button is copied into its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.mSportsRadioButton, "method 'onViewClicked'");
        sportsRadioButtonView = view;
        // The debouncing listener ignores repeat clicks that arrive before the main thread has
        // re-enabled clicks, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three buttons share this handler, and the activity tells them apart by the
                // clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mArtRadioButton, "method 'onViewClicked'");
        artRadioButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCultureRadioButton, "method 'onViewClicked'");
        cultureRadioButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplayMatchActivity target = this.target;
        // The target is cleared before the fields, so a repeated call fails here instead of
        // touching the fields of an already unbound activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barView = null;
        target.goDetail = null;
        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mTopBar = null;

        target.video_title = null;
        target.detailPlayer = null;
        target.layout_top = null;

        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        // Each listener is removed before its reference is dropped, so the button no longer holds
        // a callback into the activity.
        sportsRadioButtonView.setOnClickListener(null);
        sportsRadioButtonView = null;
        artRadioButtonView.setOnClickListener(null);
        artRadioButtonView = null;
        cultureRadioButtonView.setOnClickListener(null);
        cultureRadioButtonView = null;
    }
}

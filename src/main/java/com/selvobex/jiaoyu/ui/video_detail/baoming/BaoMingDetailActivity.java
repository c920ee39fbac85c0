/*
 * Shows a sign-up screen for an event. invoke passes an id in the intent, initView sets the title
 * and reads the id, and onViewClicked handles taps. The count label only shows a toast, while the
 * sign-up button opens the event details screen for the same id. No data is loaded here.
 */
package com.selvobex.jiaoyu.ui.video_detail.baoming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.utils.ToastUtils;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

public class BaoMingDetailActivity extends BaseActivity {
    /**
     * Extra key shared by invoke and initExtra.
     */
    private static final String EXTRA_ID = "EXTRA_ID";

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_baoming)
    Button btnBaoming;

    /**
     * Event id from the intent; it is null if the screen was started without the extra.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoming_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // topbar must already be bound when this runs; the id is read here so it is set before any
        // click.
        topbar.setTitle("赛点");
        initExtra();
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar and moves topbar below it.
        mImmersionBar = ImmersionBar.with(this)
                .titleBarMarginTop(topbar)
                .statusBarColor(R.color.colorPrimaryDark);
        mImmersionBar.init();
    }

    public static void invoke(Context context, String id) {
        Intent intent = new Intent(context, BaoMingDetailActivity.class);
        intent.putExtra(BaoMingDetailActivity.EXTRA_ID, id);
        context.startActivity(intent);
    }

    private void initExtra() {
        id = getIntent().getStringExtra(EXTRA_ID);
    }

    @OnClick({R.id.tv_count, R.id.btn_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the count label shows a fixed toast and changes nothing else.
            case R.id.tv_count:
                ToastUtils.toast("报名");
                break;
            case R.id.btn_baoming:
                // The details screen is opened with the id read in initExtra.
                ZhiYiEventDetailsActivity.invoke(mContext,id);
                break;
        }
    }
}

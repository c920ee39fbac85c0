/*
 * Shows a full-screen, dialog-style notice that a match has ended. show starts it from a Context.
 * The base activity's layout hooks stretch the window and let outside touches dismiss it. A tap on
 * either the close text or the parent container finishes the screen, and no result is returned.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.melrarix.base.BaseActivity;

/**
 * 赛事结束
 */

public class EndMatchDialogActivity extends BaseActivity {
    @BindView(R.id.mClosed)
    TextView mClosed;
    @BindView(R.id.mParent)
    LinearLayout mParent;

    /**
     * Plain start with no extra flags or data, so the screen has nothing to read from its Intent.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, EndMatchDialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the window's views for mClosed and mParent, so the layout must
        // already be set when this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mClosed, R.id.mParent})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the clicked view's id is never checked.
        finish();
    }

    @Override
    protected void doBeforeLayout() {
        super.doBeforeLayout();
        // A touch outside the window bounds also closes the screen.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void doAfterLayout() {
        // Runs after the layout is in place and stretches the window to fill the screen in both
        // directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_end_match_dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }
}

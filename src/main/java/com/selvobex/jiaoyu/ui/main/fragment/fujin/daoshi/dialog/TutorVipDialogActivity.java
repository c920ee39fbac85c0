/*
 * Dialog-style activity for becoming a VIP tutor member: it supplies its layout through
 * getLayoutId, binds its two views in onCreate and handles both clicks in one method, where the
 * close button finishes the activity.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.melrarix.base.BaseActivity;

public class TutorVipDialogActivity extends BaseActivity {

    @BindView(R.id.mCloseDialogIv)
    ImageView mCloseDialogIv;
    @BindView(R.id.mBecomeVIP)
    TextView mBecomeVIP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind(this) searches the window's decor view, so it must run after the content is set;
        // the annotated fields stay null until it does.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutor_vip_dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @OnClick({R.id.mBecomeVIP, R.id.mCloseDialogIv})
    public void onViewClicked(View view) {
        // One handler serves both ids listed in @OnClick and dispatches on the id of the clicked
        // view.
        switch (view.getId()) {
            case R.id.mBecomeVIP:
                break;
            case R.id.mCloseDialogIv:
                finish();
                break;
        }
    }
}

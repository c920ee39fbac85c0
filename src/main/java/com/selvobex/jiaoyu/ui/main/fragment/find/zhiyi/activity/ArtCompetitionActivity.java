/*
 * Opens a screen titled for reviewing past events, with a black status bar and a top bar bound
 * from its layout. Callers start it through invoke, which passes an id string as an intent extra.
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;

public class ArtCompetitionActivity extends BaseActivity {

    @BindView(R.id.bar_view)
    View barView;
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    /**
     * Intent extra key under which invoke stores the id.
     */
    private final static String VIDEO_ID = "VIDEO_ID";
    private String id;

    /**
     * Starts this screen from any context, carrying the given id as the VIDEO_ID extra.
     */
    public static void invoke(Context context, String id) {
        Intent intent = new Intent(context, ArtCompetitionActivity.class);
        intent.putExtra(VIDEO_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("往期回顾");
    }

    @Override
    protected void setStatusBar() {
        // Uses barView as the status bar placeholder and colours it black; init applies the
        // settings.
        mImmersionBar = ImmersionBar.with(this).statusBarView(barView).statusBarColor(R.color.color_black);
        mImmersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate has run, because the lookup searches the
        // activity's window for the views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_art_competition;
    }
}

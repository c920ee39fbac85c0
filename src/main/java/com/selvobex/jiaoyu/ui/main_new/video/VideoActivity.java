/*
 * Plays one video from a URL passed in through the launching intent, on top of the shared
 * detail-player base class. invoke puts the URL into the intent, and initView reads it back
 * through initExtra. initView then builds the player options, attaches a cover image fetched from
 * the same address and starts playback at once. getGSYVideoOptionBuilder creates the options
 * object, and getOption returns that same instance. Leaving the screen releases every video held
 * by the global video manager.
 */
package com.selvobex.jiaoyu.ui.main_new.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.selvobex.jiaoyu.widget.video.MyGSYVideoOptionBuilder;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;
import com.selvobex.jiaoyu.widget.video.PlayerBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * 视频播放
 */
public class VideoActivity extends PlayerBaseActivityDetail<MyVideoStandard> {

    /**
     * Intent extra key shared by invoke, which writes the URL, and initExtra, which reads it.
     */
    private final static String VIDEO_URL = "VIDEO_URL";

    @BindView(R.id.MyVideoStandard)
    MyVideoStandard MyVideoStandard;
    @BindView(R.id.bar_view)
    View barView;

    // 视频源地址
    private String videoUrl;
    // 视频播放参数
    private MyGSYVideoOptionBuilder gsyVideoOptionBuilder;


    public static void invoke(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(VIDEO_URL, url);
        context.startActivity(intent);
    }

    /**
     * videoUrl stays null when the activity was started without this extra, for example not
     * through invoke.
     */
    private void initExtra() {
        videoUrl = getIntent().getStringExtra(VIDEO_URL);
    }

    @Override
    protected void setStatusBar() {
        // Binds the black status-bar colour to the bar_view placeholder, so the strip above the
        // player is drawn by that view.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarColor(R.color.color_black);
        mImmersionBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @OnClick(R.id.iv_left_back)
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getGSYVideoPlayer returns the bound field, which is null until this bind has run.
        ButterKnife.bind(this);
    }

    @Override
    public MyVideoStandard getGSYVideoPlayer() {
        return MyVideoStandard;
    }

    /**
     * 开始播放
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // initExtra has to run first, because the cover request and setUp below both use videoUrl.
        initExtra();
        initVideo();

        // getGSYVideoOptionBuilder hides the back button, so it is made visible again here, after
        // initVideo.
        MyVideoStandard.getBackButton().setVisibility(View.VISIBLE);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        MyVideoStandard.getBackButton().setVisibility(View.VISIBLE);
        MyVideoStandard.showSurface();
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 封面取视频第 1 秒的帧
        ImageLoaderGlide.setImage(mContext, videoUrl + "?vframe/jpg/offset/1/w/480/h/360", imageView);
        getGSYVideoPlayer().setThumbImageView(imageView);
        // setUp is given true for caching while playing and an empty title; playback then starts
        // without waiting for a tap.
        getGSYVideoPlayer().getCurrentPlayer().setUp(videoUrl, true, "");
        getGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
    }


    @Override
    public MyGSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Each call puts a new builder in the field; getOption returns whichever one was built
        // last, or null if none has been built.
        gsyVideoOptionBuilder = new MyGSYVideoOptionBuilder();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        gsyVideoOptionBuilder
                .setThumbPlay(true)
                .setVideoTitle("")
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setNeedShowWifiTip(false)
                .setRotateWithSystem(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(30)
                .setReleaseWhenLossAudio(false)
                .setCacheWithPlay(true);

        // Hides the title and back button; initView shows the back button again after initVideo.
        MyVideoStandard.getTitleTextView().setVisibility(View.GONE);
        MyVideoStandard.getBackButton().setVisibility(View.GONE);


        return gsyVideoOptionBuilder;
    }

    @Override
    public MyGSYVideoOptionBuilder getOption() {
        return gsyVideoOptionBuilder;
    }

    @Override
    public void clickForFullScreen() {

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }


    //退出播放
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and releases all players held by GSYVideoManager, so
        // playback stops once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
}

/*
 * Landscape video screen that takes its source from one of two intent layouts and runs a frame
 * decoder on it. initExtra picks the URL, plus a cover URL when a "fromActivity" extra is present.
 * It then creates a MediaDecoder for that URL and registers this activity to receive frames in
 * onDecodeFrame. initView builds the player, loads the cover with Glide, sets a start offset and
 * begins playback; tapping the cover restarts the play logic. onDestroy releases every managed
 * video and drops the stored frame.
 */
package com.selvobex.jiaoyu.ui.main_new.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.MediaDecoder;
import com.selvobex.jiaoyu.widget.video.MyGSYVideoOptionBuilder;
import com.selvobex.jiaoyu.widget.video.MyVideoStandardLand;
import com.selvobex.jiaoyu.widget.video.PlayerBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * 视频播放 横向
 */
public class VideoLandscapeActivity extends PlayerBaseActivityDetail<MyVideoStandardLand> implements MediaDecoder.OnMediaDecoderListener {

    private final static String VIDEO_URL = "VIDEO_URL";

    @BindView(R.id.MyVideoStandard)
    MyVideoStandardLand MyVideoStandard;
    @BindView(R.id.bar_view)
    View barView;

    // 视频源地址
    private String videoUrl;
    // 视频播放参数
    private MyGSYVideoOptionBuilder gsyVideoOptionBuilder;

    // 视频封面
    private String videoCover;
    /**
     * Created in initExtra on both paths, with this activity registered as its listener.
     */
    private MediaDecoder mediaDecoder;
    /**
     * Set to 50 in initExtra and passed to setSeekOnStart before playback starts.
     */
    private long seekPosition;
    /**
     * Latest frame delivered by onDecodeFrame; cleared in onDestroy.
     */
    private Bitmap bitmap;

    /**
     * Only puts VIDEO_URL, so screens opened this way take the else branch of initExtra and get no
     * cover URL.
     */
    public static void invoke(Context context, String url) {
        Intent intent = new Intent(context, VideoLandscapeActivity.class);
        intent.putExtra(VIDEO_URL, url);
        context.startActivity(intent);
    }

    private void initExtra() {
        Intent intent = getIntent();
        seekPosition = 50;
        // An intent with fromActivity set reads the "videoUrl" and "videoCover" keys. One built by
        // invoke has no fromActivity, so isEmpty returns true and the else branch runs.
        if (!TextUtils.isEmpty(intent.getStringExtra("fromActivity"))) {
            videoUrl = intent.getStringExtra("videoUrl");
            videoCover = intent.getStringExtra("videoCover");
            // The decoder setup is the same as in the else branch; only where videoUrl comes from
            // differs.
            mediaDecoder = MediaDecoder.create();
            mediaDecoder.setType(MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            mediaDecoder.setDataSource(videoUrl);
            mediaDecoder.setListener(this);
            mediaDecoder.start(3);
        } else {
            // videoCover stays null on this path, so the Glide load in initView gets a null model.
            videoUrl = intent.getStringExtra(VIDEO_URL);
            mediaDecoder = MediaDecoder.create();
            mediaDecoder.setType(MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            mediaDecoder.setDataSource(videoUrl);
            mediaDecoder.setListener(this);
            mediaDecoder.start(3);
        }
    }

    @Override
    protected void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(barView)
                .statusBarColor(R.color.color_black);
        mImmersionBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_land;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MyVideoStandardLand getGSYVideoPlayer() {
        return MyVideoStandard;
    }

    /**
     * 开始播放
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The fullscreen button is made visible before initVideo builds the player options.
        getGSYVideoPlayer().getFullscreenButton().setVisibility(View.VISIBLE);
        initExtra();
        initVideo();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        MyVideoStandard.getBackButton().setVisibility(View.VISIBLE);
        MyVideoStandard.showSurface();
        ImageView imageView = new ImageView(this);
        // The cover comes from the videoCover URL, not from a frame of the video, and is null when
        // the screen was launched through invoke.
        Glide.with(mContext).load(videoCover).into(imageView);
        getGSYVideoPlayer().setThumbImageView(imageView);
        getGSYVideoPlayer().getCurrentPlayer().setUp(videoUrl, true, "");
        // Called after setUp and before startPlayLogic, so playback begins at seekPosition instead
        // of at zero.
        getGSYVideoPlayer().getCurrentPlayer().setSeekOnStart(seekPosition);
        getGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
        // Tapping the cover image calls startPlayLogic again.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGSYVideoPlayer().getCurrentPlayer().startPlayLogic();
            }
        });

        MyVideoStandard.getCurrentPlayer().setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        });
    }


    @Override
    public MyGSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Each call puts a new builder in the field, which getOption then returns.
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
        // Releases all players held by GSYVideoManager after the base teardown.
        GSYVideoManager.releaseAllVideos();
        if (bitmap != null) bitmap = null;
    }

    @Override
    public void onDecodeFrame(Bitmap bitmap) {
        // Keeps a reference only to the newest decoded frame; each call replaces the one before.
        this.bitmap = bitmap;
    }
}

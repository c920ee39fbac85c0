/*
 * A reduced variant of the GSY player with its own layouts, where tapping the thumbnail starts
 * playback and notifies an optional IClickListener. Helpers set the inline background from an
 * image address loaded by Glide, to plain black, or to a placeholder behind the surface. Scale
 * mode and speed are copied into the fullscreen instance and back again, and the fullscreen start
 * button is hidden on both transitions.
 */
package com.selvobex.jiaoyu.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selvobex.jiaoyu.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class MyVideoStandardEmpty extends StandardGSYVideoPlayer {

    private long clickTime = 0;
    private boolean isClick = true;
    private OnClick onClick;
    private RelativeLayout layout_video_normal;
    // Index of the scale mode applied in resolveTypeUI (0..4)
    private int scaleType = GSYVideoType.SCREEN_TYPE_DEFAULT;
    /**
     * Carried between the inline and fullscreen instances only; resolveSpeedUI does not apply it.
     */
    private float speed = 1;
    private boolean isStartPlay;
    private FrameLayout flSurface;
    /**
     * Of these callbacks, only onStartButtonClickListener is called in this class, from the
     * thumbnail click.
     */
    public interface IClickListener {
        void onNextSetButtonClickListener(View v);

        void onStartButtonClickListener(View v);
    }
    public IClickListener clickListener;
    public MyVideoStandardEmpty(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoStandardEmpty(Context context) {
        super(context);
    }

    public MyVideoStandardEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Fullscreen and inline instances use separate layouts. Unlike MyVideoStandard, no static
        // show type is set here.
        if (mIfCurrentIsFullscreen) {
            return R.layout.widget_video_view_land_my;
        } else {
            return R.layout.widget_video_view_empty_normal;
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init so that the views of the chosen layout can be looked up.
        initView();
    }
    @Override
    protected void showWifiDialog() {
        super.showWifiDialog();
    }
    // 返回网路播放的路径
    public String getUrl() {
        return mOriginUrl;
    }
    public void setClickListener(IClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
    }
    /**
     * Loads the image asynchronously and sets it as the inline layout's background when it
     * arrives; if loading fails, nothing is set. Glide.with(this) ties the request to this view.
     */
    public void setVideoNorMalBg(String url){
        SimpleTarget<Drawable> target=new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                layout_video_normal.setBackground(resource);
            }
        };
        Glide.with(this).load(url).into(target);
    }
    /**
     * hideContainerBg and showContainerBg clear or restore the default placeholder behind the
     * video surface.
     */
    public void hideContainerBg(){
        flSurface.setBackground(null);
    }
    public void showContainerBg(){
        flSurface.setBackground(getResources().getDrawable( R.drawable.video_default_big));

    }

    /**
     * Replaces any image background set by setVideoNorMalBg with plain black.
     */
    public void setVideoBg(){
        layout_video_normal.setBackgroundColor(Color.BLACK);
    }

    @Override
    public void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
    }

    private void initView() {

        layout_video_normal = (RelativeLayout) findViewById(R.id.layout_video_normal);
        flSurface = (FrameLayout) findViewById(R.id.surface_container);
        // The thumbnail view may be absent, so the listener is attached only when it exists. A tap
        // starts or pauses through clickStartIcon and then tells the listener.
        if (getThumbImageView() != null){
            getThumbImageView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                    if (clickListener != null) {
                        clickListener.onStartButtonClickListener(v);
                    }
                }
            });

        }


    }


    /**
     * Returns early before first playback and applies nothing afterwards either, so speed is only
     * kept for transfer.
     */
    private void resolveSpeedUI() {
        if (!mHadPlay) {
            return;
        }
    }

    /**
     * Reapplies mRotate to the texture view once something has played; onSurfaceAvailable calls
     * this for each new surface.
     */
    private void resolveRotateUI() {
        if (!mHadPlay) {
            return;
        }
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        resolveRotateUI();
    }
    /**
     * Same mapping as MyVideoStandard but without a label: 0 default, 1 16:9, 2 4:3, 3 full, 4
     * stretched full. Other values only trigger the re-layout.
     */
    public void resolveTypeUI() {
        if (scaleType == 1) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
        } else if (scaleType == 2) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
        } else if (scaleType == 3) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        } else if (scaleType == 4) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        } else if (scaleType == 0) {
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
    }
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Copies scale, speed and listener into the fullscreen instance and hides its start button
        // before applying the scale.
        MyVideoStandardEmpty myVideoPlayer = (MyVideoStandardEmpty) super.startWindowFullscreen(context, actionBar, statusBar);
        myVideoPlayer.scaleType = scaleType;
        myVideoPlayer.speed = speed;
        myVideoPlayer.getStartButton().setVisibility(View.GONE);
        myVideoPlayer.resolveTypeUI();
        myVideoPlayer.resolveSpeedUI();
        myVideoPlayer.setClickListener(clickListener);
        return myVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The fullscreen instance passed in supplies its scale and speed back to this one. Its
        // start button is hidden again before the values are applied.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            MyVideoStandardEmpty myVideoPlayer = (MyVideoStandardEmpty) gsyVideoPlayer;
            scaleType = myVideoPlayer.scaleType;
            speed = myVideoPlayer.speed;
            myVideoPlayer.getStartButton().setVisibility(View.GONE);
            resolveTypeUI();
            resolveSpeedUI();
        }
    }
    @Override
    public void onVideoSizeChanged() {
        super.onVideoSizeChanged();


    }
    public boolean isStartPlay() {
        return isStartPlay;
    }

    public void setStartPlay(boolean startPlay) {
        isStartPlay = startPlay;
    }
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
    public interface OnClick {
        void onClick();
    }

}

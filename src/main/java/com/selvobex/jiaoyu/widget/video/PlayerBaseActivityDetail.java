/*
 * Base activity that hosts a GSY video player on a detail screen, tying the player's pause, resume
 * and release to the activity and wiring the full-screen button, back button and orientation
 * handling. Subclasses supply the player view and its option builder. initVideo must run before
 * playback, because it creates orientationUtils and registers this activity as the player's
 * callback, and onPrepared throws if orientationUtils is still null. The callbacks then drive
 * state: onPrepared sets isPlay and may enable rotation, onPlayError retries autoplay, and
 * onQuitFullscreen returns to portrait. onDestroy and onConfigurationChanged read isPlay and
 * isPause to decide whether to release the player or forward a rotation.
 */
package com.selvobex.jiaoyu.widget.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.ToastUtils;
import com.melrarix.base.BaseActivity;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class PlayerBaseActivityDetail<T extends GSYBaseVideoPlayer> extends BaseActivity implements VideoAllCallBack {
    private static final String TAG = "PlayerBaseActivityDetail";
    /**
     * Set to true in onPrepared and never cleared here; it gates releasing the player in onDestroy
     * and forwarding rotations in onConfigurationChanged.
     */
    protected boolean isPlay;
    /**
     * Set by onPause and cleared by onResume, so rotations are not forwarded while the activity is
     * in the background.
     */
    protected boolean isPause;
    /**
     * Created in initVideo and null before that, a state that onPrepared rejects and that
     * onDestroy and onQuitFullscreen check for.
     */
    protected OrientationUtils orientationUtils;

    /**
     * 重置点击全屏键，选择根据视频屏幕方向自动进入，还是直接进入全屏
     */
    public boolean isAutoFullWithSize() {
        // Read in onPrepared: returning true keeps rotation disabled even when
        // getDetailOrientationRotateAuto returns true.
        return false;
    }

    /**
     * 全屏时是否隐藏ActionBar
     */
    public boolean hideActionBarWhenFull(){
        return true;
    }

    public boolean hideStatusBarWhenFull(){
        // Passed together with hideActionBarWhenFull to the player's startWindowFullscreen and
        // onConfigurationChanged calls.
        return true;
    }
    public abstract MyGSYVideoOptionBuilder getOption();

    /**
     * 获取方向是否自动
     */
    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * 获取播放器对象
     */
    public abstract T getGSYVideoPlayer();

    /**
     * initVideo registers this activity as the callback on this builder and applies it to the
     * player.
     */
    public abstract MyGSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * 点击全屏
     * 需要实现全屏逻辑，例如开启播放
     */
    public abstract void clickForFullScreen();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The Ijk player manager is selected through PlayerFactory before the base onCreate runs.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts on getCurrentPlayer, the player currently shown, then clears isPause so
        // configuration changes are forwarded again.
        getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // After pausing, isPause stops onConfigurationChanged from passing rotations to the
        // player.
        getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a player that reached onPrepared is released.
        if (isPlay) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        // orientationUtils stays null if initVideo never ran, so its listener is released only
        // when it exists.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void doBeforeLayout() {
        initSwipeBackFinish();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    protected void initVideo() {
        //init orientationUtils 这里只是处理全屏
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        // Rotation stays off until onPrepared decides from getDetailOrientationRotateAuto and
        // isAutoFullWithSize.
        orientationUtils.setEnable(false);
        orientationUtils.setRotateWithSystem(true);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            // The full-screen button enters full screen first and then hands control to the
            // subclass through clickForFullScreen.
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFull();
                    clickForFullScreen();
                }
            });
        }
        // Sets the global display type to fill the whole view before the builder configures the
        // player.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        // Registering this activity as the callback is what routes onPrepared, onPlayError and
        // onQuitFullscreen here.
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
        if (getGSYVideoPlayer().getBackButton() != null) {
            // The player's back button finishes the whole activity.
            getGSYVideoPlayer().getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    /**
     * 显示全屏
     */
    protected void showFull() {
        // When getIsLand does not return 1, resolveByClick is called before the player opens its
        // full-screen window.
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(this, hideActionBarWhenFull(), hideStatusBarWhenFull());
    }

    protected void playVideo(boolean isAutoPlay){
        if (isAutoPlay) {
            // The cast runs before the null check, so the player returned by getGSYVideoPlayer
            // must be a StandardGSYVideoPlayer.
            StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) getGSYVideoPlayer();
            if (videoPlayer != null) {
                videoPlayer.startPlayLogic();
            }
        }else{
            // Without autoplay, the user only gets a toast asking them to press play.
            ToastUtils.toast("加载成功！点击上方播放按钮开始播放~");
        }
    }
    /**
     * 配置切换全屏逻辑,调用super.onConfigurationChanged(newConfig);或手动增加
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotations are forwarded only after prepare and only while the activity is not paused.
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, hideActionBarWhenFull(), hideStatusBarWhenFull());
        }
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
        LogUtil.e(TAG, "onStartPrepared: ");
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        LogUtil.e(TAG, "onPrepared: ");
        // A successful prepare resets the retry counter that onPlayError uses.
        errorCount=0;
        if (orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        // Example: auto-rotate true with the default isAutoFullWithSize of false gives true, which
        // enables rotation; a subclass that returns true from isAutoFullWithSize gets false.
        boolean b = getDetailOrientationRotateAuto() && !isAutoFullWithSize();
        orientationUtils.setEnable(b);
        isPlay = true;
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        LogUtil.e(TAG, "onClickStartIcon: ");
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
        LogUtil.e(TAG, "onClickStartError: ");
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        LogUtil.e(TAG, "onClickStop: ");

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        LogUtil.e(TAG, "onClickStopFullscreen: ");
    }

    @Override
    public void onClickResume(String url, Object... objects) {
        LogUtil.e(TAG, "onClickResume: ");
    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        LogUtil.e(TAG, "onClickResumeFullscreen: ");
    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {
        LogUtil.e(TAG, "onClickSeekbar: ");
    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {
        LogUtil.e(TAG, "onClickSeekbarFullscreen: ");
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtil.e(TAG, "onAutoComplete: ");
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        LogUtil.e(TAG, "onEnterFullscreen: ");
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        LogUtil.e(TAG, "onQuitFullscreen: ");
        if (orientationUtils != null) {
            // Returns the screen to portrait when the player leaves full screen.
            orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {
        LogUtil.e(TAG, "onQuitSmallWidget: ");
    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {
        LogUtil.e(TAG, "onEnterSmallWidget: ");
    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {
        LogUtil.e(TAG, "onTouchScreenSeekVolume: ");
    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {
        LogUtil.e(TAG, "onTouchScreenSeekPosition: ");
    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {
        LogUtil.e(TAG, "onTouchScreenSeekLight: ");
    }
    /**
     * Counts play errors since the last successful prepare or the last limit reset.
     */
    int errorCount =0;
    @Override
    public void onPlayError(String url, Object... objects) {
        // Errors 1 through 50 each retry playback; the 51st resets the counter to 0 and does not
        // retry, so the next error starts another run of up to 50 retries.
        errorCount++;
        LogUtils.e("播放错误>>>>"+errorCount);
        if (errorCount >50){
            errorCount =0;
            return;
        }
        PlayerFactory.getPlayManager();
        // Retries with autoplay on, which calls startPlayLogic on the player.
        playVideo(true);
    }

}

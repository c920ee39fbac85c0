/*
 * Base fragment that embeds a GSY video player, tying its pause, resume and release to the
 * fragment's callbacks and wiring full-screen and orientation handling. Subclasses return the
 * player and its option builder. initVideo creates orientationUtils and builds the player with
 * this fragment as its callback, and it must run before onPrepared, which throws without it. Once
 * onPrepared sets isPlay, the full-screen button responds, configuration changes are forwarded
 * while the fragment is not paused, and onDestroy releases the player. onPlayError retries
 * autoplay up to a limit, and each prepare resets the count.
 */
package com.selvobex.jiaoyu.widget.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.ToastUtils;
import com.melrarix.base.BaseFragment;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class PlayerBaseFragment<T extends GSYBaseVideoPlayer> extends BaseFragment implements VideoAllCallBack {
    private static final String TAG = "PlayerBaseActivityDetail";
    /**
     * Becomes true in onPrepared and is never cleared here; it gates the full-screen button,
     * rotation forwarding and release in onDestroy.
     */
    protected boolean isPlay;
    /**
     * Set on fragment pause and cleared on resume, but only when a player is present.
     */
    protected boolean isPause;
    /**
     * Created in initVideo, and null before that, which onPrepared rejects.
     */
    protected OrientationUtils orientationUtils;

    /**
     * 重置点击全屏键，选择根据视频屏幕方向自动进入，还是直接进入全屏
     */
    public boolean isAutoFullWithSize() {
        // Used in onPrepared: returning true keeps rotation disabled whatever
        // getDetailOrientationRotateAuto returns.
        return false;
    }

    /**
     * 全屏时是否隐藏ActionBar
     */
    public boolean hideActionBarWhenFull(){
        return true;
    }

    public boolean hideStatusBarWhenFull(){
        // Passed with hideActionBarWhenFull to startWindowFullscreen and onConfigurationChanged.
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
     * Receives this fragment as the callback in initVideo before it is built into the player.
     */
    public abstract MyGSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * 点击全屏
     * 需要实现全屏逻辑，例如开启播放
     */
    public abstract void clickForFullScreen();

    @Override
    protected void onFragmentOnResume() {
        // Skipped when getGSYVideoPlayer returns null, and isPause then keeps its previous value.
        if (getGSYVideoPlayer()!=null){
            getGSYVideoPlayer().getCurrentPlayer().onVideoResume();
            isPause = false;
        }

    }

    @Override
    protected void onFragmentOnPause() {
       // With a player present, pausing sets isPause so onConfigurationChanged stops forwarding
       // rotations.
       if (getGSYVideoPlayer()!=null){
           getGSYVideoPlayer().getCurrentPlayer().onVideoPause();
           isPause = true;
       }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Selects the Ijk player manager before the base onCreate runs.
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each link is null-checked, and only a player that reached onPrepared is released.
        if (isPlay && getGSYVideoPlayer() != null && getGSYVideoPlayer().getCurrentPlayer() != null) {
            getGSYVideoPlayer().getCurrentPlayer().release();
        }
        // Skipped when initVideo never created orientationUtils.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
    protected void initVideo() {
        // Uses the host activity, which getActivity returns as null when the fragment is detached,
        // so call this only while the fragment is attached.
        orientationUtils = new OrientationUtils(getActivity(), getGSYVideoPlayer());
        orientationUtils.setEnable(false);
        orientationUtils.setRotateWithSystem(true);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before onPrepared sets isPlay do nothing.
                    if (isPlay) {
                        showFull();
                        clickForFullScreen();
                    }
                }
            });
        }
        // Registering this fragment as the callback routes onPrepared, onPlayError and
        // onQuitFullscreen here.
        getGSYVideoOptionBuilder()
                .setVideoAllCallBack(this)
                .build(getGSYVideoPlayer());
        if (getGSYVideoPlayer().getBackButton() != null) {
            // Hides the player's back button instead of giving it an action.
            getGSYVideoPlayer().getBackButton().setVisibility(View.GONE);
        }
    }

    protected void showFull() {
        // resolveByClick runs only when getIsLand does not return 1, before the full-screen window
        // opens.
        if (orientationUtils.getIsLand() != 1) {
            orientationUtils.resolveByClick();
        }
        getGSYVideoPlayer().startWindowFullscreen(getContext(), hideActionBarWhenFull(), hideStatusBarWhenFull());
    }

    protected void playVideo(boolean isAutoPlay){
        if (isAutoPlay) {
            // Because the cast runs before the null check, the player must be a
            // StandardGSYVideoPlayer.
            StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) getGSYVideoPlayer();
            if (videoPlayer != null) {
                videoPlayer.startPlayLogic();
            }
        }else{
            // Without autoplay, only a toast prompts the user to start playback.
            ToastUtils.toast("加载成功！点击上方播放按钮开始播放~");
        }
    }
    /**
     * 配置切换全屏逻辑,调用super.onConfigurationChanged(newConfig);或手动增加
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards rotations to the player with the host activity, only after prepare and while
        // not paused.
        if (isPlay && !isPause) {
            getGSYVideoPlayer().onConfigurationChanged(getActivity(), newConfig, orientationUtils, hideActionBarWhenFull(), hideStatusBarWhenFull());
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
        // Clears the error count so that a new run of failures gets the full set of retries.
        errorCount=0;
        if (orientationUtils == null) {
            throw new NullPointerException("initVideo() or initVideoBuilderMode() first");
        }
        // Example: auto-rotate true and isAutoFullWithSize false give true and enable rotation;
        // either value flipped gives false.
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
            // Restores portrait orientation when full screen ends.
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
     * Counts play errors since the last prepare or the last limit reset.
     */
    int errorCount =0;
    @Override
    public void onPlayError(String url, Object... objects) {
        // Errors 1 to 50 each trigger a retry; the 51st resets the count to 0 and returns without
        // retrying.
        errorCount++;
        LogUtils.e("播放错误>>>>"+errorCount);
        if (errorCount >50){
            errorCount =0;
            return;
        }
        PlayerFactory.getPlayManager();
        // Retries through startPlayLogic with autoplay on.
        playVideo(true);
    }

}

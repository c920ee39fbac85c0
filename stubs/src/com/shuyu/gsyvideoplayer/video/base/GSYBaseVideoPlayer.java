// Stand-in for GSYVideoPlayer 6.x's video.base.GSYBaseVideoPlayer (with the control and view layers the
// real library puts under it). A plain renderer: it keeps url, title, play state, position clock,
// fullscreen copy and listeners, and decodes nothing: the duration stays 0 (unknown), so playback
// never reaches CURRENT_STATE_AUTO_COMPLETE by itself.
// The view tree is inflated from the subclass's getLayoutId(); its parts are found by these ids in that
// layout: start, thumb, title, back, fullscreen, surface_container, progress, current, total
// (all optional but start).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    private static final int TICK_MS = 1000;

    protected Context mContext;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mHadPlay;
    protected boolean mCache;
    protected boolean mThumbPlay;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mStartAfterPrepared = true;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle = "";
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected int mRotate;
    protected int mDuration;
    protected long mSeekOnStart;
    protected float mSpeed = 1;
    protected View mStartButton;
    protected View mTextureView;
    protected View mThumbImageView;
    protected View mFullscreenButton;
    protected View mBackButton;
    protected View mProgressBar;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTextureViewGroup;
    protected Surface mSurface;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mPosition;
    private long mPlayingSince = -1;
    GSYVideoPlayer mFullPlayer;
    GSYBaseVideoPlayer mNormalPlayer;
    private boolean mHidActionBar, mHidStatusBar;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState != CURRENT_STATE_PLAYING) return;
            int position = (int) getCurrentPositionWhenPlaying();
            // With mDuration fixed at 0, the progress sent is always 0 here, and secProgress
            // repeats it; the library reports the decoder's buffered percent as secProgress.
            int progress = mDuration > 0 ? position * 100 / mDuration : 0;
            if (mProgressBar instanceof ProgressBar) ((ProgressBar) mProgressBar).setProgress(progress);
            if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(time(position));
            if (mTotalTimeTextView != null) mTotalTimeTextView.setText(time(mDuration));
            if (mGSYVideoProgressListener != null) {
                mGSYVideoProgressListener.onProgress(progress, progress, position, mDuration);
            }
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** The player that now shows the video: the fullscreen copy while there is one, else this one. */
    public abstract GSYVideoPlayer getCurrentPlayer();

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mThumbImageViewLayout = (ViewGroup) find("thumb");
        mTitleTextView = (TextView) find("title");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mTextureViewGroup = (ViewGroup) find("surface_container");
        mProgressBar = find("progress");
        mCurrentTimeTextView = (TextView) find("current");
        mTotalTimeTextView = (TextView) find("total");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mThumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
                        callBack(CB_START_THUMB);
                        clickStartIcon();
                    }
                }
            });
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private static String time(int ms) {
        // Minutes are not folded into hours here, so 3,725,000 ms reads "62:05"; the library's
        // time text shows "1:02:05" once an hour is reached.
        int s = ms / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            stopPlayback(CURRENT_STATE_NORMAL);
        }
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mPosition = 0;
        mDuration = 0;
        if (mTitleTextView != null) mTitleTextView.setText(mTitle);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            callBack(CB_PLAY_ERROR);
            return;
        }
        GSYBaseVideoPlayer previous = GSYVideoManager.instance().listener();
        if (previous != null && previous != this && previous != mNormalPlayer && previous != mFullPlayer) {
            previous.release();
        }
        GSYVideoManager.instance().setListener(this);
        mHandler.removeCallbacks(mTick);
        mPlayingSince = -1;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        callBack(CB_START_PREPARED);
        // Here preparing ends on the next main-thread turn without opening the url; the library
        // waits for its decoder's prepared event. onPrepared drops the post if the state has left
        // PREPAREING meanwhile, e.g. after release.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onPrepared();
            }
        });
    }

    private void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        addTextureView();
        mHadPlay = true;
        mPosition = mSeekOnStart;
        mSeekOnStart = 0;
        callBack(CB_PREPARED);
        onVideoSizeChanged();
        if (mStartAfterPrepared) {
            startClock();
        } else {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    private void addTextureView() {
        if (mTextureViewGroup == null) return;
        if (mTextureView != null) mTextureViewGroup.removeView(mTextureView);
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                onSurfaceAvailable(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                onVideoSizeChanged();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mSurface != null) mSurface.release();
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                // Frames would come from a decoder; this renderer draws none.
            }
        });
        textureView.setRotation(mRotate);
        mTextureView = textureView;
        mTextureViewGroup.addView(textureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
    }

    public void onVideoSizeChanged() {
        changeTextureViewShowType();
    }

    /** Sizes the render view inside its container after GSYVideoType's scale mode. */
    protected void changeTextureViewShowType() {
        if (mTextureView == null || mTextureViewGroup == null) return;
        int width = mTextureViewGroup.getWidth();
        int height = mTextureViewGroup.getHeight();
        int type = GSYVideoType.getShowType();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // With no video size known, default, full and match-full all fill the container here,
        // where the library fits, crops or stretches the video's own shape. For 16:9 in a
        // 1080×1000 container, 1.08 is below 1.78, so the height becomes 1080 / 1.78 = 607.
        if ((type == GSYVideoType.SCREEN_TYPE_16_9 || type == GSYVideoType.SCREEN_TYPE_4_3) && width > 0 && height > 0) {
            float ratio = type == GSYVideoType.SCREEN_TYPE_16_9 ? 16f / 9f : 4f / 3f;
            if (width / (float) height > ratio) {
                params.width = (int) (height * ratio);
            } else {
                params.height = (int) (width / ratio);
            }
        }
        mTextureView.setLayoutParams(params);
    }

    public void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            callBack(CB_START_ERROR);
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (mNeedShowWifiTip && !isWifiConnected()) {
                    showWifiDialog();
                    return;
                }
                callBack(mCurrentState == CURRENT_STATE_ERROR ? CB_START_ERROR : CB_START_ICON);
                startPlayLogic();
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                callBack(mIfCurrentIsFullscreen ? CB_STOP_FULLSCREEN : CB_STOP);
                break;
            case CURRENT_STATE_PAUSE:
                callBack(mIfCurrentIsFullscreen ? CB_RESUME_FULLSCREEN : CB_RESUME);
                onVideoResume();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                callBack(CB_START_ICON);
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    private boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    protected void showWifiDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage("当前不是WiFi网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", (dialog, which) -> {
                    dialog.dismiss();
                    callBack(CB_START_ICON);
                    startPlayLogic();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mPosition = getCurrentPositionWhenPlaying();
            mPlayingSince = -1;
            mHandler.removeCallbacks(mTick);
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            startClock();
        }
    }

    private void startClock() {
        mPlayingSince = SystemClock.uptimeMillis();
        setStateAndUi(CURRENT_STATE_PLAYING);
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        stopPlayback(CURRENT_STATE_NORMAL);
    }

    private void stopPlayback(int state) {
        mHandler.removeCallbacksAndMessages(null);
        mPlayingSince = -1;
        mPosition = 0;
        if (mTextureView != null && mTextureViewGroup != null) mTextureViewGroup.removeView(mTextureView);
        mTextureView = null;
        setStateAndUi(state);
    }

    /** The playback position in milliseconds, moving with the clock while playing. */
    public long getCurrentPositionWhenPlaying() {
        // The position comes from a clock here rather than a decoder: the stored position plus
        // uptime since the last (re)start, times speed. For example, 5000 ms saved and 2000 ms
        // played at speed 1.5 gives 8000.
        if (mPlayingSince < 0) return mPosition;
        return mPosition + (long) ((SystemClock.uptimeMillis() - mPlayingSince) * mSpeed);
    }

    public void seekTo(long position) {
        // Clamped at 0 only; with the duration unknown there is no upper bound, so seekTo(-500)
        // gives 0 and a seek past the end is kept as given. Resetting the start time makes elapsed
        // time count from the new position.
        mPosition = Math.max(0, position);
        if (mPlayingSince >= 0) mPlayingSince = SystemClock.uptimeMillis();
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        // soundTouch is ignored here, unlike the library, which passes it to its decoder. The
        // clock is rebased first so time already played keeps the old rate: 4000 ms at 1x, then
        // 1000 ms at speed 2, gives 6000.
        mPosition = getCurrentPositionWhenPlaying();
        if (mPlayingSince >= 0) mPlayingSince = SystemClock.uptimeMillis();
        mSpeed = speed;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** The duration in milliseconds; 0 while unknown (nothing is decoded here). */
    public int getDuration() {
        return mDuration;
    }

    protected void setStateAndUi(int state) {
        // Only the cover and start button follow the state here; the library's standard player
        // also switches its bottom bar, loading view and other controls per state.
        mCurrentState = state;
        if (state == CURRENT_STATE_PREPAREING) {
            changeUiToPrepareingClear();
            return;
        }
        boolean showsVideo = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setVisibility(showsVideo ? INVISIBLE : VISIBLE);
        if (mStartButton != null) {
            mStartButton.setVisibility(VISIBLE);
            mStartButton.setSelected(state == CURRENT_STATE_PLAYING);
        }
    }

    /** The preparing look with the controls hidden: the cover stays, the start button goes. */
    public void changeUiToPrepareingClear() {
        if (mStartButton != null) mStartButton.setVisibility(INVISIBLE);
        if (mThumbImageViewLayout != null) mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    private void callBack(int which) {
        VideoAllCallBack cb = mVideoAllCallBack;
        if (cb == null) return;
        String url = mOriginUrl;
        Object[] objects = {mTitle, this};
        switch (which) {
            case CB_START_PREPARED: cb.onStartPrepared(url, objects); break;
            case CB_PREPARED: cb.onPrepared(url, objects); break;
            case CB_START_ICON: cb.onClickStartIcon(url, objects); break;
            case CB_START_ERROR: cb.onClickStartError(url, objects); break;
            case CB_STOP: cb.onClickStop(url, objects); break;
            case CB_STOP_FULLSCREEN: cb.onClickStopFullscreen(url, objects); break;
            case CB_RESUME: cb.onClickResume(url, objects); break;
            case CB_RESUME_FULLSCREEN: cb.onClickResumeFullscreen(url, objects); break;
            case CB_ENTER_FULLSCREEN: cb.onEnterFullscreen(url, objects); break;
            case CB_QUIT_FULLSCREEN: cb.onQuitFullscreen(url, objects); break;
            case CB_PLAY_ERROR: cb.onPlayError(url, objects); break;
            case CB_START_THUMB: cb.onClickStartThumb(url, objects); break;
            // Seek-bar, touch-gesture, blank-click, small-window and auto-complete events have no
            // case here, so this player never sends those callbacks.
            default: break;
        }
    }

    private static final int CB_START_PREPARED = 0, CB_PREPARED = 1, CB_START_ICON = 2, CB_START_ERROR = 3,
            CB_STOP = 4, CB_STOP_FULLSCREEN = 5, CB_RESUME = 6, CB_RESUME_FULLSCREEN = 7,
            CB_ENTER_FULLSCREEN = 9, CB_QUIT_FULLSCREEN = 10, CB_PLAY_ERROR = 11, CB_START_THUMB = 12;

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYVideoPlayer full;
        try {
            full = (GSYVideoPlayer) getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.hide();
        }
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mHidActionBar = actionBar;
        mHidStatusBar = statusBar;
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFullscreenLayout();
            }
        };
        if (full.mBackButton != null) full.mBackButton.setOnClickListener(back);
        if (full.mFullscreenButton != null) full.mFullscreenButton.setOnClickListener(back);
        full.mNormalPlayer = this;
        mHandler.removeCallbacks(mTick);
        copyStateTo(full);
        mFullPlayer = full;
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GSYVideoManager.instance().setListener(full);
        callBack(CB_ENTER_FULLSCREEN);
        return full;
    }

    /** Closes the fullscreen copy and carries its state back to this player. */
    protected void clearFullscreenLayout() {
        GSYVideoPlayer full = mFullPlayer;
        if (full == null) return;
        Activity activity = scanForActivity(getContext());
        if (mHidActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) bar.show();
        }
        if (mHidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        resolveNormalVideoShow(full, (ViewGroup) activity.findViewById(android.R.id.content), full);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null && oldF.getParent() == vp) vp.removeView(oldF);
        mFullPlayer = null;
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.mHandler.removeCallbacksAndMessages(null);
            gsyVideoPlayer.copyStateTo(this);
        }
        GSYVideoManager.instance().setListener(this);
        callBack(CB_QUIT_FULLSCREEN);
    }

    void copyStateTo(GSYBaseVideoPlayer to) {
        to.mOriginUrl = mOriginUrl;
        to.mUrl = mUrl;
        to.mTitle = mTitle;
        to.mCache = mCache;
        to.mThumbPlay = mThumbPlay;
        to.mNeedShowWifiTip = mNeedShowWifiTip;
        to.mStartAfterPrepared = mStartAfterPrepared;
        to.mHadPlay = mHadPlay;
        to.mRotate = mRotate;
        to.mSpeed = mSpeed;
        to.mDuration = mDuration;
        to.mSeekOnStart = mSeekOnStart;
        to.mPosition = getCurrentPositionWhenPlaying();
        to.mVideoAllCallBack = mVideoAllCallBack;
        to.mGSYVideoProgressListener = mGSYVideoProgressListener;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(mTitle);
        if (mHadPlay && mCurrentState != CURRENT_STATE_NORMAL) to.addTextureView();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            to.startClock();
        } else {
            to.mPlayingSince = -1;
            to.setStateAndUi(mCurrentState);
        }
        mPlayingSince = -1;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullPlayer == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (mFullPlayer != null) {
            clearFullscreenLayout();
            if (orientationUtils != null) orientationUtils.backToProtVideo();
        }
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Throws when no Activity wraps the context, where the library's scanForActivity returns
        // null.
        throw new IllegalStateException("the player is not inside an Activity");
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setThumbPlay(boolean thumbPlay) {
        mThumbPlay = thumbPlay;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }
}

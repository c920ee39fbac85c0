/*
 * Wraps the GSY standard player with custom layouts and extra controls for scale mode, rotation,
 * playback speed, a next-episode button and a percentage seek bar. init inflates the layout picked
 * by getLayoutId, then initView wires the controls. The start and next buttons forward their
 * clicks to an optional IClickListener. Scale mode and speed live in fields that resolveTypeUI and
 * resolveSpeedUI push into the player. Fullscreen is a second instance, so startWindowFullscreen
 * copies these fields and the listener into it, and resolveNormalVideoShow copies them back on
 * exit.
 */
package com.selvobex.jiaoyu.widget.video;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.ImageLoaderGlide;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class MyVideoStandard extends StandardGSYVideoPlayer {

    // Index of the scale mode cycled through in resolveTypeUI (0..4)
    private int scaleType = 4;
    private TextView mMoreScale;
    private TextView mChangeRotate;
    private TextView mSwitchSpeed;
    /**
     * Playback rate. It starts at 1 and is stepped by the speed button or copied between the
     * inline and fullscreen instances.
     */
    private float speed = 1;
    /**
     * Flag kept only for callers through isStartPlay and setStartPlay; nothing in this class reads
     * it.
     */
    private boolean isStartPlay;
    private LinearLayout mLayoutTop;
    private ImageView detailback;
    private ImageView mNextSet;
    private LinearLayout layout_bottom;
    private ImageView ivThume;
    private RelativeLayout rlThumb;
    private SeekBar seekBar;
    private FrameLayout surface_container;

    /**
     * Callbacks for the start and next-episode buttons, set through setClickListener and carried
     * over to the fullscreen instance.
     */
    public interface IClickListener {
        void onNextSetButtonClickListener(View v);

        void onStartButtonClickListener(View v);
    }


    public IClickListener clickListener;


    public MyVideoStandard(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoStandard(Context context) {
        super(context);
    }

    public MyVideoStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public int getLayoutId() {
        // Resets the static show type to stretched fullscreen each time a layout is chosen. This
        // matches the initial scaleType of 4 before resolveTypeUI has run.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        if (mIfCurrentIsFullscreen) {
            return R.layout.widget_video_view_land;
        } else {
            return R.layout.widget_video_view_normal;
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Must run after super.init, which inflates the layout from getLayoutId, so that the
        // findViewById lookups in initView find their views.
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

    public void showSurface() {
        surface_container.setBackground(getResources().getDrawable( R.drawable.video_default_big));
    }




    private void initView() {

        surface_container = (FrameLayout) findViewById(R.id.surface_container);
        mMoreScale = (TextView) findViewById(R.id.moreScale);
        mChangeRotate = (TextView) findViewById(R.id.change_rotate);
        mSwitchSpeed = (TextView) findViewById(R.id.switchSpeed);
        detailback = (ImageView) findViewById(R.id.detail_back);
        ivThume = (ImageView) findViewById(R.id.iv_thume);
        rlThumb = (RelativeLayout) findViewById(R.id.thumb);
        seekBar = (SeekBar) findViewById(R.id.progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // On release, pauses playback, turns the bar's 0..100 progress into a position and
            // seeks there, then clicks the start button to resume. Example: progress 40 with a
            // duration of 300000 gives 40 * 300000 / 100 = 120000.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onVideoPause();
                // When the state equals 6, the position is also stored through setSeekOnStart as
                // the start position; otherwise a plain seek is used.
                if (getCurrentState() == 6) {
                    int seekTime = seekBar.getProgress() * getDuration() / 100;
                    setSeekOnStart(seekTime);
                    getGSYVideoManager().seekTo(seekTime);
                } else {
                    int time = seekBar.getProgress() * getDuration() / 100;
                    getGSYVideoManager().seekTo(time);
                }
                // Goes through the start button's listener set below, so clickStartIcon runs and
                // the IClickListener is notified as well.
                getStartButton().performClick();
            }
        });
        // Back is not handled here. A broadcast with action CLICK_BACK_BUTTON_ZY is sent, and
        // whatever receivers are registered react to it.
        detailback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("CLICK_BACK_BUTTON_ZY");
                mContext.sendBroadcast(intent);

            }
        });
        mNextSet = (ImageView) findViewById(R.id.next_set);
        mLayoutTop = (LinearLayout) findViewById(R.id.layout_top);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);

        // Replaces the library's start-button handler. The normal start/pause logic still runs
        // first, and the listener is told afterwards.
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
                if (clickListener != null) {
                    clickListener.onStartButtonClickListener(v);
                }
            }
        });

        // Ignored until something has played. Each click advances scaleType 0 -> 1 -> 2 -> 3 -> 4
        // -> 0, so from the initial 4 the first click selects the default ratio.
        mMoreScale.setOnClickListener(new OnClickListener() {
            @Override

            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }
                if (scaleType == 0) {
                    scaleType = 1;
                } else if (scaleType == 1) {
                    scaleType = 2;
                } else if (scaleType == 2) {
                    scaleType = 3;
                } else if (scaleType == 3) {
                    scaleType = 4;
                } else if (scaleType == 4) {
                    scaleType = 0;
                }
                resolveTypeUI();
            }
        });

        // Rotates the texture view by 90 degrees per click relative to mRotate and wraps after
        // three steps. Example with mRotate 0: 0 -> 90 -> 180 -> 270, and the next click restores
        // 0.
        mChangeRotate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }
                if ((mTextureView.getRotation() - mRotate) == 270) {
                    mTextureView.setRotation(mRotate);
                    mTextureView.requestLayout();
                } else {

                    mTextureView.setRotation(mTextureView.getRotation() + 90);
                    mTextureView.requestLayout();
                }
            }
        });

        // Cycles 1 -> 1.25 -> 1.5 -> 2 -> 0.5 -> 0.25 -> 1. These values are exact in binary, so
        // the float equality tests match. Any other value is left as it is but still applied.
        mSwitchSpeed.setOnClickListener(new OnClickListener() {

            @Override

            public void onClick(View v) {

                if (!mHadPlay) {
                    return;
                }

                if (speed == 1) {
                    speed = 1.25f;
                } else if (speed == 1.25f) {
                    speed = 1.5f;
                } else if (speed == 1.5f) {
                    speed = 2f;
                } else if (speed == 2f) {
                    speed = 0.5f;
                } else if (speed == 0.5f) {
                    speed = 0.25f;
                } else if (speed == 0.25f) {
                    speed = 1f;
                }
                resolveSpeedUI();
            }
        });

        // The next-episode view is wired only when the inflated layout contains it.
        if (null != mNextSet) {
            mNextSet.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onNextSetButtonClickListener(v);
                    }
                }
            });
        }


    }

    /**
     * Shows the thumbnail container and loads the image at the given address with
     * ImageLoaderGlide, passing all_default_img as the default image.
     */
    public void setThuem(String thuem) {
        rlThumb.setVisibility(VISIBLE);
        ImageLoaderGlide.setImage(mContext,thuem, ivThume,R.mipmap.all_default_img);
    }

    /**
     * Does nothing before first playback. Otherwise it shows the rate followed by 倍速 on the speed
     * button, e.g. speed 1 gives 1.0倍速, and applies the rate with setSpeedPlaying.
     */
    private void resolveSpeedUI() {
        if (!mHadPlay) {
            return;
        }
        mSwitchSpeed.setText(speed + "倍速");
        setSpeedPlaying(speed, true);
    }

    /**
     * Reapplies the stored mRotate to the texture view once playback has happened;
     * onSurfaceAvailable calls this for each new surface.
     */
    private void resolveRotateUI() {
        if (!mHadPlay) {
            return;
        }
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    /**
     * Maps scaleType to a label and a static GSY show type, then has the texture view recompute
     * its size. A value outside 0..4 changes neither but still triggers the re-layout.
     */
    public void resolveTypeUI() {
        if (scaleType == 1) {
            mMoreScale.setText("16:9");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
        } else if (scaleType == 2) {
            mMoreScale.setText("4:3");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
        } else if (scaleType == 3) {
            mMoreScale.setText("全屏");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        } else if (scaleType == 4) {
            mMoreScale.setText("拉伸全屏");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        } else if (scaleType == 0) {
            mMoreScale.setText("默认比例");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        resolveRotateUI();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The library builds a separate fullscreen instance. Copying scale, speed and listener
        // into it keeps its controls in step with the inline player.
        MyVideoStandard myVideoPlayer = (MyVideoStandard) super.startWindowFullscreen(context, actionBar, statusBar);
        myVideoPlayer.scaleType = scaleType;
        myVideoPlayer.speed = speed;
        myVideoPlayer.resolveTypeUI();
        myVideoPlayer.resolveSpeedUI();
        myVideoPlayer.setClickListener(clickListener);
        return myVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // On leaving fullscreen, the fullscreen instance is passed in, and its scale and speed are
        // copied back so changes made there are kept.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            MyVideoStandard myVideoPlayer = (MyVideoStandard) gsyVideoPlayer;
            scaleType = myVideoPlayer.scaleType;
            speed = myVideoPlayer.speed;
            resolveTypeUI();
            resolveSpeedUI();
        }
    }

    public boolean isStartPlay() {
        return isStartPlay;
    }

    public void setStartPlay(boolean startPlay) {
        isStartPlay = startPlay;
    }

    /**
     * The top bar, bottom bar and back button are exposed so callers can show, hide or restyle
     * them.
     */
    public LinearLayout getBottomLayout() {
        return layout_bottom;
    }

    public LinearLayout getTopLayout() {
        return mLayoutTop;
    }

    public ImageView getBackView() {
        return detailback;
    }
}

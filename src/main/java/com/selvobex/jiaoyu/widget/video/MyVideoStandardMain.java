/*
 * Same ratio, rotation and speed controls as MyVideoStandardLand, but this player picks its layout
 * by full-screen state and starts in stretched-full ratio. Its seek bar pauses playback, seeks to
 * the chosen percentage of the duration and resumes by clicking start. Its back button broadcasts
 * an intent instead of acting itself. init builds the player through the superclass and then
 * initView binds the views. Ratio and speed are per-instance fields. startWindowFullscreen copies
 * them onto the full-screen player, and resolveNormalVideoShow copies them back; both then reapply
 * them through resolveTypeUI and resolveSpeedUI.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class MyVideoStandardMain extends StandardGSYVideoPlayer {
    /**
     * Starts at 4 (stretched full) to match the show type forced in getLayoutId, so the first tap
     * moves to 0, the default ratio.
     */
    private int scaleType = 4; // 比例
    /**
     * Only cycle values or a copy from another instance are ever stored, so the handler's exact
     * comparisons always find a match.
     */
    private float speed = 1;   // 速度
    private TextView mMoreScale;
    private TextView mSwitchSpeed;
    private TextView mChangeRotate;

    private ImageView mNextSet;

    private LinearLayout layout_bottom;
    private LinearLayout mLayoutTop;

    /**
     * Only read and written through the accessors below.
     */
    private boolean isStartPlay;

    private FrameLayout surface_container;

    /**
     * May be null; each use is null-checked.
     */
    public IClickListener clickListener;
    private ImageView detailback;
    private SeekBar seekBar;


    public MyVideoStandardMain(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoStandardMain(Context context) {
        super(context);
    }

    public MyVideoStandardMain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Resets the process-wide show type to stretched full every time a layout is chosen,
        // whatever ratio any player had selected.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        // The full-screen player gets the landscape layout and the embedded one gets the normal
        // layout. Both must contain every id that initView looks up without a null check.
        if (mIfCurrentIsFullscreen) {
            return R.layout.widget_video_view_land;
        }
        return R.layout.widget_video_view_normal;
    }

    @Override
    protected void init(Context context) {
        // initView needs the inflated layout, so it must follow super.init.
        super.init(context);

        // 初始化视图
        initView();

    }

    @Override
    protected void showWifiDialog() {
        super.showWifiDialog();
    }

    public String getUrl() {
        return mOriginUrl;
    }

    // 设置点击监听
    public void setClickListener(IClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void clickStartIcon() {
        super.clickStartIcon();
    }

    // 显示封面
    public void showSurface() {
        // Only a show method exists here; nothing in this class clears the cover again.
        surface_container.setBackground(getResources().getDrawable(R.drawable.video_default_big));
    }


    /**
     * 初始化视图
     */
    private void initView() {

        surface_container = findViewById(R.id.surface_container);
        mMoreScale = findViewById(R.id.moreScale);
        mChangeRotate = findViewById(R.id.change_rotate);
        mSwitchSpeed = findViewById(R.id.switchSpeed);
        detailback = findViewById(R.id.detail_back);
        seekBar = findViewById(R.id.progress);
        // A SeekBar holds one change listener, so this replaces any listener set on the progress
        // bar earlier. Seeking happens only when the drag ends.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Pauses before seeking; the click at the end resumes playback.
                onVideoPause();
                if (getCurrentState() == CURRENT_STATE_AUTO_COMPLETE) {
                    // Progress is treated as a percentage of getDuration. For example, 50 with a
                    // duration of 120000 gives 60000. After completion the position is also stored
                    // as the start position, so playback started again begins there.
                    long time = bar.getProgress() * getDuration() / 100;
                    setSeekOnStart(time);
                    getGSYVideoManager().seekTo(time);
                } else {
                    int time = bar.getProgress() * getDuration() / 100;
                    getGSYVideoManager().seekTo(time);
                }
                // This click goes through the start-button listener set below, so clickStartIcon
                // runs and the IClickListener is notified as for a real tap.
                getStartButton().performClick();
            }
        });
        detailback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only broadcasts the action "CLICK_BACK_BUTTON_MAIN"; whatever registered a
                // receiver for that action does the actual back handling.
                Intent intent = new Intent("CLICK_BACK_BUTTON_MAIN");
                mContext.sendBroadcast(intent);
            }
        });

        mNextSet = findViewById(R.id.next_set);
        mLayoutTop = findViewById(R.id.layout_top);
        layout_bottom = findViewById(R.id.layout_bottom);
        // Uses the inherited mStartButton field directly. The player handles the tap before the
        // listener hears of it.
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
                if (clickListener != null) {
                    clickListener.onStartButtonClickListener(v);
                }
            }
        });


        //切换比例
        mMoreScale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ratio taps do nothing before playback has started once.
                if (!mHadPlay) {
                    return;
                }
                // Wraps around: 4 goes to 0, and from there 0 to 1 and onward.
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
        //镜像旋转
        mChangeRotate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }
                // Rotation runs mRotate, +90, +180, +270 and then back to mRotate. With mRotate
                // 90, the taps give 180, 270, 360 and then 90.
                if (mTextureView.getRotation() - mRotate == 270) {
                    mTextureView.setRotation(mRotate);
                    mTextureView.requestLayout();
                } else {
                    mTextureView.setRotation(mTextureView.getRotation() + 90);
                    mTextureView.requestLayout();
                }
            }
        });

        //播放速度
        mSwitchSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHadPlay) {
                    return;
                }
                // Cycle 1 → 1.25 → 1.5 → 2 → 0.5 → 0.25 → 1. Each of these is exactly
                // representable, so the float-to-double equality tests hold.
                if (speed == 1) {
                    speed = (float) 1.25;
                } else if (speed == 1.25) {
                    speed = (float) 1.5;
                } else if (speed == 1.5) {
                    speed = (float) 2;
                } else if (speed == 2) {
                    speed = (float) 0.5;
                } else if (speed == 0.5) {
                    speed = (float) 0.25;
                } else if (speed == 0.25) {
                    speed = (float) 1;
                }
                resolveSpeedUI();
            }
        });

        //顶部下一集
        if (mNextSet != null) {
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
     * 设置速度的UI
     */
    private void resolveSpeedUI() {
        // Before the first play the stored speed is kept but neither the label nor the rate is
        // applied.
        if (!mHadPlay) {
            return;
        }
        // The label shows the float as Java prints it, e.g. "0.25倍速" or "2.0倍速".
        mSwitchSpeed.setText(speed + "倍速");
        setSpeedPlaying(speed, true);
    }

    /**
     * 设置旋转角度的的UI
     */
    private void resolveRotateUI() {
        if (!mHadPlay) {
            return;
        }
        // Drops the rotate button's extra 90-degree steps and returns to the base angle.
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    /**
     * 设置比例的UI
     */
    public void resolveTypeUI() {

        // Sets the static, process-wide show type and the button label. Any value outside 0 to 4
        // changes neither.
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
        // There may be no texture view yet, hence the check.
        if (mTextureView != null)
            mTextureView.requestLayout();
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);

        // Reapplies the base angle whenever a new surface becomes available.
        resolveRotateUI();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast assumes the superclass created the full-screen player as this class. The ratio,
        // the speed and the listener are copied so the full-screen controls continue from the same
        // state.
        MyVideoStandardMain myVideoStandardLand = (MyVideoStandardMain) super.startWindowFullscreen(context, actionBar, statusBar);
        myVideoStandardLand.scaleType = scaleType;
        myVideoStandardLand.speed = speed;
        myVideoStandardLand.resolveTypeUI();
        myVideoStandardLand.resolveSpeedUI();
        myVideoStandardLand.setClickListener(clickListener);
        return myVideoStandardLand;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {

        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // Copies the possibly changed ratio and speed back from the player passed in and applies
        // them to this one.
        if (gsyVideoPlayer != null) {
            MyVideoStandardMain myVideoStandardLand = (MyVideoStandardMain) gsyVideoPlayer;
            scaleType = myVideoStandardLand.scaleType;
            speed = myVideoStandardLand.speed;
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
     * 横屏时底部布局
     */
    public LinearLayout getBottomLayout() {
        return layout_bottom;
    }

    /**
     * 横屏时顶部布局
     */
    public LinearLayout getTopLayout() {
        return mLayoutTop;
    }

    public ImageView getBackView() {
        // Returns the view that sends the back broadcast.
        return detailback;
    }

    /**
     * Callbacks for the start and next-episode buttons.
     */
    public interface IClickListener {
        // 开始按钮
        void onStartButtonClickListener(View v);

        // 下一集按钮
        void onNextSetButtonClickListener(View v);
    }


}

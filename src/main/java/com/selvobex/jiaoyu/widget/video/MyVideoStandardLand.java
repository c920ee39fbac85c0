/*
 * Extends the GSY standard player with a custom layout whose extra controls cycle the display
 * ratio, rotate the video in 90-degree steps and step through playback speeds, and it forwards
 * start and next-episode taps to an optional IClickListener. init lets the superclass build the
 * player and then initView looks up the views and attaches the handlers, so every later method
 * depends on those lookups. Ratio and speed live in per-instance fields. Going full screen copies
 * them onto the new player, and returning copies them back. Each time, resolveTypeUI and
 * resolveSpeedUI reapply them to the playback and to the button labels.
 */
package com.selvobex.jiaoyu.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvobex.jiaoyu.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class MyVideoStandardLand extends StandardGSYVideoPlayer {

    private LinearLayout mLayoutTop;
    private ImageView back;

    /**
     * Position in the ratio cycle: 0 default, 1 is 16:9, 2 is 4:3, 3 is full, 4 is stretched full.
     * resolveTypeUI maps it to a label and a show type.
     */
    private int scaleType = 0; // 比例
    /**
     * Only the six values of the speed cycle, or a value copied from another instance of this
     * class, are ever stored here, so one of the handler's equality tests always matches.
     */
    private float speed = 1;   // 速度
    private TextView mMoreScale;
    private TextView mSwitchSpeed;
    private TextView mChangeRotate;

    private ImageView mNextSet;

    private LinearLayout layout_bottom;
    /**
     * Held only for callers through isStartPlay and setStartPlay; nothing else in this class reads
     * or writes it.
     */
    private boolean isStartPlay;

    private FrameLayout surface_container;

    /**
     * May stay null; every callback site checks it before calling.
     */
    public IClickListener clickListener;


    public MyVideoStandardLand(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoStandardLand(Context context) {
        super(context);
    }

    public MyVideoStandardLand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_video_view_new;
    }

    @Override
    protected void init(Context context) {
        // initView must run after super.init so that the layout from getLayoutId is already
        // inflated when its views are looked up.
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

    // 隐藏封面
    public void hideSurfaceBg() {
        // Removes the cover drawable from the surface container; showSurface puts it back.
        surface_container.setBackground(null);
    }

    // 显示封面
    public void showSurface() {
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
        back = findViewById(R.id.back);
        mNextSet = findViewById(R.id.next_set);
        mLayoutTop = findViewById(R.id.layout_top);
        layout_bottom = findViewById(R.id.layout_bottom);


        // The player handles the tap first, and the listener is told afterwards.
        getStartButton().setOnClickListener(new OnClickListener() {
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
                // Ratio taps are ignored until playback has started once.
                if (!mHadPlay) {
                    return;
                }
                // Steps through the ratio cycle and wraps around, e.g. 3 goes to 4 and 4 goes back
                // to 0.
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
                // Adds 90 degrees per tap on top of the base angle mRotate, and resets to mRotate
                // once the offset reaches 270. With mRotate 0 the taps give 90, 180, 270 and then
                // 0 again.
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
                // Cycle 1 → 1.25 → 1.5 → 2 → 0.5 → 0.25 → 1. Each of these is exact in binary, so
                // comparing the float field with double literals such as 1.25 holds.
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
        // Before the first play neither the label nor the rate changes; the stored speed is kept
        // for later.
        if (!mHadPlay) {
            return;
        }
        // The label uses float-to-string conversion, so a speed of 1 shows as "1.0倍速".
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
        // Resets any 90-degree steps made with the rotate button back to the base angle.
        mTextureView.setRotation(mRotate);
        mTextureView.requestLayout();
    }

    /**
     * 设置比例的UI
     */
    public void resolveTypeUI() {
        // setShowType is a static call, so the ratio applies process-wide rather than to this
        // player alone. changeTextureViewShowType then applies it to the current texture view.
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
        // Guarded because this can run before any texture view exists.
        if (mTextureView != null)
            mTextureView.requestLayout();
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);

        // Each new surface starts at the base angle mRotate.
        resolveRotateUI();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The superclass returns the full-screen player it created. The cast assumes that player
        // is also this class. The ratio, the speed and the listener are copied onto it so taps
        // there reach the same callbacks.
        MyVideoStandardLand myVideoStandardLand = (MyVideoStandardLand) super.startWindowFullscreen(context, actionBar, statusBar);
        myVideoStandardLand.scaleType = scaleType;
        myVideoStandardLand.speed = speed;
        myVideoStandardLand.resolveTypeUI();
        myVideoStandardLand.resolveSpeedUI();
        myVideoStandardLand.setClickListener(clickListener);
        return myVideoStandardLand;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {

        // Takes back the ratio and speed that may have changed on the player passed in, then
        // reapplies them here.
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        if (gsyVideoPlayer != null) {
            MyVideoStandardLand myVideoStandardLand = (MyVideoStandardLand) gsyVideoPlayer;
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
        return back;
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

// Stand-in for GSYVideoPlayer 6.x's utils.OrientationUtils: turns the activity between portrait and
// landscape, on request (resolveByClick/backToProtVideo) or by following the device's orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private int mIsLand;
    private boolean mEnable = true;
    private boolean mRotateWithSystem = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                onSensor(rotation);
            }
        };
        mListener.enable();
    }

    private void onSensor(int rotation) {
        if (!mEnable || rotation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // Following the system means staying put while the user has turned auto-rotate off.
        if (mRotateWithSystem && Settings.System.getInt(mActivity.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 1) != 1) {
            return;
        }
        if (rotation <= 30 || rotation >= 330) {
            if (mIsLand != 0) setLand(0);
        } else if ((rotation >= 60 && rotation <= 120) || (rotation >= 240 && rotation <= 300)) {
            if (mIsLand != 1) setLand(1);
        }
    }

    private void setLand(int land) {
        mIsLand = land;
        mActivity.setRequestedOrientation(land == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    /** 1 when this helper has turned the activity to landscape, else 0. */
    public int getIsLand() {
        return mIsLand;
    }

    public void resolveByClick() {
        // The sensor is not held off after a click here, unlike the library, so its next reading
        // may turn the screen back.
        setLand(mIsLand == 1 ? 0 : 1);
    }

    public void backToProtVideo() {
        if (mIsLand != 0) {
            setLand(0);
        }
    }

    public void releaseListener() {
        mListener.disable();
    }
}

/*
 * Countdown timer tied to one TextView. The constructor saves the view's current text, each tick
 * disables the view and shows the seconds left in grey, and onFinish restores the saved text in
 * blue.
 */
package com.selvobex.jiaoyu.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second countdown on a "get code" text: grey and disabled while counting, blue again after.
 */
public class BlueToGrayCountDownTimerUtils extends CountDownTimer {

    private static final int BLUE = Color.parseColor("#0E7DDC");
    private static final int GRAY = Color.parseColor("#999999");
    private final TextView view;
    /**
     * Captured at construction, so the view's label must be set before the timer is created.
     */
    private final CharSequence text;

    public BlueToGrayCountDownTimerUtils(TextView view) {
        super(60 * 1000, 1000);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setTextColor(GRAY);
        // Rounds up: 59001 ms left shows 60s and 1 ms shows 1s, so the label never reads 0s.
        view.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        cancel();
        view.setEnabled(true);
        view.setTextColor(BLUE);
        view.setText(text);
    }
}

package com.selvobex.jiaoyu.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60-second countdown on the login "send code" button: disabled while counting, then restored.
 */
public class LoginCountDownTimerUtils extends CountDownTimer {

    private final TextView view;
    private final CharSequence text;

    public LoginCountDownTimerUtils(TextView view) {
        super(60 * 1000, 1000);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    /**
     * Also used to stop the countdown early (the screen calls it on destroy).
     */
    @Override
    public void onFinish() {
        cancel();
        view.setEnabled(true);
        view.setText(text);
    }
}

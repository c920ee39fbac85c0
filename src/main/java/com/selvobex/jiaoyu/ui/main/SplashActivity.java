/*
 * Routes the launch and then closes itself. If FIRST_RUN is true (the default when unset), it is
 * set to false and the guide opens. Otherwise a signed-in user goes to MainActivity, and anyone
 * else goes to LoginPhoneActivity.
 */
package com.selvobex.jiaoyu.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selvobex.jiaoyu.activitys.GuideActivity;
import com.selvobex.jiaoyu.app.MyApp;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;
import com.selvobex.jiaoyu.utils.http.SPUtil;

/**
 * Launcher: the first run shows the guide, a signed-in user goes home, anyone else to login.
 */
public class SplashActivity extends Activity {

    static final String FIRST_RUN = "FIRST_RUN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtil.getBoolean(FIRST_RUN, true)) {
            // The flag is written before the guide starts, so only the first launch shows the
            // guide.
            SPUtil.put(FIRST_RUN, false);
            startActivity(new Intent(this, GuideActivity.class));
        } else if (MyApp.isLogin()) {
            MainActivity.invoke(this);
        } else {
            LoginPhoneActivity.invoke(this);
        }
        // Runs in every branch, so this screen never stays on the back stack.
        finish();
    }
}

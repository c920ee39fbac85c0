package com.selvobex.jiaoyu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app in Robolectric against the backend stand-in, the way a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start(10000);
        try {
            Backend.start(80); // the resource and share hosts have no port in the app's URLs
        } catch (RuntimeException notRoot) {
            // images then don't load; nothing a job needs
        }
    }

    @Before
    public void resetBackend() {
        backend.reset();
        com.netease.nimlib.sdk.NimCloud.reset(); // the IM cloud with it: teams and messages of an earlier test (group ids are reused)
        com.selvobex.jiaoyu.utils.http.SPUtil.clearSpf(); // its preferences are static: they outlive a test's app
        try { // so are EventBus's subscribers: a fresh bus, so no screen of an earlier test still listens
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the answers still in flight arrive, so that none lands in the next test's app (images too: Glide's
     *  shutdown waits for its loads, whose results would otherwise lay a screen out in the next test's set-up). */
    @org.junit.After
    public void settle() {
        await("calls in flight", () -> com.lzy.okgo.OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(getMainLooper()).isIdle());
        com.bumptech.glide.Glide.tearDown();
        idle();
    }

    /** Runs the main looper until the condition holds (answers come from OkHttp's threads). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the app asked to start next, opened as the host would; waits for it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent[] found = new Intent[1];
        await(expected.getSimpleName() + " to be started", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return launch(expected, found[0]);
    }

    /** Logs in through the phone login screen with an SMS code, as a user does; returns the main screen. */
    protected static com.selvobex.jiaoyu.ui.main.MainActivity signIn(String mobile) {
        com.selvobex.jiaoyu.ui.login.LoginPhoneActivity login = launch(com.selvobex.jiaoyu.ui.login.LoginPhoneActivity.class);
        type(login, R.id.et_name, mobile);
        click(login, R.id.btn_send);
        await("an SMS code", () -> backend.smsCode(mobile) != null);
        type(login, R.id.et_code, backend.smsCode(mobile));
        click(login, R.id.btn_login);
        return next(com.selvobex.jiaoyu.ui.main.MainActivity.class);
    }

    /** Clicks as a person does: once the screen has loaded what it asked for. */
    protected static void click(Activity a, int id) {
        await("calls in flight", () -> com.lzy.okgo.OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        View v = a.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The latest toast, once the answers in flight have arrived. */
    protected static String toast() {
        await("calls in flight", () -> com.lzy.okgo.OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a person sees on the screen, in layout order. */
    protected static String texts(Activity a) {
        StringBuilder out = new StringBuilder();
        collect(a.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.append(t).append(" | ");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}

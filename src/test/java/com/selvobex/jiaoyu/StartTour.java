/*
 * One runnable walk through a first launch: splash, guide pager, phone login with an SMS code read
 * from the backend, then the main screen. Each screen reached is passed to show. show renders it
 * into a 720×1280 bitmap, writes a numbered PNG under target/start and prints the class name and
 * visible texts. Native graphics mode is requested so drawing produces real pixels in the PNGs.
 */
package com.selvobex.jiaoyu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.support.v4.view.ViewPager;

import com.selvobex.jiaoyu.activitys.GuideActivity;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.selvobex.jiaoyu.ui.main.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the app from its launcher against the backend stand-in, prints each
 * screen that opens with its visible texts, and writes a PNG of each to target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour extends AppTest {
    /**
     * Counter for file names. It is incremented before use, so the first capture is
     * 1-GuideActivity.png and later ones follow in visit order.
     */
    private int shot;

    @Test
    public void tour() throws Exception {
        launch(SplashActivity.class);
        GuideActivity guide = show(next(GuideActivity.class));
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Jumps straight to page 2 without smooth scrolling, and the idle lets the pager settle
        // before the capture and the tap on iv_enter.
        pager.setCurrentItem(2, false);
        idle();
        show(guide);
        click(guide, R.id.iv_enter);
        LoginPhoneActivity login = show(next(LoginPhoneActivity.class));
        // The login number can be changed with the system property start.mobile.
        String mobile = System.getProperty("start.mobile", "13800000001");
        type(login, R.id.et_name, mobile);
        click(login, R.id.btn_send);
        // The code exists only after the send button has asked the backend for one, so it is
        // waited for and then read back.
        await("an SMS code", () -> backend.smsCode(mobile) != null);
        type(login, R.id.et_code, backend.smsCode(mobile));
        click(login, R.id.btn_login);
        MainActivity main = next(MainActivity.class);
        // The sleep gives the main screen's background loading time to finish before the idle and
        // the final capture.
        Thread.sleep(500);
        idle();
        show(main);
    }

    private <T extends Activity> T show(T a) throws Exception {
        View root = a.getWindow().getDecorView();
        // There is no real display, so the root is measured and laid out at a fixed 720×1280
        // before drawing into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        // mkdirs leaves an existing directory as it is. Files of a later run with the same numbers
        // and names are overwritten.
        dir.mkdirs();
        File png = new File(dir, (++shot) + "-" + a.getClass().getSimpleName() + ".png");
        // The stream is closed by try-with-resources. PNG is lossless, so the quality value 100
        // does not change the output.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen: " + a.getClass().getSimpleName() + " (" + png + ")");
        System.out.println("   " + texts(a));
        return a;
    }
}

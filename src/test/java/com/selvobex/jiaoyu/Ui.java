package com.selvobex.jiaoyu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Steps on lists, dialogs and pickers shared by the area tests (F, G, H, M). */
final class Ui {
    private Ui() {
    }

    /** Lays the screen out as a 720x2560 phone would, so lists create their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
    }

    /** The fragment of the given type hosted by the screen (a pager tab). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getClass() == type) return (T) f;
        throw new AssertionError("no fragment " + type.getSimpleName());
    }

    /** The shown row of a list that contains the text, waiting for it to arrive. */
    static View row(Activity a, View root, int listId, String text) {
        View[] found = new View[1];
        AppTest.await("a row with " + text, () -> {
            layout(a);
            RecyclerView rv = root.findViewById(listId);
            for (int i = 0; i < rv.getChildCount(); i++)
                if (texts(rv.getChildAt(i)).contains(text)) found[0] = rv.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** Texts of the rows a list shows now. */
    static String rows(Activity a, View root, int listId) {
        layout(a);
        return texts(root.findViewById(listId));
    }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static void click(View v) {
        v.performClick();
        AppTest.idle();
    }

    /** Presses OK on the confirmation dialog that is showing. */
    static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(com.netease.nim.avchatkit.R.id.ok));
    }

    /** A real PNG in the app's cache, as a gallery would hand one over. */
    static File png(String name) throws Exception {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        img.setRGB(3, 4, 0xff0000);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Answers the picker the screen asked for with the file, as the host's gallery/camera does. */
    static Intent handBack(Activity a, File file, String mime) {
        ShadowActivity sa = shadowOf(a);
        ShadowActivity.IntentForResult asked = sa.getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("no picker was asked for");
        sa.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(file), mime));
        AppTest.idle();
        return asked.intent;
    }
}

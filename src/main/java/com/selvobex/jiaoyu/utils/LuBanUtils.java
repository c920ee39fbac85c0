/*
 * Checks the path, then either returns the original file or runs Luban compression, reporting
 * through one of two callbacks. A null path or a non-file calls onFailed at once, a non-picture
 * extension returns the original file at once, and pictures go through Luban asynchronously.
 */
package com.selvobex.jiaoyu.utils;

import android.app.Activity;

import java.io.File;
import java.util.Locale;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Compresses a picture before upload. Files that are not pictures (videos, audio) pass unchanged.
 */
public class LuBanUtils {

    public interface OnCompressionListener {
        void onSuccess(File file);

        void onFailed();
    }

    public static void compressionImage(Activity activity, String path, final OnCompressionListener listener) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            listener.onFailed();
            return;
        }
        if (!isPicture(path)) {
            listener.onSuccess(file);
            return;
        }
        // ignoreBy(100) is Luban's size threshold in KB; images below it are not compressed.
        Luban.with(activity).load(file).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File result) {
                listener.onSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("LuBanUtils", "compress failed: " + e);
                listener.onFailed();
            }
        }).launch();
    }

    private static boolean isPicture(String path) {
        // Lower-casing with ROOT makes "IMG.JPG" match and avoids locale rules such as the Turkish
        // dotless i. Only the suffix is checked, not the content.
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".webp") || p.endsWith(".bmp");
    }
}

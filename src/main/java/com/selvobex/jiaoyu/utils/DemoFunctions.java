package com.selvobex.jiaoyu.utils;

import com.selvobex.jiaoyu.app.MyApp;
import com.lansosdk.videoeditor.VideoEditor;

import java.io.File;

/**
 * Video edits done through the LanSo editor.
 */
public class DemoFunctions {

    /**
     * Cuts durationS seconds starting at startS out of srcVideo into a new mp4 in the app cache.
     * Returns the new file's path, or null when the cut failed.
     */
    public static String demoVideoCut(VideoEditor editor, String srcVideo, int startS, int durationS) {
        File dir = MyApp.getContext().getExternalCacheDir();
        if (dir == null) dir = MyApp.getContext().getCacheDir();
        String dst = new File(dir, "cut_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        int ret = editor.executeVideoCutOut(srcVideo, dst, startS, durationS);
        return ret == 0 && new File(dst).isFile() ? dst : null;
    }
}

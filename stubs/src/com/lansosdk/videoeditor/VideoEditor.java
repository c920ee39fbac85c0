// Stand-in for LanSo's com.lansosdk.videoeditor.VideoEditor. The SDK's native codecs can't run here, so
// a "cut" can't re-encode: executeVideoCutOut writes the output file as a byte copy of the whole input,
// reporting progress to the listener on the main thread.
package com.lansosdk.videoeditor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoEditor {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private onVideoEditorProgressListener mProgressListener;
    private onVideoEditorEncodeChangedListener mEncodeChangedListener;

    public void setOnProgessListener(onVideoEditorProgressListener listener) {
        mProgressListener = listener;
    }

    public void setOnEncodeChangedListener(onVideoEditorEncodeChangedListener listener) {
        mEncodeChangedListener = listener;
    }

    /**
     * Cuts durationS seconds from startS of the video at srcPath into dstPath (blocking; call it off the
     * main thread). Returns 0 on success, -1 when the input is missing, the range is invalid or writing fails.
     */
    public int executeVideoCutOut(String srcPath, String dstPath, float startS, float durationS) {
        File src = srcPath == null ? null : new File(srcPath);
        if (src == null || !src.isFile() || dstPath == null || startS < 0 || durationS <= 0) return -1;
        File dst = new File(dstPath);
        long total = Math.max(1, src.length());
        long done = 0;
        int reported = -1;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[256 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                int percent = (int) (done * 100 / total);
                if (percent != reported) {
                    reported = percent;
                    postProgress(percent);
                }
            }
        } catch (IOException e) {
            dst.delete();
            return -1;
        }
        if (reported != 100) postProgress(100);
        return 0;
    }

    private void postProgress(final int percent) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressListener != null) mProgressListener.onProgress(VideoEditor.this, percent);
            }
        });
    }
}

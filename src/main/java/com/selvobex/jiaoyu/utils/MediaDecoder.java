/*
 * Set the source with setDataSource, optionally setType and setListener, then call start. start
 * reads those fields on a new thread, so set them before calling it. Each frame is posted to the
 * main looper and the listener is read when the frame is delivered, so a listener set after start
 * still gets later frames. Each start opens and releases its own MediaMetadataRetriever.
 */
package com.selvobex.jiaoyu.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Takes frames out of a video (file path or URL) on a background thread and hands each to the
 * listener on the main thread.
 */
public class MediaDecoder {

    public interface OnMediaDecoderListener {
        void onDecodeFrame(Bitmap bitmap);
    }

    private String source;
    private int option = MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
    private OnMediaDecoderListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static MediaDecoder create() {
        return new MediaDecoder();
    }

    /**
     * The MediaMetadataRetriever OPTION_* used to pick frames (2 = closest key frame).
     */
    public void setType(int option) {
        this.option = option;
    }

    public void setDataSource(String source) {
        this.source = source;
    }

    public void setListener(OnMediaDecoderListener listener) {
        this.listener = listener;
    }

    /**
     * Decodes frameCount frames spread evenly over the video.
     */
    public void start(final int frameCount) {
        // An empty source or a non-positive count returns without starting a thread or calling the
        // listener.
        if (StringUtil.isEmpty(source) || frameCount <= 0) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // Sources starting with http use the overload that takes request headers, here
                    // an empty map; anything else is opened as a local path.
                    if (source.startsWith("http")) retriever.setDataSource(source, new HashMap<String, String>());
                    else retriever.setDataSource(source);
                    String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Metadata gives the duration in ms, but getFrameAtTime takes µs, hence the
                    // ×1000. A missing duration makes every request time 0.
                    long durationUs = d == null ? 0 : Long.parseLong(d) * 1000;
                    for (int i = 0; i < frameCount; i++) {
                        // Times are evenly spaced from 0 and never reach the end: a 10 s video
                        // with a count of 4 gives 0, 2.5, 5 and 7.5 s.
                        final Bitmap frame = retriever.getFrameAtTime(durationUs * i / frameCount, option);
                        // Null frames are skipped, so the listener may get fewer than frameCount
                        // bitmaps.
                        if (frame == null) continue;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onDecodeFrame(frame);
                            }
                        });
                    }
                } catch (RuntimeException e) {
                    // Only RuntimeException is caught, which covers setDataSource's
                    // IllegalArgumentException and a bad duration's NumberFormatException; frames
                    // posted before the error are still delivered.
                    LogUtil.e("MediaDecoder", "decode failed: " + e);
                } finally {
                    try {
                        // Released in finally, so the retriever is freed on success or failure;
                        // errors from release are ignored.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }, "MediaDecoder").start();
    }
}

/*
 * A Glide BitmapTransformation that returns a blurred copy a quarter of the source's width and
 * height. It reads the pixels of a downscaled bitmap and runs separable box blurs through a
 * reusable int buffer. It writes the result into a bitmap taken from Glide's pool. Every instance
 * counts as equal and shares one cache key.
 */
package com.selvobex.jiaoyu.utils.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs the image: scaled down by 4, then three box-blur passes (radius 6) each way.
 */
public class GlideBlurformation extends BitmapTransformation {

    /**
     * The cache key for Glide's disk and memory caches; it must change if RADIUS or SAMPLING
     * change, or earlier blurred results would be reused.
     */
    private static final String ID = "com.selvobex.jiaoyu.GlideBlurformation.r6s4";
    private static final int RADIUS = 6;
    private static final int SAMPLING = 4;
    /**
     * Scratch array reused across calls on this instance; it grows when a larger image arrives.
     */
    private int[] buffer;

    public GlideBlurformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap src, int outWidth, int outHeight) {
        // Each side is divided by 4 but kept at least 1, so a 3×10 image becomes 1×2.
        int w = Math.max(1, src.getWidth() / SAMPLING);
        int h = Math.max(1, src.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        // The shared buffer is guarded here for transforms that run at the same time on one
        // instance.
        synchronized (this) {
            if (buffer == null || buffer.length < px.length) buffer = new int[px.length];
            for (int pass = 0; pass < 3; pass++) {
                // Each pass blurs rows from px into buffer and then columns from buffer back into
                // px, so the finished image always ends in px.
                blur(px, buffer, w, h, true);
                blur(buffer, px, w, h, false);
            }
        }
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        // The scaled copy is freed unless createScaledBitmap returned the source itself.
        if (small != src) small.recycle();
        return out;
    }

    /** One box-blur pass along rows (horizontal) or columns. */
    private static void blur(int[] in, int[] out, int w, int h, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges: with radius 6, pixel 0 averages 7 samples
                // and an interior pixel averages 13.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = in[horizontal ? l * w + k : k * w + l];
                    // Alpha uses an unsigned shift so that opaque pixels keep 255, not -1.
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                }
                out[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** Frees the work buffer. */
    public synchronized void destory() {
        buffer = null;
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal, which matches the fixed key in hashCode and updateDiskCacheKey.
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}

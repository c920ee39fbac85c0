// Stand-in for apng-view (com.github.sahasbhop.apngview.ApngImageLoader): shows the first frame of an (A)PNG,
// read from a file or downloaded off the main thread, in the ImageView.
package com.github.sahasbhop.apngview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApngImageLoader {
    private static ApngImageLoader instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final LruCache<String, Bitmap> cache = new LruCache<>(8);
    private final Map<ImageView, String> pending = new WeakHashMap<>();

    public static class ApngConfig {
        public final int numPlays;
        public final boolean showLastFrameOnStop;
        public final boolean autoPlay;

        public ApngConfig(int numPlays, boolean showLastFrameOnStop, boolean autoPlay) {
            this.numPlays = numPlays;
            this.showLastFrameOnStop = showLastFrameOnStop;
            this.autoPlay = autoPlay;
        }
    }

    public static synchronized ApngImageLoader getInstance() {
        if (instance == null) instance = new ApngImageLoader();
        return instance;
    }

    /**
     * This stub ignores config: it plays no animation, so numPlays, showLastFrameOnStop and
     * autoPlay have no effect. The library plays the frames according to these settings.
     */
    public void displayApng(final String uri, final ImageView imageView, ApngConfig config) {
        Bitmap cached = cache.get(uri);
        if (cached != null) {
            pending.remove(imageView);
            imageView.setImageBitmap(cached);
            return;
        }
        pending.put(imageView, uri);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(uri);
                if (bitmap == null) return;
                cache.put(uri, bitmap);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(pending.get(imageView))) {
                            pending.remove(imageView);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap decode(String uri) {
        try {
            if (uri.startsWith("/")) return BitmapFactory.decodeFile(uri);
            if (uri.startsWith("file://")) return BitmapFactory.decodeFile(Uri.parse(uri).getPath());
            HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
                InputStream in = conn.getInputStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            Log.w("ApngImageLoader", "cannot load " + uri, e);
            return null;
        }
    }
}

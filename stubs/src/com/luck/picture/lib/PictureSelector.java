// Stand-in for PictureSelector 2.x's PictureSelector: opens the host's picker (see PictureSelectionModel)
// and reads the picked media back from the result intent: either a list of LocalMedia under
// EXTRA_RESULT_SELECTION, or the intent's clip data / data URIs. content: URIs are copied into the app's
// cache so that every LocalMedia path is a readable file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Result extra: an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "picture.result_media";
    /** Request extra: the media already chosen. */
    public static final String EXTRA_SELECTED = "picture.selected_media";

    private static Context sAppContext;
    /** The crop the last forResult asked for: {aspectX, aspectY} (0, 0 = free), or null for none. */
    static int[] sCrop;
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /** Plays an audio file or URL in whatever player the device offers. */
    public void externalPictureAudio(String path) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Intent play = new Intent(Intent.ACTION_VIEW);
        play.setDataAndType(uri, "audio/*");
        play.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The library plays audio in its own screen, while this stub hands the file to whatever
        // player the device's chooser offers.
        mActivity.startActivity(Intent.createChooser(play, null));
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        Serializable list = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                if (o instanceof LocalMedia) result.add((LocalMedia) o);
            }
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(result, clip.getItemAt(i).getUri(), data.getType());
            }
        } else if (data.getData() != null) {
            add(result, data.getData(), data.getType());
        }
        // The library runs an interactive crop screen, while this stub cuts the centre of each
        // image itself to the asked aspect. This happens only for clip or data results, not for a
        // LocalMedia list in the extras.
        if (sCrop != null) for (LocalMedia m : result) if (m.getCutPath() == null) crop(m);
        return result;
    }

    private static void add(List<LocalMedia> out, Uri uri, String intentType) {
        if (uri == null) return;
        String scheme = uri.getScheme();
        String mime = intentType;
        String path;
        if ("content".equals(scheme) && sAppContext != null) {
            String type = sAppContext.getContentResolver().getType(uri);
            if (type != null) mime = type;
            // content: URIs are copied into the cache so that the path is a plain file. A failed
            // copy drops that item from the result.
            path = copyToCache(uri, mime);
            if (path == null) return;
        } else if (scheme == null || "file".equals(scheme)) {
            path = uri.getPath();
        } else {
            path = uri.toString();
        }
        if (mime == null || mime.endsWith("/*")) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(path);
            String byExt = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            if (byExt != null) mime = byExt;
        }
        out.add(new LocalMedia(path, PictureMimeType.of(mime)));
    }

    /** Cuts the centre of the picked image to the asked aspect and hands it back as the cut result. */
    private static void crop(LocalMedia m) {
        Bitmap src = BitmapFactory.decodeFile(m.getPath());
        if (src == null || sAppContext == null) return;
        int w = src.getWidth(), h = src.getHeight(), cw = w, ch = h;
        if (sCrop[0] > 0 && sCrop[1] > 0) {
            if ((long) w * sCrop[1] > (long) h * sCrop[0]) cw = h * sCrop[0] / sCrop[1];
            else ch = w * sCrop[1] / sCrop[0];
        }
        Bitmap out = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        File dir = new File(sAppContext.getCacheDir(), "picked");
        File file = new File(dir, "crop_" + System.nanoTime() + ".png");
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        try (OutputStream o = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, o);
            m.setCutPath(file.getAbsolutePath());
        } catch (IOException e) {
            file.delete();
        }
    }

    private static String copyToCache(Uri uri, String mime) {
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(sAppContext.getCacheDir(), "picked");
        File file = new File(dir, "media_" + System.nanoTime() + "." + (ext == null ? "dat" : ext));
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }
}

// Stand-in for PictureSelector 2.x's config.PictureMimeType: the media kinds a gallery can be opened for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /** The kind of a MIME type such as "image/jpeg"; ofAll() when it is none of the three. */
    public static int of(String mime) {
        if (mime == null) return ofAll();
        if (mime.startsWith("image/")) return ofImage();
        if (mime.startsWith("video/")) return ofVideo();
        return mime.startsWith("audio/") ? ofAudio() : ofAll();
    }

    /** The MIME filter a picker is asked for. */
    public static String filter(int kind) {
        return kind == 1 ? "image/*" : kind == 2 ? "video/*" : kind == 3 ? "audio/*" : "*/*";
    }
}

// Stand-in for PictureSelector 2.x's entity.LocalMedia: one picked file. A crop that was asked for is done by
// PictureSelector (setCutPath); nothing is compressed, so isCompressed() is false.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;
    private int mimeType;

    public LocalMedia() {
    }

    public LocalMedia(String path, int mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.cut = cutPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /** PictureMimeType.ofImage()/ofVideo()/ofAudio(), or ofAll() when unknown. */
    public int getMimeType() {
        return mimeType;
    }
}

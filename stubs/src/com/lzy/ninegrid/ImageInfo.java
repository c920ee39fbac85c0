// Stand-in for NineGridView's ImageInfo: one picture's thumbnail and full-size URLs.
package com.lzy.ninegrid;


/**
 * Unlike NineGridView's ImageInfo, this keeps no image view size or position.
 */
public class ImageInfo {
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}

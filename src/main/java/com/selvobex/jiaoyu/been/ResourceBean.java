package com.selvobex.jiaoyu.been;

/** One diary photo or video; type is "image" or "video". position is the index among the images. */
public class ResourceBean {
    public String type;
    public String url;
    public int position;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

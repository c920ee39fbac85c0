/*
 * Exposes the URL and title stored in the GSY option builder so they can be read back.
 */
package com.selvobex.jiaoyu.widget.video;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class MyGSYVideoOptionBuilder extends GSYVideoOptionBuilder {
    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mVideoTitle;
    }
}

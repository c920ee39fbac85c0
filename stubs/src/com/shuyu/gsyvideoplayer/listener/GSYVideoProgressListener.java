// Stand-in for GSYVideoPlayer 6.x's listener.GSYVideoProgressListener: playback progress reports.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress in percent; positions in milliseconds (duration 0 when unknown). */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}

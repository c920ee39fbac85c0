// Stand-in for GSYVideoPlayer 6.x's GSYVideoManager: the one playback slot shared by all players.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYBaseVideoPlayer mPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The player that now holds playback (set by the player when it prepares or changes window). */
    public GSYBaseVideoPlayer listener() {
        return mPlayer;
    }

    public void setListener(GSYBaseVideoPlayer player) {
        mPlayer = player;
    }

    public void seekTo(long position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = INSTANCE.mPlayer;
        INSTANCE.mPlayer = null;
        if (player != null) {
            player.release();
        }
    }
}

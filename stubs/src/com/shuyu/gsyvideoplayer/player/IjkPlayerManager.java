// Stand-in for GSYVideoPlayer 6.x's player.IjkPlayerManager: names the IJK decoder for PlayerFactory.
// No decoder exists here; the class is only chosen by PlayerFactory.setPlayManager(IjkPlayerManager.class).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}

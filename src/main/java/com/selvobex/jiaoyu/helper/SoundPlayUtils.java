/*
 * Plays short sounds through one static SoundPool shared across the process. init must run first:
 * it stores the context and loads two raw sounds, and play then starts a sound by an ID that
 * SoundPool assigned.
 */
package com.selvobex.jiaoyu.helper;

import android.content.Context;
import android.media.SoundPool;

import com.selvobex.jiaoyu.R;

public class SoundPlayUtils {

    public static SoundPlayUtils soundPlayUtils;

    static Context mContext;
    public static SoundPool mSoundPlayer = new SoundPool(10, 1, 5);


    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }
        mContext = context;
        // Each call to init loads both sounds again, which adds new IDs to the pool.
        mSoundPlayer.load(mContext, R.raw.music, 1);
        mSoundPlayer.load(mContext, R.raw.standard, 1);

        return soundPlayUtils;
    }

    public static void play(int sound) {
        // Plays at full volume on both channels, with priority 0, no loop and normal rate.
        mSoundPlayer.play(sound, 1, 1, 0, 0, 1);
    }

}

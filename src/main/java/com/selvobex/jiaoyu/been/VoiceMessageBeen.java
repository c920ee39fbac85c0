/*
 * Bundles a recorded audio file with its duration and the nimlib RecordType; the constructor sets
 * all three fields.
 */
package com.selvobex.jiaoyu.been;

import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

public class VoiceMessageBeen {

    public File file;
    public long duration;
    public RecordType recordType;

    public VoiceMessageBeen(File file, long duration, RecordType recordType) {
        this.file = file;
        this.duration = duration;
        this.recordType = recordType;
    }
}

// Stand-in for the NetEase IM SDK audio recorder (a device: no microphone is used). It writes a silent
// 8 kHz mono WAV file as long as the recording lasted and reports the length in milliseconds.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.nimlib.sdk.NimCloud;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class AudioRecorder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private File file;
    private long startedAt;
    private boolean recording;
    private final Runnable maxReached = new Runnable() {
        @Override
        public void run() {
            if (recording) callback.onRecordReachedMaxTime(maxSeconds);
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) return;
        callback.onRecordReady();
        File dir = new File(NimCloud.storageRoot(context), "audio");
        // The file is always a WAV whatever RecordType is given, and the type is only handed back
        // in the callbacks, whereas the SDK records in the format the type names (AAC here).
        file = new File(dir, "rec_" + System.currentTimeMillis() + ".wav");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            writeSilence(file, 0);
        } catch (IOException e) {
            callback.onRecordFail();
            return;
        }
        recording = true;
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        MAIN.postDelayed(maxReached, maxSeconds * 1000L);
    }

    /** Ends the recording: cancel drops the file, otherwise it is finished and reported with its length. */
    public void completeRecord(boolean cancel) {
        if (!recording) return;
        recording = false;
        MAIN.removeCallbacks(maxReached);
        long length = Math.min(SystemClock.elapsedRealtime() - startedAt, maxSeconds * 1000L);
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
            return;
        }
        try {
            writeSilence(file, length);
        } catch (IOException e) {
            file.delete();
            callback.onRecordFail();
            return;
        }
        callback.onRecordSuccess(file, length, recordType);
    }

    public boolean isRecording() {
        return recording;
    }

    private static void writeSilence(File f, long millis) throws IOException {
        int data = (int) (millis * 16); // 8000 samples/s, 16 bit
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(h.array());
            out.write(new byte[data]);
        }
    }
}

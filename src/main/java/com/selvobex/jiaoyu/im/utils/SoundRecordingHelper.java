/*
 * Records AAC voice clips of up to 60 seconds through the NIM AudioRecorder and reports the
 * outcome to an optional listener. start, stop and cancel start the recorder or complete it with
 * the cancel flag false or true, and the recorder's callbacks then route the result. A finished
 * clip shorter than MIN_RECORD_TIME is reported as a failure, not a success. The recorder is
 * created once in the constructor and reused for every recording.
 */
package com.selvobex.jiaoyu.im.utils;

import android.content.Context;

import com.selvobex.jiaoyu.utils.LogUtil;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

public class SoundRecordingHelper {


    public SoundRecordingHelper(Context context) {
        // 60 is the maximum length given to the recorder; when it is reached, the recording is
        // completed without cancelling, and that callback itself does not notify the listener.
        recorder = new AudioRecorder(context, RecordType.AAC, 60, new IAudioRecordCallback() {
            @Override
            public void onRecordReady() {
            }

            @Override
            public void onRecordStart(File audioFile, RecordType recordType) {
            }

            @Override
            public void onRecordSuccess(File audioFile, long length, RecordType recordType) {
                LogUtil.e("=====音频时长==>"+length);
                if (listener != null) {
                    // The length is compared with 500, so a 300 ms clip goes to onFailed and an
                    // 800 ms clip to onSuccess; with no listener set, the result is dropped after
                    // logging.
                    if (length < MIN_RECORD_TIME) {
                        listener.onFailed();
                    } else {
                        listener.onSuccess(audioFile, length, recordType);
                    }

                }
            }

            @Override
            public void onRecordFail() {
                LogUtil.e("=====音频时长==onRecordFail==>>");
                // Completes the recorder without cancelling before reporting the failure.
                recorder.completeRecord(false);
                if (listener != null) {
                    listener.onFailed();
                }

            }

            @Override
            public void onRecordCancel() {
                LogUtil.e("=====音频时长==onRecordCancel==>>");
                recorder.completeRecord(false);
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onRecordReachedMaxTime(int i) {
                LogUtil.e("=====音频时长==onRecordReachedMaxTime==>>");
                recorder.completeRecord(false);
            }
        });
    }

    private final int MIN_RECORD_TIME = 500;// 最小录制时长默认0.5秒
    private AudioRecorder recorder = null;

    // 录音回调
    public void setOnRecordListener(OnRecordListener listener) {
        // Replaces any earlier listener; when it is null, the callbacks only log and report
        // nothing.
        this.listener = listener;
    }

    // 开始录音
    public void start() {
        recorder.startRecord();
    }

    // 完成录音
    public void stop() {
        recorder.completeRecord(false);
    }

    // 取消录音
    public void cancel() {
        // Differs from stop only in passing true as the cancel flag.
        recorder.completeRecord(true);
    }

    // 判断是否正在录音
    public boolean isRecording() {
        return recorder.isRecording();
    }

    private OnRecordListener listener;

    public interface OnRecordListener {

        void onSuccess(File audioFile, long length, RecordType recordType);

        void onFailed();

        void onCancel();
    }

}

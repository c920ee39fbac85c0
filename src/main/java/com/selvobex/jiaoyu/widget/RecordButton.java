package com.selvobex.jiaoyu.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selvobex.jiaoyu.utils.LogUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;

import java.io.File;

/**
 * Press and hold to record a voice note into the save folder; release to finish. Sliding the
 * finger up off the button cancels, and recordings under one second are dropped.
 */
public class RecordButton extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath);
    }

    private static final long MIN_MILLIS = 1000;
    private static final long MAX_MILLIS = 60 * 1000;
    private String savePath;
    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean cancel;

    private final Runnable maxReached = new Runnable() {
        @Override
        public void run() {
            finishRecord();
        }
    };

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    cancel = event.getY() < -getHeight();
                    setText(cancel ? "松开手指 取消发送" : "松开 结束");
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (cancel) cancelRecord();
                else finishRecord();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelRecord();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startRecord() {
        if (recorder != null) return;
        File dir = new File(savePath != null ? savePath : getContext().getCacheDir().getPath());
        if (!dir.exists()) dir.mkdirs();
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".aac");
        cancel = false;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtil.e("RecordButton", "start failed: " + e);
            release();
            file.delete();
            ToastUtil.toast("录音失败，请检查录音权限");
            return;
        }
        startTime = System.currentTimeMillis();
        setText("松开 结束");
        postDelayed(maxReached, MAX_MILLIS);
    }

    private boolean stopRecorder() {
        removeCallbacks(maxReached);
        setText("按住 说话");
        if (recorder == null) return false;
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        release();
        return ok;
    }

    private void finishRecord() {
        if (recorder == null) return;
        boolean ok = stopRecorder();
        if (!ok || System.currentTimeMillis() - startTime < MIN_MILLIS) {
            file.delete();
            ToastUtil.toast("录音时间太短");
            return;
        }
        if (listener != null) listener.onFinishedRecord(file.getAbsolutePath());
    }

    private void cancelRecord() {
        if (recorder == null) return;
        stopRecorder();
        file.delete();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelRecord();
        super.onDetachedFromWindow();
    }
}

/*
 * Shows a toast-like window whose microphone icon follows the loudness of a running MediaRecorder.
 * startVoice starts a background thread that reads the recorder's peak amplitude every 200 ms,
 * turns it into a decibel value and posts a level index to a handler. The handler, created in
 * onCreate on the UI thread, swaps the icon to the matching image. stopVoice sets the thread's
 * flag so its loop ends, and the recorder must be handed in through setMediaRecorder before levels
 * appear.
 */
package com.selvobex.jiaoyu.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ImageView;

import com.selvobex.jiaoyu.R;

public class VoiceDialog extends Dialog {
    private ImageView mImageView;
    private MediaRecorder recorder;
    private ObtainDecibelThread thread;
    private Handler volumeHandler;

    /**
     * Level icons indexed by the message's what value from the sampling thread.
     */
    private static int[] res = {R.mipmap.mic_1, R.mipmap.mic_2
            , R.mipmap.mic_3, R.mipmap.mic_4, R.mipmap.mic_5
    };

    private Context mContext;

    public VoiceDialog(@NonNull Context context) {
        super(context, R.style.like_toast_dialog_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_voice_dialog);

        mImageView = (ImageView) findViewById(R.id.mImageView);

        init();
    }

    @Override
    public void show() {
        // Skips showing when no context was given to the constructor.
        if (mContext != null) {
            super.show();
        }
    }

    private void init() {
        // Built with no explicit Looper, so it binds to the thread running onCreate, the UI
        // thread, and icon updates happen there; startVoice needs this handler, so it must come
        // after the first show.
        volumeHandler = new ShowVolumeHandler();
    }


    public void setMediaRecorder(MediaRecorder r) {
        this.recorder = r;
    }

    public void stopVoice() {
        // Only sets the flag; the thread may finish its current 200 ms sleep before it sees it and
        // exits, and it posts nothing after that check fails.
        if (thread != null) {
            thread.exit();
            thread = null;
        }
    }

    public void startVoice() {
        // Each call starts a new thread and overwrites the field, so only the latest thread can be
        // stopped through stopVoice.
        thread = new ObtainDecibelThread();
        thread.start();
    }

    //更新ui的handler
    class ShowVolumeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is the level chosen by the sampling thread and is used directly as the
            // index into res.
            mImageView.setImageResource(res[msg.what]);
        }
    }

    /**
     * 获取录音分贝大小的线程
     */
    private class ObtainDecibelThread extends Thread {

        /**
         * Volatile so the write from exit on the caller's thread is seen by this loop without
         * locking.
         */
        private volatile boolean running = true;

        public void exit() {
            running = false;
        }

        public void run() {
            while (running) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checked again after the sleep so a stop or a missing recorder ends the loop
                // before any read.
                if (recorder == null || !running) {
                    break;
                }
                // getMaxAmplitude gives the peak since its previous call, so each reading covers
                // roughly the last 200 ms.
                int x = recorder.getMaxAmplitude();
                Log.e(">>>>>>>录音<<<<<<", "" + x);
                // A zero peak is skipped since log of zero is minus infinity; otherwise f is
                // 10·log10(x), e.g. x = 1000 gives f = 30.
                if (x != 0) {
                    //分贝
                    int f = (int) (10 * Math.log(x) / Math.log(10));

                    // Bands: below 26 gives level 0, 26–31 level 1, 32–37 level 2, 38 and up level
                    // 3; with x = 1000, f = 30 selects res[1].
                    if (f < 26) {
                        volumeHandler.sendEmptyMessage(0);
                    } else if (f < 32) {
                        volumeHandler.sendEmptyMessage(1);
                    } else if (f < 38) {
                        volumeHandler.sendEmptyMessage(2);
                    } else {
                        volumeHandler.sendEmptyMessage(3);
                    }
                }
            }
        }
    }
}

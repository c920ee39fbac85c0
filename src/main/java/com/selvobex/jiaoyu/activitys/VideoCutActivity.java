/*
 * Lets the user choose a 6 to 20 second segment of a local video, loops that segment in the
 * player, cuts it with the LanSong VideoEditor and uploads the cut file. The intent supplies the
 * path, the length in seconds and whether the source must be kept. initData seeds the end point,
 * and onResume then calls previewEditVideo, which derives cutDuration and starts the handler loop
 * that keeps seeking back to the start. Releasing a seek bar rewrites startTime and endTime and
 * reruns the preview. Checking the box runs SubAsyncTask; when it finishes, the result is
 * uploaded, its server path is registered and the source is deleted unless kept.
 */
package com.selvobex.jiaoyu.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.base.BaseBeen;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.dialog.UpLoadFileDialog;
import com.selvobex.jiaoyu.ui.main.MainActivity;
import com.selvobex.jiaoyu.ui.main_new.video.ListVideoActivity;
import com.selvobex.jiaoyu.utils.DemoFunctions;
import com.selvobex.jiaoyu.utils.FileUtils;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.utils.http.HttpUtils;
import com.selvobex.jiaoyu.widget.MyVideoView;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorEncodeChangedListener;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.melrarix.dialog.LoadingDialogView;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class VideoCutActivity extends AppCompatActivity {


    //用于记录开始编辑的起点,和结束编辑的终点.
    private int startTime = 0;
    /**
     * Whole seconds, like startTime; initData sets it to the smaller of the duration and 20, and
     * the seek bar listeners never let it pass videoDuration.
     */
    private int endTime = 0;
    /**
     * Set only by previewEditVideo as endTime minus startTime. The checkbox reads it without
     * recomputing it, so it stays 0 until onResume or a seek bar release has run the preview.
     */
    private int cutDuration;// 需要剪切的视频时长

    /**
     * Message id for mHandler, used both for the immediate first post and for each delayed re-post
     * that restarts the segment.
     */
    private static final int VIDEO_POST_DELAY = 0x1901;

    private String longVideoPath;
    private int videoDuration;

    private int screenWidth;
    private int screenHeight;

    /**
     * Boolean extra: true keeps the source file; false lets deleteAction remove it after a cut or
     * when the back arrow is tapped.
     */
    public static final String VIDEO_FROM = "VIDEO_FROM";
    public static final String VIDEO_PATH = "Video_Path";
    /**
     * Int extra read as the video length in whole seconds; it becomes the max of both seek bars,
     * so their progress values are seconds too.
     */
    public static final String VIDEO_DURATION = "Video_Duration";

    private MyVideoView ivVideo;
    private ImageView ivBack;
    private ImageView ivPause;
    private SeekBar sbStart;
    private SeekBar sbEnd;
    private TextView tvStart;
    private TextView tvEnd;
    private CheckBox cbAction;


    private VideoEditor mEditor = null;
    private ProgressDialog mProgressDialog;
    protected LoadingDialogView dialog;
    /**
     * True from onPreExecute to onPostExecute; it blocks a second cut and the back key while a cut
     * runs.
     */
    private boolean isRunning = false;
    /**
     * Output path returned by the cut; it is written on the background thread and read in
     * onPostExecute.
     */
    private String dstVideo;

    private boolean keepSource;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cut);

        initView();
        initData();
        initListener();
    }

    private void initView() {

        screenHeight = ScreenUtils.getScreenHeight(this);
        screenWidth = ScreenUtils.getScreenWidth(this);

        ivVideo = (MyVideoView) findViewById(R.id.jz_cut_video);
        ivBack = (ImageView) findViewById(R.id.iv_cut_back);
        ivPause = (ImageView) findViewById(R.id.iv_cut_pause);
        tvStart = (TextView) findViewById(R.id.tv_start_time);
        sbStart = (SeekBar) findViewById(R.id.sb_start_time);
        tvEnd = (TextView) findViewById(R.id.tv_end_time);
        sbEnd = (SeekBar) findViewById(R.id.sb_end_time);
        cbAction = (CheckBox) findViewById(R.id.cb_action);


        // One editor is created here and shared by every cut; its progress callback only resets
        // the dialog text and does not use percent.
        mEditor = new VideoEditor();
        mEditor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if (mProgressDialog != null) {
                    mProgressDialog.setMessage("正在处理中...");
                }
            }
        });

        //带有1个参数的回调后, 表示更换编码方式
        mEditor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {

            @Override
            public void onChanged(VideoEditor v, boolean flag) {
                Toast.makeText(getApplicationContext(), "切换为软编码...", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        Intent intent = getIntent();
        longVideoPath = intent.getStringExtra(VIDEO_PATH);
        // A missing extra gives false, so the source is deleted unless the caller asks to keep it.
        keepSource = intent.getBooleanExtra(VIDEO_FROM, false);

        videoDuration = intent.getIntExtra(VIDEO_DURATION, 0);

        sbStart.setMax(videoDuration);
        sbEnd.setMax(videoDuration);

        // The initial segment is the first 20 seconds, or the whole clip when it is shorter: 45 s
        // gives 0 to 20, and 12 s gives 0 to 12. A missing duration of 0 leaves both bounds at 0,
        // which onResume treats as no selection.
        if (videoDuration > 20) {//如果视频时长大于20秒
            endTime = 20;// 初始化结束时间为20秒
            sbEnd.setProgress(20);
            tvEnd.setText(String.format("结束  ： %s  秒", 20));
        } else {
            endTime = videoDuration;// 如果视频小于20秒,则设置结束时间为设置视频时长
            sbEnd.setProgress(videoDuration);
            tvEnd.setText(String.format("结束  ： %s  秒", videoDuration));
        }
        playVideoView(longVideoPath);
    }

    private void playVideoView(String path) {
        ivVideo.setVideoPath(path);
        ivVideo.requestFocus();
        ivVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                changeVideoSize(mp);
                // Looping keeps the whole clip playing when no segment loop runs; the handler
                // still seeks back to startTime every cutDuration seconds.
                mp.setLooping(true);
                mp.start();
            }
        });
    }

    /**
     * Fits the video to the screen with its aspect ratio kept, dividing both sides by the larger
     * of the two size ratios. For example, 1920x1080 on a 1080x1920 screen gives max 1.78 and a
     * size of 1080x608.
     */
    private void changeVideoSize(MediaPlayer mp) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        //根据视频尺寸去计算->视频可以在sufaceView中放大的最大倍数->max。
        float max = Math.max(((float) videoWidth) / (float) screenWidth, ((float) videoHeight) / (float) screenHeight);
        //视频宽高分别/最大倍数值 计算出放大后的视频尺寸
        videoWidth = (int) Math.ceil((float) videoWidth / max);
        videoHeight = (int) Math.ceil((float) videoHeight / max);
        //无法直接设置视频尺寸，将计算出的视频尺寸设置到surfaceView 让视频自动填充
        ivVideo.getHolder().setFixedSize(videoWidth, videoHeight);
        // Passes the computed size to MyVideoView; requestLayout then asks for a new layout pass
        // so the view is measured again.
        ivVideo.setMeasure(videoWidth, videoHeight);
        ivVideo.requestLayout();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow deletes the source (unless kept) before opening MainActivity;
                // unlike onBackPressed, it is not blocked while a cut runs.
                deleteAction();
                Intent intent = new Intent(VideoCutActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        ivVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Each touch event toggles between play and pause; returning false leaves the
                // event unconsumed.
                if (ivVideo.isPlaying()) {
                    ivVideo.pause();
                    ivPause.setVisibility(View.VISIBLE);
                } else {
                    ivVideo.start();
                    ivPause.setVisibility(View.GONE);
                }
                return false;
            }
        });

        sbStart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvStart.setText(String.format("开始  ： %s  秒,   视频截取最短6秒,最长20秒", i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // For long clips, releasing the start bar pins the end to start plus 20, clamped
                // to the duration. With 30 s and a start of 15, the end bar stops at its max and
                // endTime becomes 30, so cutDuration is 15. Clips of 20 s or less always end at
                // the full duration.
                startTime = seekBar.getProgress();

                if (videoDuration > 20) {//如果视频大于20秒

                    sbEnd.setProgress(startTime + 20);
                    endTime = (startTime + 20) > videoDuration ? videoDuration : startTime + 20;

                } else {
                    //如果视频小于20秒,则结束时间位视频总时间.
                    sbEnd.setProgress(videoDuration);
                    endTime = videoDuration;
                }
                previewEditVideo();//赋值成功后, 更新第一次的数据
            }
        });

        sbEnd.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvEnd.setText(String.format("结束  ： %s  秒", i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // For long clips, an end at or before the start, or more than 20 s after it, is
                // reset to start plus 20 (clamped). For example, start 5 and end 40 becomes 25;
                // any other end is kept.
                endTime = seekBar.getProgress();
                if (videoDuration > 20) {//如果视频大于20秒

                    if (endTime <= startTime) {
                        sbEnd.setProgress(startTime + 20);
                        endTime = (startTime + 20) > videoDuration ? videoDuration : startTime + 20;
                    } else if ((startTime + 20 < endTime)) {
                        sbEnd.setProgress(startTime + 20);
                        endTime = (startTime + 20) > videoDuration ? videoDuration : startTime + 20;
                    }

                } else {//如果视频小于20秒

                    // For clips of 20 s or less, an end under 6 s after the start jumps to the
                    // full duration. With 15 s, start 12 and end 14, the end becomes 15 and the
                    // preview then warns that 3 s is too short.
                    if (endTime < startTime + 6) {
                        sbEnd.setProgress(videoDuration);
                        endTime = videoDuration;
                    }
                }
                previewEditVideo();//赋值成功后, 更新第一次的数据
            }
        });

        cbAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking and unchecking both run this, and the same bounds as previewEditVideo
                // decide whether the cut starts.
                if (endTime <= 0) {
                    CommonUtils.showShort(VideoCutActivity.this, "请选择视频停止时间 ！！！");
                    return;
                }

                if (endTime > startTime && cutDuration <= 20 && endTime > 0) {
                    if (cutDuration >= 6) {
                        ivVideo.pause();
                        cutVideoAction();
                    } else {
                        CommonUtils.showShort(VideoCutActivity.this, "视频时长不得少于6秒 ！！！");
                    }
                } else {
                    CommonUtils.showShort(VideoCutActivity.this, "视频时长不得超过20秒 ！！！");
                }
            }
        });
    }


    /**
     * Derives cutDuration. When the span is 6 to 20 s with a positive end after the start, it
     * clears any pending loop message before posting a fresh one, so only one loop runs. Otherwise
     * it only shows a toast; a pending message then stops at its next tick, because handleMessage
     * rechecks the same bounds.
     */
    private void previewEditVideo() {
        cutDuration = endTime - startTime;
        if (endTime > startTime && cutDuration <= 20 && endTime > 0) {
            if (cutDuration >= 6) {

                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessage(VIDEO_POST_DELAY);

            } else {
                CommonUtils.showShort(this, "视频时长不得少于6秒 ！！！");
            }
        } else {
            CommonUtils.showShort(this, "视频时长不得超过20秒 ！！！");
        }

    }

    /**
     * Runs the cut off the main thread; onPreExecute and onPostExecute run on the main thread and
     * bracket it with the spinner and isRunning. doInBackground returns null, so success is judged
     * only by whether dstVideo exists.
     */
    public class SubAsyncTask extends AsyncTask<Object, Object, Boolean> {

        @Override
        protected void onPreExecute() {
            showProgressDialog();
            isRunning = true;
            super.onPreExecute();
        }

        @Override
        protected synchronized Boolean doInBackground(Object... params) {
            startRunDemoFunction();
            return null;
        }

        @Override
        protected void onPostExecute(Boolean ret) {
            super.onPostExecute(ret);
            calcelProgressDialog();
            isRunning = false;
            // After a successful cut the checkbox is disabled so it cannot start another cut, and
            // the upload begins. The source is then deleted unless kept; the upload reads
            // dstVideo, not the source.
            if (LanSongFileUtil.fileExist(dstVideo)) {
                cbAction.setEnabled(false);
                videoActionResult(dstVideo);
                deleteAction();
            }
        }
    }

    /**
     * 指定的截取函数
     */
    private void startRunDemoFunction() {
        // Cuts cutDuration seconds starting at startTime, using the values they hold when the task
        // runs.
        dstVideo = DemoFunctions.demoVideoCut(mEditor, longVideoPath, startTime, cutDuration);
    }


    private void cutVideoAction() {
        // Stops a second task from starting if the checkbox is toggled again during a cut.
        if (!isRunning) {
            new SubAsyncTask().execute();
        }
    }

    /**
     * Loops the chosen segment: each message seeks to startTime and re-posts itself after
     * cutDuration seconds. For example, start 10 and length 8 seek to 10000 ms every 8000 ms; a
     * message that arrives with out-of-range bounds does nothing, which ends the loop.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == VIDEO_POST_DELAY) {
                if (endTime > startTime && cutDuration <= 20 && endTime > 0) {
                    if (cutDuration >= 6) {
                        ivVideo.seekTo(startTime * 1000);//调节视频流的播放位置，毫秒单位
                        mHandler.sendEmptyMessageDelayed(VIDEO_POST_DELAY, cutDuration * 1000);//每隔剪切时长发送一次消息,循环播放所选片段
                    }
                }
            }
        }
    };

    //上传剪切后的视频
    private void videoActionResult(String snapFileName) {
        this.uploadCutVideo(snapFileName);
    }


    /**
     * Uploads in two steps: postFile sends the file and reports its server path, which is then
     * posted as the url parameter to register the video. Only a result of 1 opens the video list
     * and finishes; any other result just shows the server's message.
     */
    private void uploadCutVideo(String filepath) {


        UpLoadFileDialog dialog = new UpLoadFileDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setProgress(0);

        dialog.setOnCancelUpLoadListener(new UpLoadFileDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dismissLoadingDialog();
                CommonUtils.showShort(VideoCutActivity.this, "您取消了上传文件");
            }
        });

        HttpUtils.postFile(this, filepath, new HttpUtils.OnPostFileListener() {

            @Override
            public void onSuccess(String filePath) {

                HashMap<String, String> params = new HashMap<>();
                params.put("url", filePath);

                Http.post("http://api.videoapp.example:10000/api/public/video_add", params,

                        new BeanCallback<BaseBeen>(BaseBeen.class) {

                            @Override
                            public void onSuccess(BaseBeen baseBeen, Call call, Response response) {
                                dismissLoadingDialog();
                                CommonUtils.showShort(VideoCutActivity.this, baseBeen.msg);
                                if (baseBeen.result == 1) {
                                    Intent intent = new Intent(VideoCutActivity.this, ListVideoActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });

            }

            @Override
            public void onError() {
                dismissLoadingDialog();
                CommonUtils.showShort(VideoCutActivity.this, "上传失败 ！！！");
            }

        }, new Http.OnProgressListener() {
            @Override
            public void onProgress(double progress) {

            }

            @Override
            public boolean isCancel() {

                // Returning false means this listener never cancels the upload.
                return false;
            }
        });
    }

    public void dismissLoadingDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void deleteAction() {
        if (!keepSource) {
            // Removes only the uncut source; the cut file at dstVideo is left in place.
            FileUtils.deleteFile(longVideoPath);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both bounds are 0 only when the duration was 0, so this normally restarts the segment
        // loop that onPause cleared.
        if (startTime == 0 && endTime == 0) {

            ivVideo.resume();
        } else {
            previewEditVideo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending loop messages are removed so no seek happens while paused; onResume starts them
        // again.
        mHandler.removeCallbacksAndMessages(null);
        if (ivVideo.isPlaying()) {
            ivPause.setVisibility(View.VISIBLE);
            ivVideo.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored during a cut, so the activity stays until onPostExecute has handled the
        // output.
        if (isRunning) {
            return;
        }
        super.onBackPressed();
        if (ivVideo.isPlaying()) {
            ivPause.setVisibility(View.VISIBLE);
            ivVideo.pause();
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Messages are removed first so handleMessage cannot reach ivVideo after it is set to
        // null.
        mHandler.removeCallbacksAndMessages(null);
        ivVideo.stopPlayback();
        ivVideo = null;
    }


    private void showProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("正在处理中...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void calcelProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
            // Clearing the field keeps the editor's progress callback from updating a closed
            // dialog.
            mProgressDialog = null;
        }
    }
}

package com.selvobex.jiaoyu.activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.selvobex.jiaoyu.utils.FileUtils;
import com.selvobex.jiaoyu.utils.ToastUtil;

import java.io.InputStream;

/**
 * Short-video recorder. The camera is the host's: recording goes through ACTION_VIDEO_CAPTURE and
 * the clip is copied into the app folder. A caller that passes "fromActivity" (ParentMainActivity,
 * request 20) gets "videoPath" back; otherwise the clip goes on to VideoCutActivity to be trimmed
 * and published.
 */
public class VideoActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;
    private static final int MAX_SECONDS = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast("没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) return;
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? copyToAppDir(data.getData()) : null;
        if (path == null) {
            if (resultCode == RESULT_OK) ToastUtil.toast("视频录制失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (getIntent().getStringExtra("fromActivity") != null) {
            setResult(RESULT_OK, new Intent().putExtra("videoPath", path));
        } else {
            Intent cut = new Intent(this, VideoCutActivity.class);
            cut.putExtra(VideoCutActivity.VIDEO_PATH, path);
            cut.putExtra(VideoCutActivity.VIDEO_DURATION, durationSeconds(path));
            cut.putExtra(VideoCutActivity.VIDEO_FROM, false);
            startActivity(cut);
        }
        finish();
    }

    private String copyToAppDir(Uri uri) {
        String path = FileUtils.generateVideoPath();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return in != null && FileUtils.writeFile(in, path, true) ? path : null;
        } catch (Exception e) {
            return null;
        }
    }

    private int durationSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

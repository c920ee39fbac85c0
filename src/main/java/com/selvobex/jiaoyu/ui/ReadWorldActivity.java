/*
 * Shows a remote document inside a TbsReaderView that fills the parent layout. The URL arrives as
 * the "urlPath" extra set by invoke(). initDoc names a cache file from the MD5 of the URL plus the
 * extension of the URL's last path segment. If that file already exists it is opened directly;
 * otherwise downLoad streams it on a background thread into the disk cache and then calls
 * diplayFile on the UI thread. diplayFile ensures a TbsReaderTemp folder exists, asks the reader
 * whether it can open the file type, and opens the file only when it can.
 */
package com.selvobex.jiaoyu.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.netease.nim.uikit.common.util.string.MD5;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReadWorldActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.parent)
    RelativeLayout parent;


    /**
     * Set in initDoc and read by the download thread, so initDoc must run before downLoad.
     */
    private String  urlPath;

    private TbsReaderView mTbsReaderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_world;
    }

    /**
     * Callers pass the document URL under the key "urlPath", which initDoc reads.
     */
    public static void invoke(Context context, String urlPath) {
        Intent intent = new Intent(context, ReadWorldActivity.class);
        intent.putExtra("urlPath", urlPath);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        topbar.setTitle("文档阅读");
        // This activity serves as both the context and the ReaderCallback. The view is attached to
        // parent before initDoc runs, so a cached file can be opened immediately.
        mTbsReaderView = new TbsReaderView(this, this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(mTbsReaderView, params);

        initDoc();

    }

    private void initDoc() {
        urlPath = getIntent().getStringExtra("urlPath");
        // Both an empty value and a value not starting with "http" end here with a failure toast.
        // An "https" URL passes this check because it also starts with "http".
        if (StringUtil.isEmpty(urlPath)) {
            ToastUtil.toast("文件打开失败");
            return;
        }
        if (!urlPath.startsWith("http")) {
            ToastUtil.toast("文件打开失败");
            return;
        }
        //取得文件名
        int lastIndex = urlPath.lastIndexOf("/");
        // The name is a separator, the MD5 of the whole URL, a dot and the extension, so a URL
        // ending in /docs/report.pdf gives "/<md5>.pdf". Hashing the full URL keeps two URLs with
        // the same file name apart.
        String filename = File.separator + MD5.getStringMD5(urlPath) + "." + getFileType(Uri.parse(urlPath).getLastPathSegment());
        LogUtils.e("===ReadWorldActivity===>" + filename);
        File pdfFile = new File(getDiskCachePath(), filename);
        // Any file already stored under this name is shown without contacting the server.
        if (pdfFile.exists()) {// 判断是否已经下载入缓存文件夹
            diplayFile(pdfFile.toString(), filename);
        } else {
            downLoad(filename);
        }
    }

    public void downLoad(final String filename) {
        new Thread(new Runnable() {
            public void run() {
                InputStream inputStream = null;
                BufferedInputStream bis = null;
                BufferedOutputStream bos = null;
                try {
                    // The connection is opened and read synchronously, which is why this runs on
                    // its own thread.
                    HttpURLConnection conn = getConnection(urlPath);
                    int contentLength = conn.getContentLength();
                    System.out.println("文件的大小是:" + contentLength);
                    // A length of -1 means the server sent none, and the body is still downloaded.
                    // Lengths from 0 to 32 skip writing, display and any toast.
                    if (contentLength > 32 || contentLength == -1) {
                        inputStream = conn.getInputStream();
                        bis = new BufferedInputStream(inputStream);
                        // This matches the path built in initDoc, because filename starts with a
                        // separator and can be appended by plain concatenation.
                        String filePath = getDiskCachePath() + filename;
                        FileOutputStream outputStream = new FileOutputStream(filePath);
                        bos = new BufferedOutputStream(outputStream);
                        // The body is copied in 1 KB chunks until read returns -1 at the end of
                        // the stream.
                        byte[] buf = new byte[1024];
                        int c;
                        while ((c = bis.read(buf)) != -1) {
                            bos.write(buf, 0, c);
                        }
                        // Flushed before display so the reader sees every byte; the streams
                        // themselves are closed in finally.
                        bos.flush();
                        // This code runs on the worker thread, so the view call is posted to the
                        // UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                diplayFile(getDiskCachePath() + filename, filename);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The partial file is deleted so a later visit does not find it in the cache
                    // and open a truncated copy.
                    new File(getDiskCachePath() + filename).delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.toast("文件打开失败");
                        }
                    });
                } finally {
                    try {
                        // Closing the buffered wrappers also closes the connection stream and the
                        // FileOutputStream beneath them.
                        if (bis != null) bis.close();
                        if (bos != null) bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    // 获取HttpURLConnection连接对象
    public HttpURLConnection getConnection(String realUrl) throws Exception {
        // Opens a GET connection and connects at once. downLoad reads the length and body from the
        // returned connection and handles any exception thrown here.
        URL url = new URL(realUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // 设置通用的请求属性
        conn.setRequestMethod("GET");
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        conn.setDoOutput(false);
        conn.setDoInput(true);
        conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
        conn.connect();
        return conn;
    }

    public void diplayFile(String filePath, String filename) {
        // The reader gets a scratch folder under the external storage root. If mkdir fails, the
        // failure is only logged and the open still goes ahead.
        final String tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/TbsReaderTemp";
        File tempPathFile = new File(tempPath);
        if (!tempPathFile.exists()) {
            LogUtils.e("===ReadWorldActivity===>准备创建/TbsReaderTemp！！");
            boolean mkdir = tempPathFile.mkdir();
            if (!mkdir) {
                LogUtils.e("===ReadWorldActivity===>创建/TbsReaderTemp失败！！！！！");
            }
        }

        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", filePath);
        localBundle.putString("tempPath", tempPath);
        String fileType = getFileType(filename);

        // preOpen reports whether the reader can handle this extension, for example "pdf".
        // openFile runs only on true; otherwise nothing is shown.
        boolean result = mTbsReaderView.preOpen(fileType, false);
        LogUtils.d("===ReadWorldActivity===>查看文档---" + result);
        if (result) {
            mTbsReaderView.openFile(localBundle);
        }
    }

    /**
     * 文件名获取文件后缀
     */
    private String getFileType(String fileName) {
        // Returns "" for an empty name or a name without a dot; otherwise it returns the text
        // after the last dot, so "a.b.docx" gives "docx".
        if (StringUtil.isEmpty(fileName)) {
            return "";
        }
        int lastIndexOf = fileName.lastIndexOf('.');
        int begin = lastIndexOf + 1;
        if (lastIndexOf <= -1) {
            return "";
        }
        return fileName.substring(begin);
    }


    public String getDiskCachePath() {
        // The external cache is used when storage is mounted or not removable; otherwise the
        // internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            return getExternalCacheDir().getPath();
        } else {
            return getCacheDir().getPath();
        }
    }

    @Override
    protected void onDestroy() {
        // The reader is stopped before the activity tears down.
        mTbsReaderView.onStop();
        super.onDestroy();
    }

    /**
     * Reader callbacks are ignored.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }
}

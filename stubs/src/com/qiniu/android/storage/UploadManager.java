// Stand-in for Qiniu's com.qiniu.android.storage.UploadManager: put() POSTs the file's bytes as the
// raw request body to the configuration's zone (the backend stand-in's file store) with key and token
// as query parameters, on a background thread. Progress and the completion are delivered on the main
// thread; on success the response is the server's JSON answer, completed with "key" and "hash" (the
// file's SHA-1 in hex) where the server gave none.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public final class UploadManager {
    private final Configuration mConfig;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        mConfig = config;
    }

    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler completionHandler, UploadOptions options) {
        final UploadOptions opt = options != null ? options : new UploadOptions(null, null, false, null, null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(file, key, token, completionHandler, opt);
            }
        }, "qiniu-upload").start();
    }

    private void upload(File file, String key, String token, UpCompletionHandler handler, UploadOptions opt) {
        // Only the file is checked before sending, so a missing token goes out as an empty query
        // value and an empty file is posted with progress 1, whereas Qiniu's put ends at once with
        // InvalidToken or a zero-size error.
        if (file == null || !file.isFile()) {
            finish(handler, key, new ResponseInfo(ResponseInfo.InvalidFile, "no such file: " + file), null);
            return;
        }
        HttpURLConnection c = null;
        try {
            StringBuilder url = new StringBuilder(mConfig.zone.upHost())
                    .append("?key=").append(enc(key)).append("&token=").append(enc(token));
            for (Map.Entry<String, String> e : opt.params.entrySet()) {
                url.append('&').append(enc(e.getKey())).append('=').append(enc(e.getValue()));
            }
            long length = file.length();
            c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setFixedLengthStreamingMode(length);
            c.setRequestProperty("Content-Type", opt.mimeType != null ? opt.mimeType : "application/octet-stream");
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            InputStream in = new FileInputStream(file);
            try {
                OutputStream out = c.getOutputStream();
                byte[] buf = new byte[64 * 1024];
                long sent = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    if (opt.cancellationSignal != null && opt.cancellationSignal.isCancelled()) {
                        c.disconnect();
                        finish(handler, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user"), null);
                        return;
                    }
                    out.write(buf, 0, n);
                    sha1.update(buf, 0, n);
                    sent += n;
                    progress(opt.progressHandler, key, length == 0 ? 1 : (double) sent / length);
                }
                out.close();
            } finally {
                in.close();
            }
            int code = c.getResponseCode();
            String body = read(code < 400 ? c.getInputStream() : c.getErrorStream());
            if (code != 200) {
                finish(handler, key, new ResponseInfo(code, body.isEmpty() ? "HTTP " + code : body), null);
                return;
            }
            JSONObject answer;
            try {
                answer = new JSONObject(body);
            } catch (JSONException notJson) {
                answer = new JSONObject();
            }
            if (!answer.has("key")) answer.put("key", key);
            // The fallback hash is the hex SHA-1 of the bytes sent, not the URL-safe Base64 etag
            // that Qiniu's servers return as hash.
            if (!answer.has("hash")) answer.put("hash", hex(sha1.digest()));
            finish(handler, answer.optString("key", key), new ResponseInfo(code, null), answer);
        } catch (IOException | JSONException | NoSuchAlgorithmException e) {
            finish(handler, key, new ResponseInfo(ResponseInfo.NetworkError, e.toString()), null);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private void progress(final UpProgressHandler handler, final String key, final double percent) {
        if (handler == null) return;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                handler.progress(key, percent);
            }
        });
    }

    private void finish(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                        final JSONObject response) {
        if (handler == null) return;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }

    private static String enc(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}

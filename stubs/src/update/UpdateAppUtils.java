// Stand-in for UpdateAppUtils 2.x's update.UpdateAppUtils: update() shows the title and content in an
// AlertDialog over the activity in front; "update" downloads the APK into the app's files
// ("update/" folder) and hands it to the system installer. A forced update has no cancel button and
// can't be dismissed. The Wi-Fi check and download notification options are kept but not acted on.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mApkUrl;
    private String mTitle = "";
    private String mContent = "";
    private UpdateConfig mUpdateConfig = new UpdateConfig();
    private UiConfig mUiConfig = new UiConfig();

    public static UpdateAppUtils getInstance() {
        Foreground.app();
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        mApkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        mTitle = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        mContent = content;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        mUpdateConfig = config;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        mUiConfig = config;
        return this;
    }

    public void update() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog goes over whichever activity is in front, and nothing at all is shown
                // if none is found; the library instead starts its own dialog-styled activity for
                // the update.
                Activity activity = Foreground.current();
                if (activity != null) showDialog(activity);
            }
        });
    }

    /**
     * The layout here is always this one plain AlertDialog and mUiConfig.uiType is never read,
     * whereas the library picks its dialog layout by that value.
     */
    private void showDialog(final Activity activity) {
        final boolean force = mUpdateConfig.force;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
        box.setPadding(pad, pad, pad, 0);
        if (mUiConfig.updateLogoImgRes != 0) {
            ImageView logo = new ImageView(activity);
            logo.setImageResource(mUiConfig.updateLogoImgRes);
            box.addView(logo);
        }
        TextView title = new TextView(activity);
        title.setText(mTitle);
        title.setTextSize(mUiConfig.titleTextSize);
        if (mUiConfig.titleTextColor != null) title.setTextColor(mUiConfig.titleTextColor);
        box.addView(title);
        TextView content = new TextView(activity);
        content.setText(mContent);
        if (mUiConfig.contentTextColor != null) content.setTextColor(mUiConfig.contentTextColor);
        box.addView(content);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setView(box)
                .setCancelable(!force)
                .setPositiveButton("立即更新", null);
        if (!force) builder.setNegativeButton(mUiConfig.cancelBtnText, null);
        final AlertDialog dialog = builder.show();
        final Button updateButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (mUiConfig.updateBtnBgRes != 0) updateButton.setBackgroundResource(mUiConfig.updateBtnBgRes);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During a forced download the button only turns disabled with fixed text, with no
                // progress shown, unlike the library, which reports download progress.
                if (force) {
                    updateButton.setEnabled(false);
                    updateButton.setText("正在下载…");
                } else {
                    dialog.dismiss();
                }
                download(activity.getApplicationContext(), updateButton, force);
            }
        });
    }

    private void download(final Context context, final Button button, final boolean force) {
        final String url = mApkUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File apk = fetch(context, url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (apk == null) {
                            Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                        } else {
                            install(context, apk);
                        }
                        if (force) {
                            button.setEnabled(true);
                            button.setText("立即更新");
                        }
                    }
                });
            }
        }, "update-download").start();
    }

    private static File updateDir(Context context) {
        return new File(context.getFilesDir(), "update");
    }

    private static File fetch(Context context, String url) {
        if (url == null || url.isEmpty()) return null;
        File dir = updateDir(context);
        String name = Uri.parse(url).getLastPathSegment();
        File apk = new File(dir, name == null || name.isEmpty() ? "update.apk" : name);
        HttpURLConnection c = null;
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) return null;
            c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            }
            return apk;
        } catch (IOException e) {
            apk.delete();
            return null;
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(context, "安装包已下载：" + apk.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    /** Deletes the APK an earlier update downloaded, if there is one. */
    public void deleteInstalledApk() {
        Context context = Foreground.app();
        File[] files = context == null ? null : updateDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}

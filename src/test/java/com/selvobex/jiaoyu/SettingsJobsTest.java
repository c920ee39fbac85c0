/*
 * Robolectric tests for the settings screen, reporting, sharing the invite poster, the image
 * viewer, the document reader, the article page and two small dialogs. Most screens are opened the
 * way the app opens them, from a bare host activity or by tapping. Tests then check both the next
 * started intent and the backend's stored rows or files. pickImage and webView are shared helpers
 * that answer an image picker with a real PNG and find a platform WebView in a view tree.
 */
package com.selvobex.jiaoyu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvobex.jiaoyu.activitys.ImageEnlargeActivity;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.ui.ReadWorldActivity;
import com.selvobex.jiaoyu.ui.dialog.RemindDialog;
import com.selvobex.jiaoyu.ui.dialog.SubmitSuccessDialog;
import com.selvobex.jiaoyu.ui.login.LoginPhoneActivity;
import com.selvobex.jiaoyu.ui.setting.RulesActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.WenzhangWebActivity;
import com.selvobex.jiaoyu.ui.main_new.UserCenterActivity;
import com.selvobex.jiaoyu.ui.setting.SettingActivity;
import com.selvobex.jiaoyu.ui.setting.TuiguangActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static com.selvobex.jiaoyu.HomeJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Areas T (settings, 138), U (report, 139), V (share, 140), W (viewers and dialogs, 141–144). */
public class SettingsJobsTest extends AppTest {

    /**
     * The agreement link only requests RulesActivity, so the test launches it from the requested
     * intent. Logging out needs the confirm dialog's ok, after which the login screen is
     * requested, the app reports logged out and the backend holds no sessions.
     */
    @Test
    public void job138_settingsOpenAgreementAndLogOut() {
        signIn(HomeJobsTest.USER);
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_agreement);
        RulesActivity rules = launch(RulesActivity.class, started(RulesActivity.class));
        await("the user agreement", () -> LoginJobsTest.page(rules, R.id.webview).contains("注册或登录即表示您同意本协议"));
        click(settings, R.id.btn_logout);
        HomeJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ok);
        started(LoginPhoneActivity.class);
        assertFalse(com.selvobex.jiaoyu.app.MyApp.isLogin());
        assertTrue(backend.state().sessions.isEmpty());
    }

    /**
     * Full report: reason rl2 is stored under the title asserted below, with the typed text and an
     * uploaded image whose stored value is an http URL. The success toast is checked only after
     * the screen has started finishing.
     */
    @Test
    public void job139_reportWithReasonTextAndImage() throws Exception {
        signIn(HomeJobsTest.USER);
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_jubao);
        JubaoActivity report = next(JubaoActivity.class);
        click(report, R.id.rl2);
        type(report, R.id.inputContent, "冒充导师收费");
        pickImage(report);
        click(report, R.id.submit);
        await("report stored", () -> !backend.state().t("reports").isEmpty());
        JsonObject r = backend.state().t("reports").get(0);
        assertEquals("违法犯罪", r.get("title").getAsString());
        assertEquals("冒充导师收费", r.get("content").getAsString());
        assertTrue(r.get("image").getAsString().startsWith("http"));
        await("closed", report::isFinishing);
        assertEquals("举报成功", toast());
    }

    /**
     * Validation runs in order: missing text is refused first, then a missing image. No report row
     * is written for either.
     */
    @Test
    public void job139_reportNeedsTextAndImage() throws Exception {
        signIn(HomeJobsTest.USER);
        JubaoActivity report = launch(JubaoActivity.class);
        click(report, R.id.submit);
        assertEquals("请输入反馈内容", toast());
        type(report, R.id.inputContent, "内容");
        click(report, R.id.submit);
        assertEquals("请上传举证图片", toast());
        assertTrue(backend.state().t("reports").isEmpty());
    }

    /**
     * Sharing the poster to this target sends a system chooser whose wrapped ACTION_SEND intent
     * mentions the poster file sample.png. The success toast comes after that.
     */
    @Test
    public void job140_shareInvitePosterToWeChat() {
        signIn(HomeJobsTest.USER);
        TuiguangActivity promo = launch(TuiguangActivity.class);
        click(promo, R.id.btn_share);
        await("share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        HomeJobsTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.view_share_weixin);
        Intent chooser = shadowOf(promo).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(String.valueOf(send.getExtras()), String.valueOf(send.getExtras()).contains("sample.png"));
        await("result", () -> "分享成功".equals(toast()));
    }

    @Test
    public void job141_zoomAndSwipeImages() {
        // The start index is 0-based while the counter is 1-based: index 1 of three shows "2/3",
        // and moving the pager to 2 shows "3/3".
        ImageEnlargeActivity.show(host(),
                new ArrayList<>(Arrays.asList("http://res.eduapp.example/sample.png", "http://res.eduapp.example/sample.png", "http://res.eduapp.example/sample.png")), 1);
        ImageEnlargeActivity viewer = next(ImageEnlargeActivity.class);
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.mImageSize)).getText().toString());
        ((android.support.v4.view.ViewPager) viewer.findViewById(R.id.mImageViewPager)).setCurrentItem(2);
        idle();
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.mImageSize)).getText().toString());
    }

    @Test
    public void job142_documentIsDownloadedForTheReader() {
        // The bytes are put under the backend path that the requested URL's path maps to, so the
        // reader downloads exactly this content.
        byte[] pdf = "%PDF-1.4 sample document for the reader test".getBytes(StandardCharsets.US_ASCII);
        backend.state().files.put("doc/plan.pdf", pdf);
        ReadWorldActivity.invoke(host(), "http://res.eduapp.example/doc/plan.pdf");
        ReadWorldActivity reader = next(ReadWorldActivity.class);
        // The download is looked for in the external cache directory, or in the internal cache
        // when there is no external one. Success means exactly one .pdf file there whose length
        // equals the bytes served.
        File cache = reader.getExternalCacheDir() != null ? reader.getExternalCacheDir() : reader.getCacheDir();
        await("downloaded", () -> {
            File[] fs = cache.listFiles((d, n) -> n.endsWith(".pdf"));
            return fs != null && fs.length == 1 && fs[0].length() == pdf.length;
        });
    }

    @Test
    public void job142_badDocumentAddressIsRefused() {
        // A plain file path without a scheme is refused, and the reader shows the open-failed
        // toast.
        ReadWorldActivity.invoke(host(), "/sdcard/plan.pdf");
        next(ReadWorldActivity.class);
        assertEquals("文件打开失败", toast());
    }

    @Test
    public void job143_readArticleAndReportIt() {
        // The article arrives entirely through extras: its id, its title and its HTML body.
        Intent open = new Intent(host(), WenzhangWebActivity.class)
                .putExtra("id", "861").putExtra("title", "如何陪孩子写作业").putExtra("content", "<p>先定时间，再定目标</p>");
        WenzhangWebActivity article = launch(WenzhangWebActivity.class, open);
        assertTrue(texts(article).contains("如何陪孩子写作业"));
        // The body is loaded as data with a base URL rather than fetched, so the HTML is read back
        // from the web view's last loadDataWithBaseURL call.
        String page = shadowOf(webView(article.findViewById(R.id.webview))).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("先定时间，再定目标"));
        ((com.selvobex.jiaoyu.widget.TopBar) article.findViewById(R.id.topbar)).getRightImageView().performClick();
        // The top bar's right icon requests the report screen with type "7" and the article id in
        // "strvalue".
        Intent report = shadowOf(article).getNextStartedActivity();
        assertEquals(JubaoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("7", report.getStringExtra("type"));
        assertEquals("861", report.getStringExtra("strvalue"));
    }

    @Test
    public void job144_remindAndSubmitSuccessDialogs() {
        // The remind dialog shows its message and closes on submit. The success dialog's second
        // button, tv2, is visible and runs the second listener passed to show.
        RemindDialog.show(host(), "提示", "报名已截止");
        RemindDialog remind = next(RemindDialog.class);
        assertTrue(texts(remind).contains("报名已截止"));
        click(remind, R.id.submit);
        assertTrue(remind.isFinishing());
        boolean[] second = new boolean[1];
        SubmitSuccessDialog.show(host(), "返回", "个人中心", v -> { }, v -> second[0] = true);
        SubmitSuccessDialog done = next(SubmitSuccessDialog.class);
        assertEquals(View.VISIBLE, done.findViewById(R.id.tv2).getVisibility());
        click(done, R.id.tv2);
        assertTrue(second[0]);
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** An app screen to open others from. */
    static Activity host() {
        // A plain Activity driven through create, start and resume, used only as the context that
        // starts the screens under test.
        return org.robolectric.Robolectric.setupActivity(Activity.class);
    }

    /**
     * Depth-first, returns the first android.webkit.WebView in child order, or null. Robolectric's
     * shadowOf needs this platform class.
     */
    static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    /** The user centre's settings button, as a user opens settings. */
    static SettingActivity openSettings() {
        // The top bar's right icon opens settings. The idle lets that start be recorded before
        // next reads it.
        UserCenterActivity centre = launch(UserCenterActivity.class);
        ((com.selvobex.jiaoyu.widget.TopBar) centre.findViewById(R.id.topbar)).getRightImageView().performClick();
        idle();
        return next(SettingActivity.class);
    }

    /** Taps the add tile and answers the picker with a PNG, as the host would. */
    static void pickImage(Activity a) throws Exception {
        // The root is measured and laid out at 720×1280, because without a layout the grid has no
        // children. Its first child is the add tile.
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        ((RecyclerView) a.findViewById(R.id.mImageRecyclerView)).getChildAt(0).performClick();
        // ImageIO writes an 8×8 RGB image as a real PNG on the test JVM. The click must come
        // before reading the request, since it is the click that starts the picker for a result.
        File png = File.createTempFile("proof", ".png");
        ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        // Answers that exact request with RESULT_OK and a file URI typed image/png. The idle lets
        // the screen handle the result.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(png), "image/png"));
        idle();
    }
}

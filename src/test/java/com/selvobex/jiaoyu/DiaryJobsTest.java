/*
 * Robolectric tests for the parent diary book. Each test stores diary rows for uid 1 in the
 * backend state through day(), then opens the book through book(): sign in, open ParentActivity,
 * tap its picture, and wait for the pager's page count. After that it drives the screen and checks
 * the pager, the toasts or the stored rows. page() finds the current page's fragment by its pager
 * tag, and today() reads back the row dated today, so tests can wait on what the screen saves.
 * Picked photos and recorded clips are small files written to the app's cache directory and handed
 * back as activity results.
 */
package com.selvobex.jiaoyu;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvobex.jiaoyu.activitys.ImageEnlargeActivity;
import com.selvobex.jiaoyu.activitys.VideoActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.parent.ParentActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoLandscapeActivity;
import com.selvobex.jiaoyu.ui.parent.ParentMainActivity;
import com.selvobex.jiaoyu.ui.parent.activity.PhotoWallActivity;
import com.selvobex.jiaoyu.ui.parent.activity.PreviewFilesActivity;
import com.selvobex.jiaoyu.ui.parent.activity.PreviewPictureActivity;
import com.selvobex.jiaoyu.ui.parent.dialog.SwitchSkinDialogActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 84-89: the parent diary (book, today's entry, media, photo wall, past files, picture preview). */
public class DiaryJobsTest extends AppTest {
    /**
     * Shared media URLs. day() classifies a string as video only when it ends in .mp4, so VID is a
     * video, while IMG and IMG with a query suffix such as "?a" count as images.
     */
    private static final String IMG = "http://res.eduapp.example/sample.png", VID = "http://res.eduapp.example/sample.mp4";

    /** A diary day of user 1; days = how many days ago (0 = today). */
    private static JsonObject day(int days, String text, String cover, String... media) {
        // Each media string becomes one resource object, in argument order; for example, day(0, t,
        // c, IMG + "?a", VID) stores [image, video].
        JsonArray res = new JsonArray();
        for (String m : media) res.add(JsonParser.parseString("{\"type\":\"" + (m.endsWith(".mp4") ? "video" : "image") + "\",\"url\":\"" + m + "\"}"));
        // The fixed fields tie the row to uid 1, the account book() signs in as.
        JsonObject d = JsonParser.parseString("{\"uid\":\"1\",\"accid\":\"1\",\"week\":\"星期一\",\"weather\":\"晴\"}").getAsJsonObject();
        // LocalDate.toString gives the ISO yyyy-MM-dd form that today() compares against exactly,
        // so days = 3 stores the date three days before today.
        d.addProperty("date", LocalDate.now().minusDays(days).toString());
        d.addProperty("text", text);
        d.addProperty("cover", cover);
        d.add("resource", res);
        // Callers read "id" from the returned row, for example to open the book by searchId, so
        // the inserted row must come back carrying its id.
        return backend.state().insert("diary", d);
    }

    private static JsonObject today() {
        String date = LocalDate.now().toString();
        // Scans every diary row of uid 1 and returns the first whose date string equals today's.
        // null means nothing has been saved for today yet, which is why the tests' conditions
        // check for null before reading fields.
        for (JsonObject d : backend.state().where("diary", "uid", "1")) if (date.equals(d.get("date").getAsString())) return d;
        return null;
    }

    /**
     * pages is the expected pager count. Every caller passes one more than the number of past days
     * it stored: three entries give book(4), one gives book(2), and none gives book(1).
     */
    private static ParentMainActivity book(int pages) {
        signIn("13800000001");
        // The book is reached by tapping iv_pic on ParentActivity; next() then picks up the
        // ParentMainActivity that tap started.
        click(launch(ParentActivity.class), R.id.iv_pic);
        ParentMainActivity book = next(ParentMainActivity.class);
        ViewPager pager = book.findViewById(R.id.mReaderViewPager);
        // The condition reads the adapter count on each check, so the pages may still be loading
        // when book() is called.
        await(pages + " pages", () -> pager.getAdapter().getCount() == pages);
        return book;
    }

    /** The view of the book's current page. */
    private static View page(Activity book) {
        ViewPager pager = book.findViewById(R.id.mReaderViewPager);
        // idle() runs before the current item is read, so a page change caused by the preceding
        // click has settled first.
        idle();
        // The tag has the form "android:switcher:<pager id>:<position>", the form
        // FragmentPagerAdapter gives its fragments. Only pages the adapter has already created can
        // be found this way.
        Fragment f = ((ParentMainActivity) book).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.mReaderViewPager + ":" + pager.getCurrentItem());
        return f.getView();
    }

    private static String pageText(Activity book) {
        // Tests compare this text with the text they passed to day().
        return ((TextView) page(book).findViewById(R.id.mContent)).getText().toString();
    }

    private static void pickDate(LocalDate date) {
        // The latest dialog must be the DatePickerDialog opened by the mCalendar click. The month
        // is passed zero-based, so May (LocalDate month 5) becomes 4, as DatePicker expects.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The positive button submits the date, and idle() lets the book react before the caller
        // reads the page or the toast.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static RecyclerView awaitRows(Activity a, int rows) {
        RecyclerView r = a.findViewById(R.id.mRecyclerView);
        // Both the data size and a bound view holder for the last row must be present, so the
        // caller can click any index below rows; rows = 3 waits for position 2.
        await(rows + " files", () -> ((BaseQuickAdapter) r.getAdapter()).getData().size() == rows && r.findViewHolderForAdapterPosition(rows - 1) != null);
        return r;
    }

    private static File file(String name) throws IOException {
        // The name's extension (.png, .mp4) is what the picker results carry. The bytes only need
        // to exist so the file can be read.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("test media " + name).getBytes());
        }
        return f;
    }

    // 84
    @Test
    public void openTheBookAndFlipByPageAndDate() {
        // Entries 5, 3 and 1 days back plus today make four pages. From page 0, mNextPage shows
        // yesterday, mTextNextPage moves one entry further back, and mTextPreviousPage moves
        // forward again.
        day(5, "五天前的日记", "1");
        // The id of the entry from three days back is kept so the book can be opened by searchId
        // at the end.
        String found = day(3, "三天前的日记", "5").get("id").getAsString();
        day(1, "昨天的日记", "2");
        ParentMainActivity book = book(4);
        click(book, R.id.mNextPage);
        assertEquals("昨天的日记", pageText(book));
        click(book, R.id.mTextNextPage);
        assertEquals("三天前的日记", pageText(book));
        click(book, R.id.mTextPreviousPage);
        assertEquals("昨天的日记", pageText(book));
        // The calendar jumps straight to the entry of the picked date, skipping the pages in
        // between.
        click(book, R.id.mCalendar);
        pickDate(LocalDate.now().minusDays(5));
        assertEquals("五天前的日记", pageText(book));
        click(book, R.id.mCalendar);
        pickDate(LocalDate.now().minusDays(3));
        assertEquals("三天前的日记", pageText(book));
        click(book, R.id.mTextHomePage);
        assertEquals(0, ((ViewPager) book.findViewById(R.id.mReaderViewPager)).getCurrentItem());
        // Launching with the searchId extra gives a one-page book that holds only that entry.
        ParentMainActivity fromSearch = launch(ParentMainActivity.class, new Intent(book, ParentMainActivity.class).putExtra("searchId", found));
        await("the found entry", () -> ((ViewPager) fromSearch.findViewById(R.id.mReaderViewPager)).getAdapter().getCount() == 1);
        assertEquals("三天前的日记", pageText(fromSearch));
    }

    // Flipping finds no entry for an empty day and stops at the last entry.
    @Test
    public void theBookSaysWhenADayIsEmptyOrTheLastPageIsReached() {
        // Only yesterday has an entry. Picking two days back gives the empty-day toast; after
        // moving to yesterday, the next text arrow gives the last-entry toast and the page stays
        // on yesterday.
        day(1, "昨天的日记", "2");
        ParentMainActivity book = book(2);
        click(book, R.id.mCalendar);
        pickDate(LocalDate.now().minusDays(2));
        assertEquals("当天没有记录", toast());
        click(book, R.id.mNextPage);
        click(book, R.id.mTextNextPage);
        assertEquals("已经是最后一条了", toast());
        assertEquals("昨天的日记", pageText(book));
    }

    // 85
    @Test
    public void writeTodaysEntryAndChooseASkin() {
        ParentMainActivity book = book(1);
        ((TextView) page(book).findViewById(R.id.mContent)).setText("今天陪孩子读了绘本");
        // With no stored rows, today's row only appears once the screen saves the edited text.
        await("the saved text", () -> today() != null && "今天陪孩子读了绘本".equals(today().get("text").getAsString()));
        click(book, R.id.mSkin);
        SwitchSkinDialogActivity skins = next(SwitchSkinDialogActivity.class);
        RecyclerView list = skins.findViewById(R.id.mRecyclerView);
        // Position 2 is the third skin, and the saved cover must then be "3", one more than the
        // position.
        await("the skins", () -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        await("the saved skin", () -> "3".equals(today().get("cover").getAsString()));
    }

    // 86
    @Test
    public void addAPhotoAndAShortVideoToToday() throws IOException {
        ParentMainActivity book = book(1);
        // The shadow records activities started for a result, so the picker's request can be
        // answered without a real gallery.
        ShadowActivity shadow = shadowOf(book);
        click(book, R.id.mAlbum);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the GET_CONTENT request with a cache file URI of type image/png; the success
        // toast marks the save.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(file("photo.png")), "image/png"));
        await("the saved photo", () -> "保存成功".equals(toast()));

        click(book, R.id.mCamera);
        // The camera button starts VideoActivity for a result. The test launches VideoActivity
        // with that same intent, answers its own capture request with an .mp4 file, and then
        // passes its result code and intent back to the book.
        Intent recorder = shadow.getNextStartedActivityForResult().intent;
        VideoActivity video = launch(VideoActivity.class, recorder);
        Intent camera = shadowOf(video).getNextStartedActivityForResult().intent;
        shadowOf(video).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("clip.mp4"))));
        assertTrue(video.isFinishing());
        shadow.receiveResult(recorder, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
        // Both files must be in today's resource list, with the photo first and the clip second,
        // in the order they were saved.
        await("two files", () -> today() != null && today().getAsJsonArray("resource").size() == 2);
        JsonArray res = today().getAsJsonArray("resource");
        assertEquals("image", res.get(0).getAsJsonObject().get("type").getAsString());
        assertTrue(res.get(0).getAsJsonObject().get("url").getAsString().endsWith(".png"));
        assertEquals("video", res.get(1).getAsJsonObject().get("type").getAsString());
        assertTrue(res.get(1).getAsJsonObject().get("url").getAsString().endsWith(".mp4"));
    }

    // A cancelled upload saves nothing.
    @Test
    public void aCancelledUploadSavesNothing() throws IOException {
        ParentMainActivity book = book(1);
        click(book, R.id.mAlbum);
        Intent picker = shadowOf(book).getNextStartedActivityForResult().intent;
        shadowOf(book).receiveResult(picker, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(file("photo.png")), "image/png"));
        // The upload dialog follows the picker's result; mDetermineTv on it cancels, as the toast
        // shows.
        Dialog upload = ShadowDialog.getLatestDialog();
        upload.findViewById(R.id.mDetermineTv).performClick();
        assertEquals("您取消了上传文件", toast());
        // Twenty rounds of a 100 ms sleep plus idle() give background work about two seconds.
        // Afterwards, either no row exists for today or its resource list is empty.
        for (int i = 0; i < 20; i++) { // long enough for a whole upload and save
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue(today() == null || today().getAsJsonArray("resource").size() == 0);
    }

    // 87
    @Test
    public void photoWallShowsAndDeletesTodaysMedia() {
        // Today's media in stored order: image, video, image. The grid shows all three cells.
        day(0, "今天", "4", IMG + "?a", VID, IMG + "?c");
        signIn("13800000001");
        PhotoWallActivity wall = launch(PhotoWallActivity.class);
        RecyclerView grid = awaitRows(wall, 3);
        // The third cell is the second image, and the enlarger receives IMG_POSITION 1, so the
        // position counts images only and skips the video.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Intent enlarge = next(ImageEnlargeActivity.class).getIntent();
        assertEquals(1, enlarge.getIntExtra("IMG_POSITION", -1));
        // Each delete needs the confirmation dialog's ok. After the first image goes, the video is
        // first in the stored list.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mDeleteImage).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await("the deletion", () -> today().getAsJsonArray("resource").size() == 2);
        assertEquals(VID, today().getAsJsonArray("resource").get(0).getAsJsonObject().get("url").getAsString());
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mDeleteImage).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        await("the video's deletion", () -> today().getAsJsonArray("resource").size() == 1);
        // With the video removed too, only IMG?c is left, so the enlarger gets a one-item list and
        // position 0.
        awaitRows(wall, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent last = next(ImageEnlargeActivity.class).getIntent();
        assertEquals(Collections.singletonList(IMG + "?c"), last.getStringArrayListExtra("IMG_LIST"));
        assertEquals(0, last.getIntExtra("IMG_POSITION", -1));
    }

    // 88
    @Test
    public void viewAPastEntrysFiles() {
        day(2, "前天的日记", "6", VID, IMG);
        // Registers a 1280x720 frame for VID at time 1 so that a frame can be read for the video
        // in Robolectric.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(VID, Collections.emptyMap()), 1, Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
        ParentMainActivity book = book(2);
        // One entry two days back plus today gives two pages; mNextPage moves to the past entry.
        click(book, R.id.mNextPage);
        page(book).findViewById(R.id.mImageViewList).performClick();
        PreviewFilesActivity files = next(PreviewFilesActivity.class);
        RecyclerView grid = awaitRows(files, 2);
        // Files are listed in resource order, video then image. The image in row 1 opens the
        // enlarger at position 0, and the video in row 0 opens landscape playback.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(0, next(ImageEnlargeActivity.class).getIntent().getIntExtra("IMG_POSITION", -1));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        next(VideoLandscapeActivity.class);
    }

    // 89
    @Test
    public void previewAPicture() {
        // The picture URL goes in the IMG_URL extra; the test only waits until photo_view has a
        // drawable.
        PreviewPictureActivity preview = launch(PreviewPictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewPictureActivity.class).putExtra("IMG_URL", IMG));
        ImageView photo = preview.findViewById(R.id.photo_view);
        await("the picture", () -> photo.getDrawable() != null);
    }
}

/*
 * Drives the short-video screens against the backend: the feed with its per-video chat tab and
 * report button, full-screen playback in portrait and landscape, recording, trimming and
 * publishing a clip, and the signed-in user's own video list with deletion. Each test opens a
 * screen, waits on the UI or on backend state with await, and then checks both what the screen
 * shows and what the backend stored. Two private helpers carry shared steps. One waits for a
 * player to reach the playing state. The other searches a view tree depth-first for a view of a
 * given type and, optionally, an exact text.
 */
package com.selvobex.jiaoyu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.activitys.VideoCutActivity;
import com.selvobex.jiaoyu.ui.main_new.user.HomeVideoFragment;
import com.selvobex.jiaoyu.ui.main_new.user.UserFaBuActivity;
import com.selvobex.jiaoyu.ui.main_new.video.ListVideoActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoActivity;
import com.selvobex.jiaoyu.ui.main_new.video.VideoLandscapeActivity;
import com.selvobex.jiaoyu.utils.FileUtils;
import com.selvobex.jiaoyu.widget.video.MyVideoStandard;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area H: short videos — feed with a chat room per video, full screen, publishing, my videos. */
public class VideoJobsTest extends AppTest {
    /**
     * fullScreen registers its fake frames under this string and also hands it to the landscape
     * player, so a retriever only finds those frames when it is pointed at this same URL.
     */
    private static final String URL = "http://res.eduapp.example/sample.mp4";

    /**
     * Reads the state through getCurrentPlayer rather than p itself, so a full-screen instance
     * that has taken over playback is the one checked.
     */
    private static void playing(GSYBaseVideoPlayer p) {
        await("playback", () -> p.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
    }

    /**
     * Searches depth-first, children in index order, and the first match wins. A null text matches
     * any view of the type. Otherwise the view's text must equal text exactly, which casts to
     * TextView, so pass a text only with a TextView type.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((android.widget.TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Null from a child means keep looking in the next child. Null from the whole tree
                // means nothing matched.
                T t = find(((ViewGroup) v).getChildAt(i), type, text);
                if (t != null) return t;
            }
        return null;
    }

    /** 61: the feed plays the first video; its chat room takes messages; switching video switches room; report. */
    @Test
    public void feedChatAndReport() {
        signIn("13800000001");
        ListVideoActivity a = launch(ListVideoActivity.class);
        View root = a.getWindow().getDecorView();
        // Waits for that row to arrive, then checks that nothing in it carries the delete label
        // the own-videos list uses.
        assertFalse(Ui.texts(Ui.row(a, root, R.id.mCourseRecyclerView, "阳光艺术培训")).contains("删除"));
        // No click comes first: the first video is expected to start by itself once the feed has
        // loaded.
        playing((MyVideoStandard) a.findViewById(R.id.player));
        ((TabLayout) a.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        // Lets the chat tab's selection take effect before the panel's visibility is read.
        idle();
        View chat = a.findViewById(R.id.mChatViewLinearLayout);
        assertEquals(View.VISIBLE, chat.getVisibility());
        // The panel's first EditText is the message box. The send button is matched by its exact
        // label.
        find(chat, EditText.class, null).setText("老师讲得真好");
        Ui.click(find(chat, Button.class, "发送"));
        // This needs a wait, because the message only shows in the panel after it has gone through
        // the room.
        await("my message in the room", () -> Ui.texts(chat).contains("老师讲得真好"));
        ((TabLayout) a.findViewById(R.id.mTabLayout)).getTabAt(0).select();
        // Back on the list tab, clicking this row plays its video, which moves the chat to that
        // video's room. The message sent earlier must then be gone, checked straight after the
        // click.
        Ui.click(Ui.row(a, root, R.id.mCourseRecyclerView, "阳光艺术培训"));
        assertFalse(Ui.texts(chat).contains("老师讲得真好"));
        click(a, R.id.iv_jubao);
        Intent report = next(JubaoActivity.class).getIntent();
        // Both values reach the report screen as strings. 852 is the id of the video in that row,
        // and type 3 is passed as it stands.
        assertEquals("3", report.getStringExtra("type"));
        assertEquals("852", report.getStringExtra("strvalue"));
    }

    /** 62: full screen — a tall video opens the portrait player, a wide one turns the screen; the landscape player plays. */
    @Test
    public void fullScreen() {
        // Registers a 240x480 frame, taller than wide, so the full-screen button opens the
        // portrait VideoActivity.
        ShadowMediaMetadataRetriever.addFrame(URL, new HashMap<>(), 1, Bitmap.createBitmap(240, 480, Bitmap.Config.ARGB_8888));
        ListVideoActivity a = launch(ListVideoActivity.class);
        // Waiting for this row makes sure the list and its current video are ready before full
        // screen is requested.
        Ui.row(a, a.getWindow().getDecorView(), R.id.mCourseRecyclerView, "王老师（示例）");
        click(a, R.id.iv_quanping);
        VideoActivity v = next(VideoActivity.class);
        playing((MyVideoStandard) v.findViewById(R.id.MyVideoStandard));
        // Replaces the frame at the same time with a 480x240 one, wider than tall. The second
        // click must then turn this screen to landscape instead of opening another one.
        ShadowMediaMetadataRetriever.addFrame(URL, new HashMap<>(), 1, Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888));
        click(a, R.id.iv_quanping);
        await("the landscape screen", () -> a.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // go_back must restore portrait and leave the feed open.
        click(a, R.id.go_back);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertFalse(a.isFinishing());
        // The landscape player is started directly, with the media address in the VIDEO_URL extra.
        VideoLandscapeActivity land = launch(VideoLandscapeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoLandscapeActivity.class).putExtra("VIDEO_URL", URL));
        playing((GSYBaseVideoPlayer) land.findViewById(R.id.MyVideoStandard));
    }

    /** 63: a clip from the camera is trimmed and published: it is uploaded and the feed opens. */
    @Test
    public void publishRecordedVideo() throws Exception {
        signIn("13800000001");
        // 4096 bytes of zeros. Only the length matters, and it is compared after the upload at the
        // end.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        }
        // This is the recording screen from the activitys package, a different class from the
        // player VideoActivity imported above.
        com.selvobex.jiaoyu.activitys.VideoActivity rec = launch(com.selvobex.jiaoyu.activitys.VideoActivity.class);
        // the device's decoder knows the clip lasts 12 s; the recorder names its copy after the wall clock
        String dir = new File(FileUtils.generateVideoPath()).getParent() + "/";
        // Adds 60000 entries, one for every millisecond from now on. Whatever timestamp the
        // recorder uses for its copy's name within the next minute then reports 12000 ms.
        for (long t = System.currentTimeMillis(), end = t + 60000; t < end; t++)
            ShadowMediaMetadataRetriever.addMetadata(dir + t + ".mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        // Answers the recorder's picker request with the clip. The recorder should then open the
        // trim screen.
        Ui.handBack(rec, clip, "video/mp4");
        VideoCutActivity cut = next(VideoCutActivity.class);
        // The 12000 ms duration shows on the end label as 12 seconds.
        assertEquals("结束  ： 12  秒", ((android.widget.TextView) cut.findViewById(R.id.tv_end_time)).getText().toString());
        SeekBar start = cut.findViewById(R.id.sb_start_time);
        shadowOf(start).getOnSeekBarChangeListener().onStopTrackingTouch(start); // the user drags the start to 0
        click(cut, R.id.cb_action);
        await("published", () -> "发布成功".equals(toast()));
        next(ListVideoActivity.class);
        // The new video is whichever of uid 1's videos is not the seeded 853.
        JsonObject added = backend.state().where("videos", "uid", "1").stream().filter(v -> !"853".equals(v.get("id").getAsString())).findFirst().get();
        String url = added.get("video_url").getAsString();
        // The stored file's key is the last path segment of video_url, and its length must be the
        // full 4096 bytes written above.
        assertEquals(4096, backend.state().files.get(url.substring(url.lastIndexOf('/') + 1)).length);
    }

    /** 64: my videos list only mine; one plays in the feed and can be deleted. */
    @Test
    public void myVideos() {
        signIn("13800000001");
        UserFaBuActivity a = launch(UserFaBuActivity.class);
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 of the pager holds HomeVideoFragment. Idling lets the page be created before
        // Ui.fragment looks for it.
        idle();
        View mine = Ui.fragment(a, HomeVideoFragment.class).getView();
        Ui.click(Ui.row(a, mine, R.id.recycler, "示例家长"));
        // The list is expected to hold only the signed-in user's videos, so another author's name
        // must not appear.
        assertFalse(Ui.rows(a, mine, R.id.recycler).contains("王老师"));
        ListVideoActivity play = next(ListVideoActivity.class);
        // The feed opens in room853, the room of video 853.
        assertEquals("room853", play.getIntent().getStringExtra("roomId"));
        playing((MyVideoStandard) play.findViewById(R.id.player));
        // The row is looked up again and its click_delete control is pressed. This opens a dialog
        // whose OK button Ui.confirm presses.
        Ui.click(Ui.row(a, mine, R.id.recycler, "示例家长").findViewById(R.id.click_delete));
        Ui.confirm();
        // Waits for the backend record to go first, then for the list to show its empty
        // placeholder.
        await("deleted", () -> backend.state().byId("videos", "853") == null);
        await("empty", () -> Ui.rows(a, mine, R.id.recycler).contains("暂无数据"));
    }

    /** Rule: a clip shorter than 6 s is not cut or published. */
    @Test
    public void videoRules() {
        signIn("13800000001");
        // A duration of 4 is under the 6-second minimum. The path names no real file, so the
        // refusal has to come from the duration alone.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoCutActivity.class)
                .putExtra(VideoCutActivity.VIDEO_PATH, "/nonexistent.mp4").putExtra(VideoCutActivity.VIDEO_DURATION, 4);
        VideoCutActivity cut = launch(VideoCutActivity.class, i);
        SeekBar start = cut.findViewById(R.id.sb_start_time);
        shadowOf(start).getOnSeekBarChangeListener().onStopTrackingTouch(start);
        click(cut, R.id.cb_action);
        assertEquals("视频时长不得少于6秒 ！！！", toast());
        // Only the seeded video remains for uid 1, so nothing was published.
        assertEquals(1, backend.state().where("videos", "uid", "1").size());
    }
}

/*
 * Robolectric tests for the forum: listing, publishing, post detail actions, my posts and the two
 * searches. Each test signs in as a stored account or stays a guest, drives a screen through the
 * Ui helpers, and checks both the list rows and the backend tables (posts, comments, marks,
 * files). Actions that write data are confirmed by toasts and then read back through rows() or
 * byId().
 */
package com.selvobex.jiaoyu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsAddActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsFragment1;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzFragment1;
import com.selvobex.jiaoyu.ui.main_new.search.SearchBbsActivity;
import com.selvobex.jiaoyu.ui.main_new.search.SearchJyrjActivity;
import com.selvobex.jiaoyu.ui.main_new.user.UserFaBuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Area F: the forum (bbs) — browse, publish, read/like/collect/comment, my posts, searches. */
public class ForumJobsTest extends AppTest {

    /**
     * Returns every row of the table whose key equals value. An empty list means nothing matched,
     * which the rules test uses to prove that nothing was stored.
     */
    private static List<com.google.gson.JsonObject> rows(String table, String key, String value) {
        return backend.state().where(table, key, value);
    }

    /** 50: the forum shows the banner of recommended items, the posts tab and the hbhz tab. */
    @Test
    public void browseForum() {
        signIn("13800000001");
        BbsActivity a = launch(BbsActivity.class);
        View posts = Ui.fragment(a, BbsFragment1.class).getView();
        Ui.row(a, posts, R.id.recycler, "孩子写作业拖拉怎么办？");
        // Another user's post shows no delete text, and the jyrj-style title is kept out of the
        // forum posts list.
        assertFalse(Ui.texts(Ui.row(a, posts, R.id.recycler, "推荐几本适合小学生的课外书")).contains("删除"));
        assertFalse(Ui.rows(a, posts, R.id.recycler).contains("教育人家"));
        View help = Ui.fragment(a, HbhzFragment1.class).getView();
        Ui.row(a, help, R.id.recycler, "周末找人帮忙接孩子");
        // Banner titles show up in the activity's texts with a " | " suffix.
        await("banner titles", () -> texts(a).contains("孩子写作业拖拉怎么办？ | "));
        Ui.click(Ui.row(a, posts, R.id.recycler, "推荐几本"));
        // The detail screen receives the post id 702 as a String extra.
        assertEquals("702", next(BbsDetailActivity.class).getIntent().getStringExtra("id"));
    }

    /** 51: a post with a picture: the picker's file goes up to the file store, the post keeps its URL. */
    @Test
    public void publishPostWithImage() throws Exception {
        signIn("13800000001");
        BbsActivity list = launch(BbsActivity.class);
        Ui.click(Ui.fragment(list, BbsFragment1.class).getView().findViewById(R.id.submit));
        BbsAddActivity add = next(BbsAddActivity.class);
        type(add, R.id.add_title, "周末去哪儿玩");
        type(add, R.id.inputContent, "求推荐亲子活动");
        // Ui.layout lays the screen out first, so the image list has a first child to click;
        // Ui.handBack then answers the picker with a png.
        Ui.layout(add);
        Ui.click(((android.view.ViewGroup) add.findViewById(R.id.mImageRecyclerView)).getChildAt(0));
        Ui.handBack(add, Ui.png("park.png"), "image/png");
        click(add, R.id.submit);
        await("the post", () -> "发布成功".equals(toast()));
        String image = rows("posts", "title", "周末去哪儿玩").get(0).get("image").getAsString();
        // One picked picture gives exactly one URL, with no comma separator, on the file store
        // host.
        assertTrue(image, image.startsWith("http://res.eduapp.example/") && !image.contains(","));
        // The file name after the last slash must be a key in the backend's files map, which shows
        // the upload reached storage.
        assertTrue(backend.state().files.containsKey(image.substring(image.lastIndexOf('/') + 1)));
        Ui.row(list, Ui.fragment(list, BbsFragment1.class).getView(), R.id.recycler, "周末去哪儿玩");
    }

    /** 52: read a post with its comments; like, collect, comment, delete my comment, report. */
    @Test
    public void readLikeCollectCommentReport() {
        signIn("13800000002");
        BbsDetailActivity d = launch(BbsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BbsDetailActivity.class).putExtra("id", "701"));
        Ui.row(d, d.getWindow().getDecorView(), R.id.recycler, "可以试试番茄钟");
        assertTrue(Ui.rows(d, d.getWindow().getDecorView(), R.id.recycler).contains("孩子写作业拖拉怎么办？"));
        Ui.click(d.findViewById(R.id.detail_click_layout_zan));
        // As user 2, liking raises the count label to "1". Collecting changes the label to the
        // collected text and leaves user 2 with two marks rows.
        await("a like", () -> "1".equals(((TextView) d.findViewById(R.id.detail_click_layout_zan_text)).getText().toString()));
        Ui.click(d.findViewById(R.id.collectionParent));
        await("collected", () -> "已收藏".contentEquals(((TextView) d.findViewById(R.id.mCollection)).getText()));
        assertEquals(2, backend.state().where("marks", "uid", "2").size());
        type(d, R.id.sub_edittext, "谢谢分享");
        click(d, R.id.buttonSendMessage);
        Ui.row(d, d.getWindow().getDecorView(), R.id.recycler, "谢谢分享");
        // The delete button on this comment is used as user 2. The backend check below matches the
        // comment's full stored content.
        Ui.click(Ui.row(d, d.getWindow().getDecorView(), R.id.recycler, "可以试试番茄钟").findViewById(R.id.delete));
        Ui.confirm();
        await("comment gone", () -> rows("comments", "content", "可以试试番茄钟（示例）").isEmpty());
        ((com.selvobex.jiaoyu.widget.TopBar) d.findViewById(R.id.topbar)).getRightImageView().performClick();
        // A post report uses type "4", while a help request uses "5"; strvalue carries the post
        // id.
        Intent report = next(JubaoActivity.class).getIntent();
        assertEquals("4", report.getStringExtra("type"));
        assertEquals("701", report.getStringExtra("strvalue"));
    }

    /** 53: my posts list only mine and I can delete one. */
    @Test
    public void listAndDeleteMyPosts() {
        signIn("13800000001");
        UserFaBuActivity a = launch(UserFaBuActivity.class);
        // This BbsFragment1 comes from the user package, not the forum list fragment of the same
        // simple name.
        View mine = Ui.fragment(a, com.selvobex.jiaoyu.ui.main_new.user.BbsFragment1.class).getView();
        View row = Ui.row(a, mine, R.id.recycler, "孩子写作业拖拉怎么办？");
        assertFalse(Ui.rows(a, mine, R.id.recycler).contains("推荐几本"));
        Ui.click(row.findViewById(R.id.bbs_delete));
        Ui.confirm();
        // Deleting 701 removes its backend row, and the list then shows its empty-state row.
        await("post deleted", () -> backend.state().byId("posts", "701") == null);
        await("empty list", () -> Ui.rows(a, mine, R.id.recycler).contains("暂无数据"));
    }

    /** 54: searching the forum by title; an empty query is refused. */
    @Test
    public void searchForum() {
        SearchBbsActivity s = launch(SearchBbsActivity.class);
        click(s, R.id.header_layout_btn_search);
        // Searching with an empty box gives the please-enter toast.
        assertEquals("请输入搜索内容", toast());
        type(s, R.id.header_layout_edit, "课外书");
        click(s, R.id.header_layout_btn_search);
        View root = s.getWindow().getDecorView();
        Ui.row(s, root, R.id.mRecyclerView, "推荐几本适合小学生的课外书");
        // Only titles containing the query are listed.
        assertFalse(Ui.rows(s, root, R.id.mRecyclerView).contains("孩子写作业"));
    }

    /** 55: searching "jyrj" posts finds only those; a result opens its post. */
    @Test
    public void searchJyrj() {
        SearchJyrjActivity s = launch(SearchJyrjActivity.class);
        type(s, R.id.header_layout_edit, "陪伴");
        click(s, R.id.header_layout_btn_search);
        View root = s.getWindow().getDecorView();
        Ui.row(s, root, R.id.mRecyclerView, "教育人家：陪伴的意义");
        assertFalse(Ui.rows(s, root, R.id.mRecyclerView).contains("一位老师的一天"));
        Ui.click(Ui.row(s, root, R.id.mRecyclerView, "陪伴的意义"));
        // A jyrj result opens the same BbsDetailActivity that forum posts use.
        BbsDetailActivity d = next(BbsDetailActivity.class);
        await("the post", () -> texts(d).contains("教育人家：陪伴的意义"));
    }

    /** Rules: a guest who comments is sent to log in; a post needs a title; a comment can't be empty; others' comments have no delete. */
    @Test
    public void forumRules() {
        BbsDetailActivity guest = launch(BbsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BbsDetailActivity.class).putExtra("id", "702"));
        type(guest, R.id.sub_edittext, "路过");
        // A guest's send leads to LoginPhoneActivity, and no comment row is stored.
        click(guest, R.id.buttonSendMessage);
        next(com.selvobex.jiaoyu.ui.login.LoginPhoneActivity.class);
        assertTrue(rows("comments", "content", "路过").isEmpty());
        signIn("13800000001");
        BbsAddActivity add = launch(BbsAddActivity.class);
        // Submitting the empty form gives the missing-title toast.
        click(add, R.id.submit);
        assertEquals("请输入问题", toast());
        BbsDetailActivity d = launch(BbsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BbsDetailActivity.class).putExtra("id", "702"));
        // An empty comment is refused with a toast.
        click(d, R.id.buttonSendMessage);
        assertEquals("评论不能为空", toast());
        BbsDetailActivity other = launch(BbsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BbsDetailActivity.class).putExtra("id", "701"));
        View row = Ui.row(other, other.getWindow().getDecorView(), R.id.recycler, "可以试试番茄钟");
        // As user 1, a comment on 701 by someone else has its delete button GONE, and 701 still
        // has both of its comments.
        assertEquals(View.GONE, row.findViewById(R.id.delete).getVisibility());
        assertEquals(2, rows("comments", "bbsid", "701").size());
    }
}

/*
 * Robolectric tests for help requests (hbhz): browsing, posting, taking a request, my events, and
 * deleting. help() reads a request row from the backend by id, detail() opens a request's screen,
 * and text() reads one of its TextViews. Taking a request stores the taker's id and order_status
 * "1", and marking it done stores "2". The tests check these fields together with the labels and
 * toasts the screens show.
 */
package com.selvobex.jiaoyu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvobex.jiaoyu.activitys.JubaoActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsAddActivity;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzFragment1;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzMyEventActivity;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzMyEventFragment1;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzMyEventFragment2;
import com.selvobex.jiaoyu.ui.main_new.user.UserFaBuActivity;
import com.selvobex.jiaoyu.widget.TopBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Area G: help requests (hbhz) — browse, post, take, my orders, my requests. */
public class HbhzJobsTest extends AppTest {

    private static JsonObject help(String id) {
        // The delete tests wait for this to return null once the row is gone.
        return backend.state().byId("hbhz", id);
    }

    private static HbhzDetailActivity detail(String id) {
        // The request id travels as a String extra named "id".
        return launch(HbhzDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), HbhzDetailActivity.class).putExtra("id", id));
    }

    private static String text(HbhzDetailActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** 56: the help tab lists open requests; a tap opens the request. */
    @Test
    public void browseHelpRequests() {
        signIn("13800000001");
        BbsActivity a = launch(BbsActivity.class);
        View tab = Ui.fragment(a, HbhzFragment1.class).getView();
        Ui.row(a, tab, R.id.recycler, "求借一本五年级数学辅导书");
        // Another user's request shows no delete text in the list.
        assertFalse(Ui.texts(Ui.row(a, tab, R.id.recycler, "周末找人帮忙接孩子")).contains("删除"));
        Ui.click(Ui.row(a, tab, R.id.recycler, "周末找人帮忙接孩子"));
        HbhzDetailActivity d = next(HbhzDetailActivity.class);
        await("the request", () -> text(d, R.id.address).equals("广州市天河区示例小学"));
        // Before the request is taken, the phone number is shown masked.
        assertEquals("***********", text(d, R.id.tel));
    }

    /** 57: posting a request with its cover picture from the help tab. */
    @Test
    public void postHelpRequest() throws Exception {
        signIn("13800000001");
        BbsActivity a = launch(BbsActivity.class);
        Ui.click(Ui.fragment(a, HbhzFragment1.class).getView().findViewById(R.id.submit));
        BbsAddActivity add = next(BbsAddActivity.class);
        type(add, R.id.input_hbhz_title, "帮忙搬书");
        type(add, R.id.input_hbhz_address, "示例小区3栋");
        type(add, R.id.input_hbhz_name, "陈女士");
        type(add, R.id.input_hbhz_tel, "13800000001");
        type(add, R.id.input_hbhz_content, "周日上午");
        Ui.layout(add);
        // The help form picks its cover through a second image list, mImageRecyclerView2; its
        // first child is clicked and Ui.handBack answers with a png.
        Ui.click(((ViewGroup) add.findViewById(R.id.mImageRecyclerView2)).getChildAt(0));
        Ui.handBack(add, Ui.png("books.png"), "image/png");
        click(add, R.id.submit);
        await("posted", () -> "发布成功".equals(toast()));
        // Finds the new row by its title to check its address and image URL.
        JsonObject h = backend.state().find("hbhz", "title", "帮忙搬书");
        assertEquals("示例小区3栋", h.get("address").getAsString());
        assertTrue(h.get("image").getAsString().startsWith("http://res.eduapp.example/"));
        Ui.row(a, Ui.fragment(a, HbhzFragment1.class).getView(), R.id.recycler, "帮忙搬书");
    }

    /** 58: taking someone else's order shows the number and the order in progress; report opens. */
    @Test
    public void takeOrder() {
        signIn("13800000001");
        HbhzDetailActivity d = detail("801");
        await("the request", () -> text(d, R.id.title).contains("周末找人帮忙接孩子"));
        click(d, R.id.btn_call);
        // Taking needs a confirmation. Afterwards the status label changes, the full phone number
        // appears, and taker holds user 1's id.
        Ui.confirm();
        await("in progress", () -> text(d, R.id.btn_order_status).equals("事件进行中"));
        assertEquals("13800000002", text(d, R.id.tel));
        assertEquals("1", help("801").get("taker").getAsString());
        ((TopBar) d.findViewById(R.id.topbar)).getRightImageView().performClick();
        Intent report = next(JubaoActivity.class).getIntent();
        assertEquals("5", report.getStringExtra("type"));
        assertEquals("801", report.getStringExtra("strvalue"));
    }

    /** 59: the orders I took, marked done from "my events"; my own untaken request there waits for a taker. */
    @Test
    public void myOrdersMarkDone() {
        signIn("13800000001");
        HbhzDetailActivity d = detail("801");
        await("the request", () -> text(d, R.id.title).length() > 0);
        click(d, R.id.btn_call);
        Ui.confirm();
        // order_status must reach "1" in the backend before my events opens, so the taken tab
        // already lists 801.
        await("taken", () -> "1".equals(help("801").get("order_status").getAsString()));
        click(d, R.id.wdsj);
        HbhzMyEventActivity my = next(HbhzMyEventActivity.class);
        View mine = Ui.row(my, Ui.fragment(my, HbhzMyEventFragment1.class).getView(), R.id.recycler, "求借一本五年级数学辅导书");
        // Fragment1 lists my own requests; 802, with no taker, shows the waiting label.
        assertEquals("待接收", ((TextView) mine.findViewById(R.id.hbhz_complete_tip)).getText().toString());
        View taken = Ui.fragment(my, HbhzMyEventFragment2.class).getView();
        Ui.click(Ui.row(my, taken, R.id.recycler, "周末找人帮忙接孩子").findViewById(R.id.hbhz_submit));
        Ui.confirm();
        await("done", () -> "已完成".equals(toast()));
        assertEquals("2", help("801").get("order_status").getAsString());
        await("row shows done", () -> Ui.row(my, taken, R.id.recycler, "周末找人帮忙接孩子").findViewById(R.id.hbhz_submit).getVisibility() == View.GONE);
    }

    /** 60: my requests list only mine (also in "my events"), and one can be deleted. */
    @Test
    public void listAndDeleteMyRequests() {
        signIn("13800000001");
        HbhzMyEventActivity my = launch(HbhzMyEventActivity.class);
        View posted = Ui.fragment(my, HbhzMyEventFragment1.class).getView();
        // My own request row shows no take-order text.
        assertFalse(Ui.texts(Ui.row(my, posted, R.id.recycler, "求借一本五年级数学辅导书")).contains("接单"));
        UserFaBuActivity a = launch(UserFaBuActivity.class);
        View mine = Ui.fragment(a, com.selvobex.jiaoyu.ui.main_new.user.HbhzFragment1.class).getView();
        View row = Ui.row(a, mine, R.id.recycler, "求借一本五年级数学辅导书");
        assertFalse(Ui.rows(a, mine, R.id.recycler).contains("周末找人帮忙接孩子"));
        Ui.click(row.findViewById(R.id.hbhz_delete));
        Ui.confirm();
        // Deleting 802 removes its row, and the list then shows its empty-state row.
        await("deleted", () -> help("802") == null);
        await("empty", () -> Ui.rows(a, mine, R.id.recycler).contains("暂无数据"));
    }

    /** Rules: no taking my own request; the form checks the phone and the cover; a taken request can't be deleted. */
    @Test
    public void helpRules() {
        signIn("13800000002");
        HbhzDetailActivity own = detail("801");
        // User 2 owns 801, so the phone shows unmasked and taking it gives the own-request toast.
        await("my request", () -> text(own, R.id.tel).equals("13800000002"));
        click(own, R.id.btn_call);
        assertEquals("您不能接收自己发布的事件", toast());
        // mType 1 opens the add screen in help-request mode directly, without going through the
        // tab.
        BbsAddActivity add = launch(BbsAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), BbsAddActivity.class).putExtra("mType", 1));
        type(add, R.id.input_hbhz_title, "x");
        type(add, R.id.input_hbhz_address, "y");
        type(add, R.id.input_hbhz_name, "z");
        // A five-digit phone fails the phone check. With a valid phone and content but no picture,
        // the cover toast follows, so the phone is checked before the cover.
        type(add, R.id.input_hbhz_tel, "12345");
        click(add, R.id.submit);
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.input_hbhz_tel, "13800000002");
        type(add, R.id.input_hbhz_content, "c");
        click(add, R.id.submit);
        assertEquals("请上传封面", toast());
        // Changes the backend row directly so the request counts as taken; deleting it is then
        // refused and the row stays.
        help("801").addProperty("order_status", "1"); // taken by someone meanwhile
        UserFaBuActivity a = launch(UserFaBuActivity.class);
        View mine = Ui.fragment(a, com.selvobex.jiaoyu.ui.main_new.user.HbhzFragment1.class).getView();
        Ui.click(Ui.row(a, mine, R.id.recycler, "周末找人帮忙接孩子").findViewById(R.id.hbhz_delete));
        Ui.confirm();
        await("refused", () -> "已被接单，不能删除".equals(toast()));
        assertTrue(help("801") != null);
    }
}

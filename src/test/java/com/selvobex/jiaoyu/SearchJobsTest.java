/*
 * Robolectric tests for the general search screen with its history and hot words, its results list
 * for six content types, and the separate tutor and institution searches. Detail navigation is
 * checked through opened, which reads the queue of requested screens instead of launching them.
 * Row lookups and taps go through the Ui helper against a screen's decor view.
 */
package com.selvobex.jiaoyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FMKTActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.JiGouDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.search.SearchDszxActivity;
import com.selvobex.jiaoyu.ui.main_new.search.SearchPxjgActivity;
import com.selvobex.jiaoyu.ui.search.SearchActivity;
import com.selvobex.jiaoyu.ui.search.SearchResults.SearchResultsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area M: the search screen with history and hot words, its results, and the tutor/institution searches. */
public class SearchJobsTest extends AppTest {

    /** The screen the app asked for next (not opened), checked to carry the id. */
    private static void opened(Class<? extends Activity> type, String id) {
        // Polls the queue of started activities, removing every intent from it and keeping the
        // last one whose component names the wanted class. Intents for other screens are dropped
        // in the process.
        Intent[] found = new Intent[1];
        await(type.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        // Every extra's value is compared as text, whatever its key, so the same check covers
        // screens whose id extra has a different name. An int extra 101 matches "101" through
        // String.valueOf.
        Bundle extras = found[0].getExtras();
        boolean has = false;
        for (String k : extras.keySet()) has |= id.equals(String.valueOf(extras.get(k)));
        assertTrue(type.getSimpleName() + " " + extras, has);
    }

    /** 90: from the forum, hot words of the type show; a hot word searches; it then shows in the history. */
    @Test
    public void searchWithHistoryAndHotWords() {
        // The search screen is reached the way a user gets there: by tapping the forum header's
        // edit box.
        BbsActivity bbs = launch(BbsActivity.class);
        click(bbs, R.id.header_layout_edit);
        SearchActivity s = next(SearchActivity.class);
        View root = s.getWindow().getDecorView();
        // A fresh search screen has no history, so the history title is GONE, and searching with
        // nothing typed is refused by toast.
        assertEquals(View.GONE, s.findViewById(R.id.historyTitle).getVisibility());
        click(s, R.id.header_layout_btn_search);
        assertEquals("请输入关键字", toast());
        // Tapping a hot word runs the search, and the results list must contain the matching forum
        // question.
        Ui.click(Ui.row(s, root, R.id.mHotRecyclerView, "写作业"));
        SearchResultsActivity r = next(SearchResultsActivity.class);
        Ui.row(r, r.getWindow().getDecorView(), R.id.mSearchResultsRv, "孩子写作业拖拉怎么办？");
        // A new search screen of type "1" now shows the history title with the word just used. The
        // same word is absent from the hot list, while other hot words remain.
        SearchActivity again = launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("searchType", "1"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.historyTitle).getVisibility());
        Ui.row(again, again.getWindow().getDecorView(), R.id.mHistoryRecyclerView, "写作业");
        Ui.row(again, again.getWindow().getDecorView(), R.id.mHotRecyclerView, "舞蹈");
        assertFalse(Ui.rows(again, again.getWindow().getDecorView(), R.id.mHotRecyclerView).contains("写作业"));
    }

    /** 91: results of each type open that type's own detail screen. */
    @Test
    public void resultsOpenEachDetail() {
        // Each row holds a search type, a query, the text of a result row to tap, the detail
        // screen it should open and the id that screen must receive. Types "1" to "6" cover
        // institutions, tutors, events, forum posts, help requests and parent classes.
        Object[][] cases = {{"1", "舞蹈", "阳光艺术培训", JiGouDetailActivity.class, "201"},
                {"2", "物理", "王老师", DaoshiDetailsTabLayoutActivity.class, "101"},
                {"3", "篮球联赛", "小学生篮球联赛", ZhiYiEventDetailsActivity.class, "602"},
                {"4", "课外书", "推荐几本", BbsDetailActivity.class, "702"},
                {"5", "接孩子", "周末找人帮忙接孩子", HbhzDetailActivity.class, "801"},
                {"6", "阅读", "如何培养孩子的阅读习惯", FMKTActivity.class, "501"}};
        for (Object[] c : cases) {
            // Each case gets a fresh results screen fed only through its "str" and "type" extras.
            SearchResultsActivity r = launch(SearchResultsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                    .putExtra("str", (String) c[1]).putExtra("type", (String) c[0]));
            Ui.click(Ui.row(r, r.getWindow().getDecorView(), R.id.mSearchResultsRv, (String) c[2]));
            opened((Class<? extends Activity>) c[3], (String) c[4]);
        }
    }

    /** Rule: a search with no match says so and counts none. */
    @Test
    public void noResults() {
        // A query that matches nothing still shows a count line of zero, plus a single placeholder
        // row saying nothing was found.
        SearchResultsActivity r = launch(SearchResultsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchResultsActivity.class)
                .putExtra("str", "不存在的词").putExtra("type", "4"));
        await("count", () -> Ui.texts(r.getWindow().getDecorView()).contains("搜索结果（0条）"));
        assertTrue(Ui.rows(r, r.getWindow().getDecorView(), R.id.mSearchResultsRv).contains("没有搜索到相关信息哟~"));
    }

    /** The tutor (dszx) and institution (pxjg) searches: an empty query is refused; a match opens its page. */
    @Test
    public void searchTutorsAndInstitutions() {
        // The tutor search refuses an empty query by toast. A subject query lists the matching
        // tutor but not the other one, and tapping the match requests tutor 101's profile.
        SearchDszxActivity t = launch(SearchDszxActivity.class);
        click(t, R.id.header_layout_btn_search);
        assertEquals("请输入搜索内容", toast());
        type(t, R.id.header_layout_edit, "物理");
        click(t, R.id.header_layout_btn_search);
        Ui.click(Ui.row(t, t.getWindow().getDecorView(), R.id.mRecyclerView, "王老师"));
        assertFalse(Ui.rows(t, t.getWindow().getDecorView(), R.id.mRecyclerView).contains("李老师"));
        opened(DaoshiDetailsTabLayoutActivity.class, "101");
        // The institution search works the same way: the sport query lists only the sports
        // institution, and tapping it requests institution 202's page.
        SearchPxjgActivity p = launch(SearchPxjgActivity.class);
        type(p, R.id.header_layout_edit, "篮球");
        click(p, R.id.header_layout_btn_search);
        Ui.click(Ui.row(p, p.getWindow().getDecorView(), R.id.mRecyclerView, "启航体育培训"));
        assertFalse(Ui.rows(p, p.getWindow().getDecorView(), R.id.mRecyclerView).contains("阳光艺术"));
        opened(JiGouDetailActivity.class, "202");
    }
}

/*
 * Search entry screen: it shows stored past keywords from SearchHistoryUtils and popular keywords
 * fetched from the server for the search type given in the launching intent. Both lists are
 * reloaded in every onResume, so keywords that the results screen stores appear when the user
 * comes back. Tapping the search button, or tapping any history or popular item, goes through
 * onSearch, which opens SearchResultsActivity with the keyword and the same search type. An
 * OnEditDeleteListener ties the clear icon to the edit field.
 */
package com.selvobex.jiaoyu.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.HotSearchBean;
import com.selvobex.jiaoyu.listener.OnEditDeleteListener;
import com.selvobex.jiaoyu.ui.search.SearchResults.SearchResultsActivity;
import com.selvobex.jiaoyu.ui.search.adapter.SearchHistoryAdapter;
import com.selvobex.jiaoyu.utils.SearchHistoryUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.ToastUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.AutoLineFeedLayoutManager;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.header_layout_back)
    ImageView header_layout_back;
    @BindView(R.id.header_layout_btn_search)
    TextView header_layout_btn_search;
    @BindView(R.id.header_layout_edit)
    EditText header_layout_edit_search;
    @BindView(R.id.historyTitle)
    TextView historyTitle;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.mHistoryRecyclerView)
    RecyclerView mHistoryRecyclerView;
    @BindView(R.id.mHotRecyclerView)
    RecyclerView mHotRecyclerView;
    /**
     * Both lists use the same adapter class, and each adapter wraps one of the lists below; those
     * lists are filled in place and then notified, so they must not be reassigned.
     */
    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchHistoryAdapter hotSearchAdapter;
    private ArrayList<String> historys = new ArrayList<>();
    private ArrayList<String> hots = new ArrayList<>();
    /**
     * Read from the "searchType" extra in initView and sent as "type" for popular searches and to
     * the results screen; it is null if the screen was started without that extra.
     */
    private String searchType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * The type is stored under the "searchType" key, which is the key initView reads back.
     */
    public static void invoke(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("searchType", type);
        context.startActivity(intent);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        searchType = getIntent().getStringExtra("searchType");
        mHistoryRecyclerView.setLayoutManager(new AutoLineFeedLayoutManager(this, true));
        searchHistoryAdapter = new SearchHistoryAdapter(this, historys);
        mHistoryRecyclerView.setAdapter(searchHistoryAdapter);
        // Nested scrolling is off and the list cannot take focus, so it does not take focus from
        // the search field.
        mHistoryRecyclerView.setNestedScrollingEnabled(false);
        mHistoryRecyclerView.setFocusable(false);

        mHotRecyclerView.setLayoutManager(new AutoLineFeedLayoutManager(this, true));
        hotSearchAdapter = new SearchHistoryAdapter(this, hots);
        mHotRecyclerView.setAdapter(hotSearchAdapter);
        mHotRecyclerView.setNestedScrollingEnabled(false);
        mHotRecyclerView.setFocusable(false);

        // Must run after both adapters exist, because it sets their item listeners.
        initClick();
    }

    /**
     * Reloading here picks up keywords that SearchResultsActivity.search stored while this screen
     * was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getHistoryData();
        getHotSearch();
    }

    /**
     * Sends the search type and, on success, replaces the contents of hots with the returned list;
     * only onSuccess is handled, so after a failed request the previous popular list stays on
     * screen.
     */
    private void getHotSearch() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", searchType);
        Http.post("http://api.app.example:10000/api/nearby/popular_search", params, new BeanCallback<HotSearchBean>(HotSearchBean.class) {
            @Override
            public void onSuccess(HotSearchBean data, Call call, Response response) {
                List<String> list = data.getData();
                hots.clear();
                hots.addAll(list);
                hotSearchAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * With an empty stored history the title and list are hidden and historys is left as it was;
     * otherwise the stored entries replace historys and both views are shown.
     */
    private void getHistoryData() {
        ArrayList<String> history = SearchHistoryUtils.getHistory();
        if (history.size() == 0) {
            setVisibleHistoryTitle(View.GONE);
        } else {
            setVisibleHistoryTitle(View.VISIBLE);
            historys.clear();
            historys.addAll(history);
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Title and list always get the same visibility, so the heading is never shown without its
     * list.
     */
    public void setVisibleHistoryTitle(int state) {
        historyTitle.setVisibility(state);
        mHistoryRecyclerView.setVisibility(state);
    }

    /**
     * Clicks reach this through the debounced listeners set up in SearchActivity_ViewBinding.
     */
    @OnClick({R.id.header_layout_btn_search, R.id.header_layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_layout_back:
                finish();
                break;
            case R.id.header_layout_btn_search:
                onSearch(header_layout_edit_search.getText().toString());
                break;
        }
    }

    /**
     * The keyboard is hidden before the check, so it also closes when an empty keyword is rejected
     * with a toast; the text is passed on untrimmed.
     */
    public void onSearch(String keyword) {
        hideSoftKeyBoard();
        if (StringUtil.isEmpty(keyword)) {
            ToastUtil.toast("请输入关键字");
            return;
        }
        SearchResultsActivity.invoke(this, keyword, searchType);
    }

    /**
     * Both adapters report the tapped position together with their list, and the keyword at that
     * position is searched directly.
     */
    private void initClick() {
        setDeleteListener();
        searchHistoryAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, ArrayList<String> ids) {
                onSearch(ids.get(postion));
            }
        });
        hotSearchAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, ArrayList<String> ids) {
                onSearch(ids.get(postion));
            }
        });
    }

    /**
     * One listener instance both handles taps on the delete icon and watches text changes in the
     * field.
     */
    private void setDeleteListener() {
        OnEditDeleteListener listener = new OnEditDeleteListener(delete, header_layout_edit_search);
        delete.setOnClickListener(listener);
        header_layout_edit_search.addTextChangedListener(listener);
    }


}

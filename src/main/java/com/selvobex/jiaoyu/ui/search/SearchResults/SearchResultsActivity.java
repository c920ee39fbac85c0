/*
 * Shows results for one keyword: it reads the keyword and type from the intent, puts the keyword
 * in the edit field and searches at once, then lists the results vertically with dividers and an
 * empty view. search stores the keyword in history, posts keyword and type, drops entries that are
 * null or have no id, updates the count label and replaces dataList. Tapping a result opens a
 * screen chosen by the entry's type string, from "1" to "7". The search button runs again with the
 * trimmed field text and the type from the intent.
 */
package com.selvobex.jiaoyu.ui.search.SearchResults;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.SearchResultsBean;
import com.selvobex.jiaoyu.listener.OnEditDeleteListener;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FMKTActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.JiGouDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsDetailActivity;
import com.selvobex.jiaoyu.ui.main_new.hbhz.HbhzDetailActivity;
import com.selvobex.jiaoyu.ui.parent.ParentMainActivity;
import com.selvobex.jiaoyu.ui.search.SearchResults.adapter.SearchResultsAdapter;
import com.selvobex.jiaoyu.utils.SearchHistoryUtils;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchResultsActivity extends BaseActivity {

    @BindView(R.id.header_layout_back)
    ImageView header_layout_back;
    @BindView(R.id.header_layout_btn_search)
    TextView header_layout_btn_search;
    @BindView(R.id.header_layout_edit)
    EditText header_layout_edit_search;
    @BindView(R.id.mSearchResultsRv)
    RecyclerView mSearchResultsRv;

    @BindView(R.id.mSearchResultsNumTv)
    TextView mSearchResultsNumTv;
    @BindView(R.id.delete)
    ImageView delete;
    /**
     * The list the adapter displays; it is only cleared and refilled, never reassigned, so the
     * adapter always sees it.
     */
    private List<SearchResultsBean.DataBean> dataList = new ArrayList<>();

    private SearchResultsAdapter searchResultsAdapter;

    private String searchStr;
    /**
     * Taken from the "type" extra; it is sent with every search and nothing on this screen changes
     * it.
     */
    private String type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_results;
    }

    /**
     * Sets no extras, so searchStr is null, initView sends no request and the empty view shows
     * until the user searches.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, SearchResultsActivity.class);
        context.startActivity(intent);
    }


    /**
     * The keyword goes under "str" and the type under "type", the keys initView reads.
     */
    public static void invoke(Context context, String str, String type) {
        Intent intent = new Intent(context, SearchResultsActivity.class);
        intent.putExtra("str", str);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    private void setDeleteListener() {
        OnEditDeleteListener listener = new OnEditDeleteListener(delete, header_layout_edit_search);
        delete.setOnClickListener(listener);
        header_layout_edit_search.addTextChangedListener(listener);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        searchStr = getIntent().getStringExtra("str");
        type = getIntent().getStringExtra("type");


        if (!StringUtil.isEmpty(searchStr)) {
            header_layout_edit_search.setText(searchStr);
            // Places the cursor after the prefilled text; for "math" the selection index is 4.
            header_layout_edit_search.setSelection(searchStr.length());
        }

        search(searchStr);
        mSearchResultsRv.setLayoutManager(new LinearLayoutManager(this));
        searchResultsAdapter = new SearchResultsAdapter(R.layout.item_search_results_layout, dataList);
        mSearchResultsRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter shows this view whenever dataList is empty, which includes the time before
        // any results arrive.
        searchResultsAdapter.setEmptyView(getEmptyLayoutView("没有搜索到相关信息哟~"));

        mSearchResultsRv.setAdapter(searchResultsAdapter);
        searchResultsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only types "6" and "7" build an intent here; the other types use each screen's
                // invoke, and a type outside "1" to "7" does nothing.
                Intent intent = null;
                switch (dataList.get(position).getType()) {
                    case "1":
                        JiGouDetailActivity.invoke(SearchResultsActivity.this, dataList.get(position).getId());
                        break;
                    case "2":
                        DaoshiDetailsTabLayoutActivity.invoke(SearchResultsActivity.this, dataList.get(position).getId());
                        break;
                    case "3":
                        ZhiYiEventDetailsActivity.invoke(mContext, dataList.get(position).getId());
                        break;
                    case "4":
                        BbsDetailActivity.invoke(mContext, dataList.get(position).getId());
                        break;
                    case "5":
                        HbhzDetailActivity.invoke(mContext, dataList.get(position).getId());
                        break;
                    case "6":
                        // The course screen receives the entry's id as "classid" and its price as
                        // "mPrice".
                        intent = new Intent(SearchResultsActivity.this, FMKTActivity.class);
                        intent.putExtra("classid", dataList.get(position).getId());
                        intent.putExtra("mPrice", dataList.get(position).getPrice());
                        startActivity(intent);
                        break;
                    case "7":
                        intent = new Intent(SearchResultsActivity.this, ParentMainActivity.class);
                        // The parent main screen receives the entry's id as "searchId".
                        intent.putExtra("searchId", dataList.get(position).getId());
                        startActivity(intent);
                        break;

                }
            }
        });

        setDeleteListener();
    }

    /**
     * The keyboard is hidden even for an empty keyword, which returns without storing history or
     * sending a request and leaves the current results on screen.
     */
    private void search(String keyword) {
        hideSoftKeyBoard();
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        // The keyword is stored before the request, so it enters history even if the request later
        // fails.
        SearchHistoryUtils.putHistory(keyword);
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("type", type);
        Http.post("http://api.app.example:10000/api/nearby/search", params, new BeanCallback<SearchResultsBean>(SearchResultsBean.class) {
            @Override
            public void onSuccess(SearchResultsBean data, Call call, Response response) {
                List<SearchResultsBean.DataBean> list = data.getData();

                // drop entries that are null or have no id
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i) == null || StringUtil.isEmpty(list.get(i).getId())) {
                        list.remove(i);
                    }
                }

                // The count comes after filtering, so 5 returned entries with one missing an id
                // show 4.
                mSearchResultsNumTv.setText("搜索结果（" + list.size() + "条）");
                // Clearing and refilling keeps the same list object the adapter was given.
                dataList.clear();
                dataList.addAll(list);
                searchResultsAdapter.notifyDataSetChanged();
            }
        });

    }


    @OnClick({R.id.header_layout_btn_search, R.id.header_layout_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_layout_back:
                finish();
                break;
            case R.id.header_layout_btn_search:
                hideSoftKeyBoard();
                // The text is trimmed, so surrounding spaces are neither stored in history nor
                // sent.
                search(header_layout_edit_search.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

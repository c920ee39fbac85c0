/*
 * Runs a forum post search screen: the user types a query and taps search, and results are fetched
 * page by page from a remote list endpoint into a RecyclerView inside a SmartRefreshLayout. The
 * page counter, dataList and the adapter are shared state. A new search or pull-to-refresh resets
 * page to 0, getData increments it before each request, and the response either replaces dataList
 * (page 1) or appends to it. Pull-to-refresh is enabled only while the search box holds text.
 * Tapping a row opens BbsDetailActivity with that post's id.
 */
package com.selvobex.jiaoyu.ui.main_new.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.listener.OnEditDeleteListener;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsAdapter;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsBeen;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsDetailActivity;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.melrarix.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchBbsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.header_layout_back)
    ImageView header_layout_back;
    @BindView(R.id.header_layout_edit)
    EditText header_layout_edit_search;
    @BindView(R.id.header_layout_btn_search)
    TextView header_layout_btn_search;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list the adapter is built with. getData changes it in place and hands it back
     * through setNewData.
     */
    private List<BbsBeen.DataBean> dataList = new ArrayList<>();
    /**
     * Number of the last requested page. 0 means none yet, so the next getData asks for page 1.
     */
    private int page = 0;
    private BbsAdapter adapter;
    @BindView(R.id.delete)
    ImageView delete;


    public static void invoke(Context context) {
        Intent intent = new Intent(context, SearchBbsActivity.class);
        context.startActivity(intent);

    }

    private void setDeleteListener() {
        // One OnEditDeleteListener serves both as the delete icon's click listener and as a text
        // watcher on the search box, so it sees every edit as well as the clear tap.
        OnEditDeleteListener myListener = new OnEditDeleteListener(delete, header_layout_edit_search);
        delete.setOnClickListener(myListener);
        header_layout_edit_search.addTextChangedListener(myListener);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new BbsAdapter(dataList);
        // The adapter shows this view whenever it holds no rows, including after setNewData(null)
        // below.
        adapter.setEmptyView(getEmptyLayoutView("搜索互动提升，暂无数据"));
        mRecyclerView.setAdapter(adapter);
        initAdapterClick();
        // Refresh starts disabled because the box starts empty, and the watcher below turns it on
        // and off with the text. Load-more is suppressed while the results don't fill the screen.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        setDeleteListener();
        header_layout_edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();
                // Example: typing "a" enables pull-to-refresh, and deleting back to "" disables it
                // again, so an empty query can't be sent by pulling.
                if (string.length() > 0) {
                    mSmartRefreshLayout.setEnableRefresh(true);
                } else {
                    mSmartRefreshLayout.setEnableRefresh(false);
                }
            }
        });

    }

    //获取列表数据
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // Pre-increments the page, so the request and the page == 1 checks in the callback use the
        // new number. After a reset to 0, the request sends page=1 and the callback clears
        // dataList.
        page += 1;
        map.put("page", String.valueOf(page));
        // search_title is the box's text at request time. The search button refuses empty text
        // before a search starts.
        map.put("search_title", header_layout_edit_search.getText().toString());
        Http.post("http://api.forum.example:10000/api/public/get_bbs_list", map, new BeanCallback<BbsBeen>(BbsBeen.class) {
            @Override
            public void onSuccess(BbsBeen beans, Call call, Response response) {
                // The loading dialog is dismissed on every successful callback, whatever the
                // result value is.
                dismissLoadingDialog();
                // Responses with any other result only finish the indicator and give the page back.
                if (beans.result == 1) {
                    // Page 1 means a fresh search or refresh, so old results are dropped before
                    // the new ones are added.
                    if (page == 1) {
                        dataList.clear();
                    }
                    // A null or empty data list adds nothing. On page 1 that leaves dataList
                    // empty.
                    if (beans.getData() != null && beans.getData().size() > 0) {
                        dataList.addAll(beans.getData());
                    }
                    if (page == 1) {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                        }
                    } else {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();
                            // After each later page, no-more-data is reset to false, so load-more
                            // stays available even when the page added nothing.
                            mSmartRefreshLayout.setNoMoreData(false);
                        }
                    }
                    if (dataList.size() == 0) {
                        // An empty list is passed as null, which makes the adapter show the empty
                        // view set in initView.
                        adapter.setNewData(null);
                    } else {
                        adapter.setNewData(dataList);
                    }

                } else {
                    if (mSmartRefreshLayout != null) {
                        if (page == 1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                    // Example: a failed load of page 3 sets page back to 2, so the next load-more
                    // requests page 3 again. A failed page 1 stays at 1.
                    if (page > 1) page--;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_search;
    }

    private void initAdapterClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, which lines up because the adapter displays
                // that same list.
                BbsDetailActivity.invoke(SearchBbsActivity.this, (dataList.get(position).getId()));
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
                // An empty query only shows a toast and sends nothing. Otherwise the keyboard is
                // hidden and the search restarts from page 1.
                if (StringUtil.isEmpty(header_layout_edit_search.getText().toString())){
                    CommonUtils.showShort(this,"请输入搜索内容");
                    return;
                }
                this.hideSoftKeyBoard();
                // Resetting to 0 makes getData request page 1, which replaces the previous
                // results.
                page = 0;
                getData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // getData() advances the page itself
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as the search button: the next request is page 1 and replaces the list.
        page = 0;
        getData();
    }
}

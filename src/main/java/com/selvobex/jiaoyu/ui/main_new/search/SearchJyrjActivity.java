/*
 * Lets the user search a paged list of entries by title and open one in BbsDetailActivity. The
 * search button or a pull-to-refresh sets page to 0 and calls getData. getData increments page and
 * posts page and search_title. On a result of 1 it either replaces dataList (page 1) or adds to it
 * (later pages), then gives dataList back to the adapter. Load-more calls getData without a reset,
 * so page carries the position from one call to the next. Pull-to-refresh is enabled only while
 * the search box holds non-blank text.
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
import android.text.TextUtils;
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

/**
 * Implements both refresh-layout listener interfaces itself, so the SmartRefreshLayout calls back
 * into onRefresh and onLoadMore on this activity.
 */
public class SearchJyrjActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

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
     * Starts this screen with a plain intent and no extras; the search text is typed on the screen
     * itself.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, SearchJyrjActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_search;
    }

    /**
     * Backing list shared with the adapter and the item-click handler, so a row position indexes
     * straight into it.
     */
    private List<BbsBeen.DataBean> dataList = new ArrayList<>();
    private JyrjAdapter adapter;

    /**
     * Number of the last page requested. 0 means nothing has been requested since the last reset,
     * so the next getData asks for page 1.
     */
    private int page = 0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new JyrjAdapter(dataList);
        // Shown by the adapter whenever it holds no rows, including after setNewData(null) in
        // getData.
        adapter.setEmptyView(getEmptyLayoutView("搜索家育日迹，暂无数据"));
        mRecyclerView.setAdapter(adapter);
        initAdapterClick();

        // Load-more is offered only once the rows overflow the screen; both gestures are routed to
        // this activity.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Refresh starts off because the box starts empty; the watcher below switches it on and
        // off as the text changes.
        mSmartRefreshLayout.setEnableRefresh(false);

        header_layout_edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so typing only spaces keeps
                // pull-to-refresh off.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mSmartRefreshLayout.setEnableRefresh(false);
                } else {
                    mSmartRefreshLayout.setEnableRefresh(true);
                }
            }
        });
    }

    // Advances to the next page before requesting it
    private void getData() {
        // The page counter moves before any response arrives. A rejected request gives its
        // number back, and the next load-more asks for it again.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        page++;
        stringStringHashMap.put("page", String.valueOf(page));
        stringStringHashMap.put("search_title", header_layout_edit_search.getText().toString());

        Http.post("http://api.service-host.example:10000/api/public/get_jyrj_list", stringStringHashMap,
                new BeanCallback<BbsBeen>(BbsBeen.class) {
                    @Override
                    public void onSuccess(BbsBeen response, Call call, Response response2) {
                        dismissLoadingDialog();
                        // Any other result leaves the list as it was and only finishes the
                        // refresh or load-more indicator.
                        if (response.result != 1) {
                            if (mSmartRefreshLayout != null) {
                                // page still holds the number just requested, so 1 means this
                                // answer belongs to a fresh search or refresh.
                                if (page == 1) {
                                    mSmartRefreshLayout.finishRefresh();
                                } else {
                                    mSmartRefreshLayout.finishLoadMore();
                                }
                            }
                            if (page > 1) page--;
                            return;
                        }

                        // A first page replaces earlier results and later pages append. Example: a
                        // search fetches page 1, which clears the list and fills it; two
                        // load-mores then add pages 2 and 3 after it.
                        if (page == 1) {
                            dataList.clear();
                        }

                        // A null or empty data array adds nothing, so a page-1 answer without rows
                        // leaves the list empty.
                        if (response.getData() != null && response.getData().size() > 0) {
                            dataList.addAll(response.getData());
                        }

                        if (page == 1) {
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh();
                            }
                        } else {
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishLoadMore();
                                // Load-more stays available after each successful later page, even
                                // one that returned no rows.
                                mSmartRefreshLayout.setNoMoreData(false);
                            }
                        }

                        // Passing null when nothing was found lets the adapter show the empty
                        // view; otherwise it gets back the same list object it was built with.
                        if (dataList.size() == 0) {
                            adapter.setNewData(null);
                        } else {
                            adapter.setNewData(dataList);
                        }
                    }
                });
    }

    private void initAdapterClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the id from dataList at the tapped position, which works because
                        // the adapter shows dataList in the same order.
                        BbsDetailActivity.invoke(SearchJyrjActivity.this, dataList.get(position).getId());
                    }
                }
        );
    }

    @OnClick({R.id.header_layout_back, R.id.header_layout_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_layout_back:
                finish();
                break;
            case R.id.header_layout_btn_search:
                // Empty text stops here with a toast and no request, so page keeps its old value.
                if (StringUtil.isEmpty(header_layout_edit_search.getText().toString())) {
                    CommonUtils.showShort(this, "请输入搜索内容");
                    return;
                }

                hideSoftKeyBoard();

                // Resetting to 0 makes getData request page 1, which clears the old results once
                // the answer arrives with result 1.
                page = 0;
                getData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onViewClicked; those fields are null until this
        // runs.
        ButterKnife.bind(this);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // Closes the keyboard, then starts again from page 1, just as the search button does.
        hideSoftKeyBoard();

        page = 0;
        getData();
    }


}

/*
 * Searches match listings by title and shows them page by page, with pull to refresh and load
 * more. A search tap or a pull to refresh resets the page counter and fetches page 1. Each load
 * more fetches the next page. getData compares the page it asked for with the current counter, so
 * a late reply to an older request leaves the list alone. The list field is shared with the
 * adapter, so row clicks read the items on screen.
 */
package com.selvobex.jiaoyu.ui.main_new.search;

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
import com.selvobex.jiaoyu.been.MatchListBean;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.ZhiyisdAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SearchZysdActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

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


    private ZhiyisdAdapter adapter;
    /**
     * Handed to the adapter in initView and cleared or extended by each accepted reply, so click
     * positions index straight into it.
     */
    private List<MatchListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Last page requested, not last page loaded. getData raises it before sending, and a failed
     * current reply for a page above 1 lowers it again. Search and refresh set it to 0, so the
     * next request is page 1.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new ZhiyisdAdapter(dataList, this);
        adapter.setEmptyView(getEmptyLayoutView("搜索智艺赛点，暂无数据"));
        mRecyclerView.setAdapter(adapter);
        initAdapterClick();

        // A list too short to fill the screen does not trigger load more.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

    }

    // advances to the next page before requesting it
    private void getData() {
        Map<String, String> params = new HashMap<>();
        page++;
        // Captured so the reply can be matched against the counter, which a search, refresh or
        // load more may change before the reply arrives.
        final int requestPage = page;
        params.put("page", String.valueOf(requestPage));
        // The filter is read when the request is built, so a load more sends whatever text the
        // field holds now, not the text of the last search.
        params.put("search_title", header_layout_edit_search.getText().toString());

        Http.post("http://api.example:10000/api/match/list", params, new BeanCallback<MatchListBean>(MatchListBean.class) {
            @Override
            public void onSuccess(MatchListBean bean, Call call, Response response) {
                dismissLoadingDialog();
                // A response to a superseded request, or any result other than 1, leaves the list
                // as it was; only this request's indicator is finished.
                if (requestPage != page || bean.result != 1) {
                    // Only a current reply rolls back. If page 3 fails, page goes from 3 to 2 and
                    // the next load more asks for 3 again. A failed page 1 keeps page at 1, and
                    // search and refresh reset it to 0 before the next try.
                    if (requestPage == page && requestPage > 1) {
                        page--;
                    }
                    finishIndicator(requestPage);
                    return;
                }
                List<MatchListBean.DataBean> list = bean.getData();

                // Page 1 replaces the list and later pages append. A search returning 10 rows
                // followed by a load more returning 5 leaves 15.
                if (requestPage == 1) {
                    dataList.clear();
                }
                if (list.size() > 0) {
                    dataList.addAll(list);
                }

                if (requestPage == 1) {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                        // Clears any no-more-data state, so the footer keeps offering load more
                        // after each appended page.
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                }

                // With no rows the adapter gets null, leaving it with no items so the empty view
                // set in initView appears.
                if (dataList.size() == 0) {
                    adapter.setNewData(null);
                } else {
                    adapter.setNewData(dataList);
                }
            }
        });
    }

    /**
     * Ends the indicator the request started: refresh for page 1, load more for any later page.
     * The null check covers a reply arriving after the binding has cleared the view fields.
     */
    private void finishIndicator(int requestPage) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (requestPage == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    private void initAdapterClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MatchListBean.DataBean dataBean = dataList.get(position);
                ZhiYiEventDetailsActivity.invoke(SearchZysdActivity.this, dataBean.getId());
            }
        });
    }


    @OnClick({R.id.header_layout_back, R.id.header_layout_btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_layout_back:
                finish();
                break;
            case R.id.header_layout_btn_search:
                // An empty query shows a short prompt and sends nothing, leaving the current
                // results on screen.
                if (StringUtil.isEmpty(header_layout_edit_search.getText().toString())) {
                    CommonUtils.showShort(SearchZysdActivity.this, "请输入搜索内容");
                    return;
                }
                hideSoftKeyBoard();
                page = 0;
                getData();
                break;
        }
    }

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, SearchZysdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields and wires the click method through the generated
        // SearchZysdActivity_ViewBinding, rooted at the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No reset here, so getData asks for the page after the last one requested.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as a search but with no check on the query, so an empty field sends an empty
        // search_title.
        page = 0;
        getData();
    }
}

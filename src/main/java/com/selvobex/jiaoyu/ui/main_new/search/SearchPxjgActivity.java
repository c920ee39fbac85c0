/*
 * Lets the user search a paged list of training institutions by title and open one in
 * JiGouDetailActivity. The search button or a pull-to-refresh sets page to 0, and load-more keeps
 * counting from the last page. getData posts page and search_title. On a result of 1 it copies
 * each raw item into a JGBeen, then replaces dataList (page 1) or appends to it (later pages). The
 * adapter is then given the same list back. Pull-to-refresh is not tied to the search box here.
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
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.JigouItemBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.NewJiGouAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.jigou.detail.JiGouDetailActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.JGBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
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
 * Serves as its own refresh and load-more listener, so both gestures end in getData.
 */
public class SearchPxjgActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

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
     * Opens the screen with an empty intent; the search terms come from the text box.
     */
    public static void invoke(Context context) {
        context.startActivity(new Intent(context, SearchPxjgActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_search;
    }

    /**
     * Its element type is NewServiceBeen, yet getData adds JGBeen objects, so JGBeen must be
     * assignable to it; the item click reads id from this list.
     */
    private List<NewServiceBeen> dataList = new ArrayList<>();
    private NewJiGouAdapter adapter;

    /**
     * Last page requested. 0 stands for a reset, so the next request is page 1.
     */
    private int page = 0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new NewJiGouAdapter(dataList);
        // Shown whenever the adapter has no rows, including after setNewData(null).
        adapter.setEmptyView(getEmptyLayoutView("搜索培训机构，暂无数据"));
        mRecyclerView.setAdapter(adapter);
        initAdapterClick();

        // Load-more appears only once the rows fill the screen.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        // No text watcher toggles refresh here, so a pull sends whatever the box holds, including
        // empty text.
        mSmartRefreshLayout.setOnLoadMoreListener(this);
    }

    // Advances to the next page before requesting it
    private void getData() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The counter moves before the request. A rejected response gives the number back, and
        // load-more then asks for it again.
        page++;
        stringStringHashMap.put("page", String.valueOf(page));
        stringStringHashMap.put("search_title", header_layout_edit_search.getText().toString());
        Http.post("http://api.service-host.example:10000/api/nearby/institution", stringStringHashMap,
                new BeanCallback<JigouItemBeen>(JigouItemBeen.class) {
                    @Override
                    public void onSuccess(JigouItemBeen response, Call call, Response response2) {
                        dismissLoadingDialog();
                        // A result other than 1 leaves the list untouched and only finishes the
                        // refresh or load-more indicator.
                        if (response.result != 1) {
                            if (mSmartRefreshLayout != null) {
                                // page is still the requested number; 1 marks a fresh search or
                                // refresh.
                                if (page == 1) {
                                    mSmartRefreshLayout.finishRefresh();
                                } else {
                                    mSmartRefreshLayout.finishLoadMore();
                                }
                            }
                            if (page > 1) page--;
                            return;
                        }
                        List<JigouItemBeen.DataBean> list = response.getData();

                        // Page 1 replaces old results; for example, a new search empties the list
                        // before its rows go in.
                        if (page == 1) {
                            dataList.clear();
                        }
                        List<JGBeen> listBeen = new ArrayList<>();

                        // Each raw item becomes a JGBeen. name fills both name and title, and
                        // image and video go into imgUrl and videoPath.
                        for (JigouItemBeen.DataBean mybean : list) {
                            JGBeen bean = new JGBeen();

                            bean.id = mybean.getId();
                            bean.name = mybean.getName();
                            bean.desc = mybean.getDesc();
                            bean.field = mybean.getField();
                            bean.inst_age = mybean.getInst_age();

                            bean.imgUrl = mybean.getImage();
                            bean.title = mybean.getName();
                            bean.videoPath = mybean.getVideo();

                            // Appends in server order, so the list positions match the rows on
                            // screen.
                            dataList.add(bean);
                        }

                        if (page == 1) {
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishRefresh();
                            }
                        } else {
                            if (mSmartRefreshLayout != null) {
                                mSmartRefreshLayout.finishLoadMore();
                                // Load-more remains available after every successful later page.
                                mSmartRefreshLayout.setNoMoreData(false);
                            }
                        }

                        // null makes the adapter show its empty view; otherwise it receives the
                        // shared list object again.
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
                        // Looks up the row through dataList, whose order matches the adapter.
                        JiGouDetailActivity.invoke(SearchPxjgActivity.this, dataList.get(position).id);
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
                // Blank text shows a toast and returns without a request, so page is left alone.
                if (StringUtil.isEmpty(header_layout_edit_search.getText().toString())) {
                    CommonUtils.showShort(this, "请输入搜索内容");
                    return;
                }
                hideSoftKeyBoard();

                // Setting 0 makes getData ask for page 1, which clears earlier rows once the
                // answer succeeds.
                page = 0;
                getData();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler; they remain null before this line.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one requested, using the current box text.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Unlike the search button, this path does not hide the keyboard or check the box text.
        page = 0;
        getData();
    }


}

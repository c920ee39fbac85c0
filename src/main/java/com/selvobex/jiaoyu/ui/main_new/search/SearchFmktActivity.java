/*
 * Searches parent-class items page by page. The search button or a pull-to-refresh resets the page
 * counter and calls getData, and pull-up load-more calls it again for the next page. Each item in
 * the returned list becomes a TeacherBeen in dataList, which backs the adapter; page 1 replaces
 * the rows and later pages append. A text watcher switches pull-to-refresh on only while the
 * search field holds non-blank text. Tapping a row opens FMKTActivity with that row's id and
 * price.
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
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FMKTActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.fmkt.FindParentsClassAdapter;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.base.been.FMKTBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceBeen;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.TeacherBeen;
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

public class SearchFmktActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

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

    private FindParentsClassAdapter adapter;

    /**
     * Backs the adapter and is read by position in the click handler; getData adds only
     * TeacherBeen instances to it.
     */
    private List<NewServiceBeen> dataList = new ArrayList<>();

    /**
     * Last page requested; resetting it to 0 before getData makes the next request ask for page 1.
     */
    private int page = 0;                                                                               //从0开始

    public static void invoke(Context mContext) {
        mContext.startActivity(new Intent(mContext, SearchFmktActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs SearchFmktActivity_ViewBinding to fill the bound fields and hook up clicks; its
        // lookups are required, so the layout must already be in the window.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new FindParentsClassAdapter(dataList);
        adapter.setEmptyView(getEmptyLayoutView("搜索父母课堂，暂无数据"));
        mRecyclerView.setAdapter(adapter);
        initAdapterClick();
        //数据不满一屏时不可以上拉加载
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        header_layout_edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //(""为true，非""为false)
                if (TextUtils.isEmpty(s.toString().trim())) {
                    // Text that trims to nothing, such as three spaces, turns refresh off, so a
                    // pull cannot start a search with a blank field.
                    mSmartRefreshLayout.setEnableRefresh(false);
                } else {
                    mSmartRefreshLayout.setEnableRefresh(true);
                }
            }
        });
        // Refresh starts off and only the watcher turns it on, so pulling does nothing until text
        // is typed.
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    /**
     * Requests the next page for the current field text. Page 1 replaces the list and later pages
     * append. The counter is advanced before the call and is lowered again if the server declines.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        page++;
        map.put("page", String.valueOf(page));
        map.put("search_title", header_layout_edit_search.getText().toString());
        // The server address is also sent as the api_url parameter, alongside page and
        // search_title.
        map.put("api_url", "http://api.search-service.example:10000");
        Http.post("http://api.search-service.example:10000/api/public/get_parent_class", map, new BeanCallback<FMKTBeen>(FMKTBeen.class) {
            @Override
            public void onSuccess(FMKTBeen bean, Call call, Response response) {
                // The loading dialog is dismissed on every answer, before the result code is
                // checked.
                dismissLoadingDialog();
                if (bean.result == 1) {
                    // The rows sit under data.list; each becomes a TeacherBeen whose name is the
                    // item title and whose title is the description.
                    List<FMKTBeen.DataBean.ListBean> list = bean.getData().getList();
                    if (page == 1) {
                        dataList.clear();
                    }
                    for (FMKTBeen.DataBean.ListBean listBean : list) {
                        TeacherBeen item = new TeacherBeen();
                        item.id = listBean.getId();
                        item.name = listBean.getTitle();
                        item.imgUrl = listBean.getCover();
                        item.title = listBean.description;
                        item.videoPath = listBean.video;
                        // The pay flag is copied into both is_pay and new_is_pay.
                        item.is_pay = listBean.is_pay;
                        item.price = listBean.getPrice();
                        item.url = listBean.url;
                        item.new_is_pay = listBean.is_pay;
                        dataList.add(item);
                    }
                    // Page 1 ends the refresh animation, and any later page ends load-more.
                    if (page == 1) {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();                    //完成刷新，关闭加载动画与加载进度
                        }
                    } else {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishLoadMore();                   //完成刷新，关闭加载动画与加载进度
                            mSmartRefreshLayout.setNoMoreData(false);               //不显示已加载全部数据
                        }
                    }
                    // An empty list gives the adapter null; otherwise the adapter is given
                    // dataList itself.
                    if (dataList.size() == 0) {
                        adapter.setNewData(null);
                    } else {
                        adapter.setNewData(dataList);
                    }
                } else {
                    // The animation to stop is picked before page is lowered. A rejected page 3
                    // ends the load-more and leaves page at 2, so the next load-more asks for page
                    // 3 again. A rejected page 1 ends the refresh and keeps page at 1.
                    if (mSmartRefreshLayout != null) {
                        if (page == 1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                    if (page > 1) page--;
                }
            }
        });
    }

    private void initAdapterClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherBeen item = (TeacherBeen) dataList.get(position);
                //跳转父母课堂详情
                Intent intent = new Intent(SearchFmktActivity.this, FMKTActivity.class);
                // The detail screen gets the row's id under classid and its price under mPrice;
                // reading the price needs the TeacherBeen cast.
                intent.putExtra("classid", dataList.get(position).id);
                intent.putExtra("mPrice", ((TeacherBeen) dataList.get(position)).price);
                startActivity(intent);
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
                // An empty field shows a prompt only; no request is sent and page is unchanged.
                if (StringUtil.isEmpty(header_layout_edit_search.getText().toString())) {
                    CommonUtils.showShort(SearchFmktActivity.this, "请输入搜索内容");                //提示
                } else {
                    hideSoftKeyBoard();                                                             //隐藏键盘
                    // Resetting to 0 makes getData request page 1, which clears the old results.
                    page = 0;
                    getData();
                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // getData() advances the page itself
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh hides the keyboard, as the search button does, then reloads page 1 for the
        // current text.
        hideSoftKeyBoard();
        page = 0;
        getData();
    }
}

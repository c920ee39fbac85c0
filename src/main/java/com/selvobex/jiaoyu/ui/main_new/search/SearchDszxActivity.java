/*
 * Shows a searchable, paged list of teachers. The search button or a pull-to-refresh resets the
 * page counter and calls getData, and pull-up load-more calls getData again for the next page.
 * getData posts the field text with the page number and turns each returned item into a
 * TeacherBeen. Page 1 replaces the rows in dataList, which backs the adapter, and later pages add
 * to them. All three paths share the page counter, and each answer is checked against it so that a
 * reply to a request that has since been superseded is dropped. Tapping a row opens the teacher
 * details for that row's id.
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
import com.selvobex.jiaoyu.been.NearbyTeacherBean;
import com.selvobex.jiaoyu.helper.CommonUtils;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi.DaoshiDetailsTabLayoutActivity;
import com.selvobex.jiaoyu.ui.main.fragment.fujin.newservice.NewServiceAdapter;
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

public class SearchDszxActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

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

    private NewServiceAdapter adapter;

    /**
     * Backs the adapter and is indexed by position in the row click handler; getData only ever
     * adds TeacherBeen instances to it.
     */
    private List<NewServiceBeen> dataList = new ArrayList<>();

    /**
     * Holds the number of the last page requested; 0 means nothing has been requested yet, so the
     * next getData asks for page 1.
     */
    private int page = 0;                                                                               //从0开始

    public static void invoke(Context mContext) {
        mContext.startActivity(new Intent(mContext, SearchDszxActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound fields and click hookups through SearchDszxActivity_ViewBinding; each
        // lookup there is required, so the layout must already be in the window.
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
        adapter = new NewServiceAdapter(dataList);
        adapter.setEmptyView(getEmptyLayoutView("搜索导师，暂无数据"));
        mRecyclerView.setAdapter(adapter);
        initAdapterClick();
        //数据不满一屏时不可以上拉加载
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // The counter is advanced before the call and is only lowered again when the server
        // rejects this request, so a rejected page is asked for again by the next call.
        page++;
        // Snapshot of the page this request asks for; the callback compares it with the live
        // counter to tell whether a newer request has started since.
        final int requestPage = page;
        map.put("page", String.valueOf(page));
        map.put("search_title", header_layout_edit_search.getText().toString());
        Http.post("http://api.search-service.example:10000/api/nearby/teacher", map, new BeanCallback<NearbyTeacherBean>(NearbyTeacherBean.class) {
            @Override
            public void onSuccess(NearbyTeacherBean bean, Call call, Response response) {
                // The loading dialog is dismissed on every answer, including ones that are then
                // discarded.
                dismissLoadingDialog();
                // A mismatch means page was reset or moved by another request. Example: load-more
                // sends page 3, then a pull-to-refresh resets and sends page 1; when the page 3
                // answer arrives, 3 != 1, so it only stops the load-more spinner and is not
                // appended to the fresh list.
                if (requestPage != page) {
                    if (mSmartRefreshLayout != null && requestPage > 1) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                if (bean.result == 1) {
                    List<NearbyTeacherBean.DataBean> data = bean.getData();
                    // Page 1 means a new search or a refresh, so the old rows are cleared and this
                    // result replaces them; any later page is appended.
                    if (page == 1) {
                        dataList.clear();
                    }
                    List<TeacherBeen> teacherList = new ArrayList<>();
                    for (NearbyTeacherBean.DataBean item : data) {
                        TeacherBeen beenLocal = new TeacherBeen();
                        beenLocal.id = item.getId();
                        beenLocal.name = item.getName();
                        beenLocal.goodAt = item.getGood_at();
                        beenLocal.loginStatus = item.getLogin_status();
                        beenLocal.major = item.getMajor();
                        beenLocal.school = item.getSchool();
                        beenLocal.teachAge = item.getTeach_age();
                        beenLocal.zxCount = item.getZx_count();
                        beenLocal.goodComment = item.getGood_comment();
                        // The course fields come from the teacher's hot course when the server
                        // sends one; otherwise fixed values are written so that every row has them
                        // set.
                        if (item.hot_course != null) {
                            beenLocal.imgUrl = item.hot_course.cover;
                            beenLocal.title = item.hot_course.title;
                            beenLocal.videoPath = item.hot_course.video;
                            beenLocal.price = item.hot_course.price;
                            beenLocal.type = item.hot_course.type;
                            beenLocal.is_pay = item.hot_course.is_pay;
                            beenLocal.classId = item.hot_course.id;
                        } else {
                            // Without a course, the picture falls back from cover to avatar when
                            // cover is empty, and the title reuses the teacher's good_at text.
                            beenLocal.imgUrl = StringUtil.isEmpty(item.cover) ? item.avatar : item.cover;
                            beenLocal.title = item.good_at;
                            beenLocal.videoPath = "";
                            beenLocal.price = "-1";
                            beenLocal.type = "2";
                            beenLocal.is_pay = "1";
                            beenLocal.classId = "";
                        }
                        dataList.add(beenLocal);
                    }
                    // Ends whichever animation started this request: refresh for page 1, load-more
                    // for any later page.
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
                    // An empty result hands the adapter null instead of the list; otherwise the
                    // adapter is given dataList itself.
                    if (dataList.size() == 0) {
                        adapter.setNewData(null);
                    } else {
                        adapter.setNewData(dataList);
                    }
                } else {
                    // A rejected page 1 keeps the counter at 1, so a following load-more asks for
                    // page 2. A rejected page 3 lowers it to 2, so the next load-more asks for
                    // page 3 again. The spinner to stop is picked from requestPage, not from the
                    // counter just changed.
                    if (page > 1) page--;
                    if (mSmartRefreshLayout != null) {
                        if (requestPage == 1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    private void initAdapterClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because getData adds only TeacherBeen rows, and position indexes
                // dataList directly.
                TeacherBeen item = (TeacherBeen) dataList.get(position);
                //跳转老师详情
                DaoshiDetailsTabLayoutActivity.invoke(SearchDszxActivity.this, item.id);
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
                // An empty field only shows a prompt and sends nothing; page is left as it was.
                if (StringUtil.isEmpty(header_layout_edit_search.getText().toString())) {
                    CommonUtils.showShort(SearchDszxActivity.this, "请输入搜索内容");                //提示
                } else {
                    hideSoftKeyBoard();                                                             //隐藏键盘
                    // Resetting to 0 makes getData request page 1, which clears the previous
                    // results.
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
        // Same reset as a new search, so the refresh reloads page 1 for the current field text.
        page = 0;
        getData();
    }
}

/*
 * Shows a teacher's income details for a given type, with pull-to-refresh and load-more through a
 * SmartRefreshLayout. The activity is its own refresh and load-more listener: onRefresh resets
 * page to 1 and onLoadMore increments it, and both then call getData. getData posts page, type and
 * role, and merges the returned list into dataList, the list the adapter was built on. The page
 * value when the response arrives decides whether the list is replaced or appended, and which
 * loading indicator to stop.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.teacher.adapter.TeacherIncomeAdapter;
import com.selvobex.jiaoyu.ui.teacher.bean.TeacherIncomeDetailsBean;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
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

public class TeacherIncomeActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {


    /**
     * Intent extra key for the income type. Its value is sent as the type parameter.
     */
    public static final String INCOME_TYPE = "INCOME_TYPE";
    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private TeacherIncomeAdapter incomeAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<TeacherIncomeDetailsBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * One-based page number of the latest request.
     */
    private int page = 1;
    /**
     * Default value that initView overwrites with the intent extra.
     */
    private String type = "2";

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_income;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // If the extra is absent, getStringExtra returns null, and null is what goes into the type
        // parameter.
        type = getIntent().getStringExtra(INCOME_TYPE);
        mTopBar.setTitle("我的收入");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        incomeAdapter = new TeacherIncomeAdapter(dataList);
        mRecyclerView.setAdapter(incomeAdapter);

        // Load-more is disabled while the content does not fill the screen, so a short first page
        // does not trigger a request for page 2.
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // The empty view is shown while dataList has no items.
        incomeAdapter.setEmptyView(getEmptyLayoutView());
        // The first load requests page 1 without the pull-to-refresh animation.
        getData();
    }


    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("type", type);
        params.put("role", "teacher");
        Http.post("http://api.edu-app.example:10000/api/teacher/income_detail", params, new BeanCallback<TeacherIncomeDetailsBean>(TeacherIncomeDetailsBean.class) {
            @Override
            public void onSuccess(TeacherIncomeDetailsBean bean, Call call, Response response) {
                if (bean.result != 1) {
                    // The layout field is cleared on unbind, so it may be null when a late
                    // response arrives.
                    if (mSmartRefreshLayout != null) {
                        if (page == 1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                    // Undoes the load-more increment: if page 3 fails, page goes back to 2, so the
                    // next load-more asks for 3 again. Page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(TeacherIncomeActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<TeacherIncomeDetailsBean.DataBean.ListBean> list = bean.getData().getList();
                // Page 1 replaces the list and re-enables load-more, because an earlier load-more
                // may have marked the end of the data.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(list);
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.setNoMoreData(false);
                    }

                } else {
                    dataList.addAll(list);
                    if (mSmartRefreshLayout != null) {
                        // An empty later page ends paging; for example, an empty page 4 marks no
                        // more data.
                        if (list == null || list.isEmpty()) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                    }
                }
                incomeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, and the failure branch in getData rolls it
        // back.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    public static void invoke(Context context, String type) {
        Intent intent = new Intent(context, TeacherIncomeActivity.class);
        intent.putExtra(INCOME_TYPE, type);
        context.startActivity(intent);
    }
}

/*
 * Shows a paged list of consultation records fetched from the server, with pull-to-refresh and
 * load-more both driving one shared page counter. Refresh resets the counter to 1 and load-more
 * increments it before each request. The response handler reads that same counter to decide
 * whether to replace or append to dataList, which the adapter displays directly. Tapping an item's
 * contact control opens a one-to-one conversation with that record's teacher id.
 */
package com.selvobex.jiaoyu.ui.mine.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.ConsultationRecordBean;
import com.selvobex.jiaoyu.im.utils.ConversationUtils;
import com.selvobex.jiaoyu.ui.mine.chat.adapter.ConsultationRecordAdapter;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 咨询记录
 */
public class ConsultationRecordActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.mTopBar)
    TopBar mTopBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Backing list shared by reference with the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<ConsultationRecordBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * The 1-based page of the latest request: page 1 replaces the list, and higher pages append to
     * it.
     */
    private int page = 1;
    private ConsultationRecordAdapter recordAdapter;

    public static void invoke(Context context) {
        Intent intent = new Intent(context, ConsultationRecordActivity.class);
        // NEW_TASK lets the screen be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("咨询记录");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new ConsultationRecordAdapter(dataList);
        mRecyclerView.setAdapter(recordAdapter);

        //Loadmore 内容不满一页不能执行loadmore
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // The first page is requested as soon as the screen is set up, since page starts at 1.
        getDataFromNet();

        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.mContactHim) {
                    // The position indexes dataList directly, which matches the adapter because
                    // both use the same list.
                    String teacher_id = dataList.get(position).getTeacher_id();
                    ConversationUtils.P2PVip(ConsultationRecordActivity.this, teacher_id);
                }
            }
        });
    }

    //获取聊天记录
    private void getDataFromNet() {
        Map<String, String> params = new HashMap<>();
        // Only the page number is sent, as a decimal string.
        params.put("page", page + "");
        Http.post("http://api.app.example:10000/api/chat/chat_history", params, new BeanCallback<ConsultationRecordBean>(ConsultationRecordBean.class) {
            @Override
            public void onSuccess(ConsultationRecordBean bean, Call call, Response response) {
                // Any result other than 1 leaves the list as it was.
                if (bean.result != 1) {
                    if (page == 1) {
                        // The null checks let the handler run even if the layout field has been
                        // cleared by the time the response arrives.
                        if (mSmartRefreshLayout != null)
                            mSmartRefreshLayout.finishRefresh();
                    } else {
                        // A failed load-more steps the counter back, so the next attempt asks for
                        // the same page again. At page 3, a failure returns the counter to 2, and
                        // the next load-more requests 3 again.
                        page--;
                        if (mSmartRefreshLayout != null)
                            mSmartRefreshLayout.finishLoadMore();
                    }
                    return;
                }
                List<ConsultationRecordBean.DataBean.ListBean> list = bean.getData().getList();

                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(list);
                    if (mSmartRefreshLayout != null)
                        mSmartRefreshLayout.finishRefresh();
                } else {
                    dataList.addAll(list);
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                        // Load-more is re-enabled after every appended page, even when the page
                        // comes back empty, because nothing on this screen marks the end of the
                        // data.
                        mSmartRefreshLayout.setNoMoreData(false);
                    }
                }
                // One full notify covers both the replace and the append case.
                recordAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the response handler sees the page it is answering.
        page++;
        getDataFromNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getDataFromNet();
    }
}

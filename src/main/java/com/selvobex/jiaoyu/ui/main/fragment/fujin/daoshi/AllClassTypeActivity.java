/*
 * Screen titled "全部班型", started through invoke with an id extra. It shows a vertical list backed
 * by AllClassTypeAdapter inside a SmartRefreshLayout. Pull-to-refresh calls initData(true) and
 * load-more calls initData(false). initData posts the next page number and, on success, stops
 * whichever animation started the request. The result checks that follow leave the adapter's data
 * unchanged.
 */
package com.selvobex.jiaoyu.ui.main.fragment.fujin.daoshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.AllClassTypeBeen;
import com.selvobex.jiaoyu.utils.RefreshHelper;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;
import com.melrarix.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class AllClassTypeActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Filled from the "id" extra in initView. It becomes null if the activity was started without
     * that extra.
     */
    private String id = "";
    /**
     * Last page number requested. It is 0 before any request, so the first request asks for page
     * 1.
     */
    private int page = 0;
    private AllClassTypeAdapter adapter;


    /**
     * The teacher id is passed under the key "id", the same key initView reads back.
     */
    public static void invoke(Context context, String idTeacher) {
        Intent intent = new Intent(context, AllClassTypeActivity.class);
        intent.putExtra("id" , idTeacher);
        context.startActivity(intent);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("全部班型");
        id = getIntent().getStringExtra("id");
        initRecycle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_class_type;
    }

    private void initRecycle() {
        // A vertical, non-reversed list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new AllClassTypeAdapter(null);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        // Both listeners share initData, and the flag tells it whether to restart from page 1 or
        // fetch the next page.
        RefreshHelper.setSettings(mSmartRefreshLayout,
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        initData(true);
                    }
                },
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshlayout) {
                        initData(false);
                    }
                });
    }

    private void initData(final boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        // Trace: a refresh sets page 0 and then 1, so it asks for page 1. Each later load-more
        // asks for 2, 3 and so on.
        if (isRefresh) {
            page = 0;
        }
        page++;
        params.put("page", String.valueOf(page));

        Http.post("http://api.edu-app.example:10000/api/nearby/teacher", params, new BeanCallback<AllClassTypeBeen>(AllClassTypeBeen.class) {
            @Override
            public void onSuccess(AllClassTypeBeen bean, Call call, Response response) {
                // The request's own flag decides which indicator to stop. The null checks cover a
                // reply arriving after unbind has cleared the view fields.
                if (isRefresh) {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    if (mSmartRefreshLayout != null) {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }
                if (bean.result == 1) {
                    if (isRefresh) {
                    } else {
                    }
                } else {

                }
            }


        });
    }
}

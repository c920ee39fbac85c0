/*
 * Lists the institution's fans in a paged, pull-to-refresh list built on BasePagingActivity. The
 * base class gets the recycler, refresh layout and adapter through the overridden getters. Its
 * paging hooks loadData and refreshData both route to initData. onResume also forces a refresh, so
 * the list restarts from page 1 each time the screen returns to the foreground. Each successful
 * page's list is passed to returnData.
 */
package com.selvobex.jiaoyu.ui.main_new.jigou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.base.page.activity.BasePagingActivity;
import com.selvobex.jiaoyu.ui.teacher.adapter.TeacherFansAdapter;
import com.selvobex.jiaoyu.ui.teacher.bean.TeacherFansBeen;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.GlideRecyclerView;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class JiGouFansActivity extends BasePagingActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.recycler)
    GlideRecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private TeacherFansAdapter adapter;
    /**
     * Last page requested; 0 means none yet, so the next request sends page 1.
     */
    private int page = 0;

    public static void invoke(Context context) {
        Intent intent = new Intent(context, JiGouFansActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recycler;
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipe;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily with no items, and later calls return this same instance.
        if (adapter == null) adapter = new TeacherFansAdapter(null);
        return adapter;
    }

    @Override
    protected void loadData() {
        initData(false);
    }

    @Override
    protected void refreshData() {
        initData(true);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        topbar.setTitle("我的粉丝");

        initRecycler(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after initView, so the initial load
        // happens here.
        initData(true);
    }

    private void initData(final boolean refresh) {

        // Example: a refresh resets page to 0 and the increment sends page 1; each following load
        // sends 2, 3 and so on.
        if (refresh) page = 0;
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        Http.post("http://api.edu.example:10000/api/public/jigou_my_fans", map, new BeanCallback<TeacherFansBeen>(TeacherFansBeen.class) {
            @Override
            public void onSuccess(TeacherFansBeen been, Call call, Response response) {
                // Only result 1 passes the page's list to returnData; other result codes add
                // nothing to the list.
                switch (been.result) {
                    case 1:
                        returnData(been.getData().getList());
                        break;
                }
            }
        });
    }


    private void setListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_fans;
    }
}

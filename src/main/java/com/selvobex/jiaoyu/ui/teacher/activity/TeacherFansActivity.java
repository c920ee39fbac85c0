/*
 * Shows a teacher's fan list, with pull-to-refresh and paging handled by BasePagingActivity. The
 * base class gets the list, the swipe layout and the adapter through the overrides, and calls
 * loadData or refreshData. Both go through initData, which keeps the page counter and passes each
 * successful page's list to returnData. onResume reloads from the first page each time the screen
 * comes back to the foreground.
 */
package com.selvobex.jiaoyu.ui.teacher.activity;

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

public class TeacherFansActivity extends BasePagingActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.recycler)
    GlideRecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_fans;
    }

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, TeacherFansActivity.class));
    }

    private TeacherFansAdapter adapter;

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
        // The adapter is created once, on first request, with a null list, and is then reused.
        if (adapter == null) {
            adapter = new TeacherFansAdapter(null);
        }
        return adapter;
    }

    @Override
    protected void loadData() {
        // loadData fetches the next page, while refreshData starts again from the first page.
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
        // Runs on every resume, including the first one after creation, so the list restarts from
        // page 1.
        initData(true);
    }
    /**
     * Last page number requested, where 0 means none yet. It is shared by refresh and load-more.
     */
    private int page = 0;

    /**
     * 获取粉丝列表
     */
    private void initData(boolean isRefresh) {
        // A refresh resets the counter to 0 and then increments it, so it sends page=1; a later
        // load-more sends 2, then 3.
        if (isRefresh) {
            page = 0;
        }
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        Http.post("http://api.edu-app.example:10000/api/teacher/my_fans", map, new BeanCallback<TeacherFansBeen>(TeacherFansBeen.class) {
            @Override
            public void onSuccess(TeacherFansBeen bean, Call call, Response response) {
                // Responses whose result is not 1 are dropped without calling returnData.
                if (bean.result != 1)
                    return;
                returnData(bean.getData().getList());
            }
        });
    }

    private void setListener() {

    }

}

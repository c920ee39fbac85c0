/*
 * Shows the paged match list with pull-to-refresh and load-more. page is shared state: refresh and
 * onResume reset it to 1, load-more increments it, and getData captures it before posting so the
 * reply knows which page it answers. A page-1 reply replaces dataList and later pages append to
 * it. When the list is empty the adapter receives null, so its empty view shows. Header links open
 * search and past matches, and the publish link shows only for role "2".
 */
package com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrarix.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.been.MatchListBean;
import com.selvobex.jiaoyu.helper.UserHelper;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ReleaseContestActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ReplayMatchActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEnterNameActivity;
import com.selvobex.jiaoyu.ui.main.fragment.find.zhiyi.activity.ZhiYiEventDetailsActivity;
import com.selvobex.jiaoyu.ui.main_new.search.SearchZysdActivity;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/** Competition home: search, past matches, publishing (institutions) and the paged match list. */
public class ZhiyisdActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private ZhiyisdAdapter adapter;
    /**
     * The single list backing the adapter. Each click handler reads match ids from it by position.
     */
    private final List<MatchListBean.DataBean> dataList = new ArrayList<>();
    private int page = 1;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, ZhiyisdActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhiyisd;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("智艺赛点");
        findViewById(R.id.tv_search).setOnClickListener(v -> SearchZysdActivity.invoke(this));
        findViewById(R.id.tv_replay).setOnClickListener(v -> ReplayMatchActivity.invoke(this));
        View release = findViewById(R.id.tv_release);
        // Only role "2" from UserHelper shows the publish entry. Any other value, null included,
        // hides it, since equals is called on the literal.
        release.setVisibility("2".equals(UserHelper.getUserRoleNum()) ? View.VISIBLE : View.GONE);
        release.setOnClickListener(v -> ReleaseContestActivity.invoke(this));

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZhiyisdAdapter(dataList, this);
        adapter.setEmptyView(getEmptyLayoutView("暂无赛点"));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> ZhiYiEventDetailsActivity.invoke(this, dataList.get(position).getId()));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            String id = dataList.get(position).getId();
            // Only the child with id submit starts enrolment through check_invoke. Every other
            // child click opens the details, like a row tap.
            if (view.getId() == R.id.submit) {
                ZhiYiEnterNameActivity.check_invoke(this, id);
            } else {
                ZhiYiEventDetailsActivity.invoke(this, id);
            }
        });

        refreshLayout = findViewById(R.id.mSmartRefreshLayout);
        // Load-more is disabled while the content does not fill the screen, so a short first page
        // cannot trigger a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(r -> {
            page++;
            getData();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 on every resume, so the list is refetched from the top when the screen
        // returns.
        page = 1;
        getData();
    }

    private void getData() {
        // Captured because page can change through another refresh or load-more before this reply
        // arrives. For example, a page-1 reply still clears the list even if page has meanwhile
        // become 2.
        final int requestPage = page;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        Http.post("http://api.example:10000/api/match/list", params, new BeanCallback<MatchListBean>(MatchListBean.class) {
            @Override
            public void onSuccess(MatchListBean bean, Call call, Response response) {
                if (refreshLayout != null) {
                    // Both finish calls run before the result check, so whichever gesture started
                    // the request stops its indicator even on a failed result.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A failed result leaves dataList and the adapter unchanged.
                if (bean.result != 1) return;
                if (requestPage == 1) dataList.clear();
                if (bean.getData() != null) dataList.addAll(bean.getData());
                // For example, a page-1 reply with no items leaves dataList empty. null is then
                // passed, and the adapter shows its empty view.
                adapter.setNewData(dataList.isEmpty() ? null : dataList);
            }
        });
    }
}

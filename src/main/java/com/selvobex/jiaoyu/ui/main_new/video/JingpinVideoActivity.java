package com.selvobex.jiaoyu.ui.main_new.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.melrarix.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.ui.main_new.video.adapter.JingpinVideoListAdapter;
import com.selvobex.jiaoyu.utils.StringUtil;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;
import com.selvobex.jiaoyu.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/** Featured lectures ("精品讲堂"): a paged list; a tap plays the video and marks it as playing. */
public class JingpinVideoActivity extends BaseActivity {
    private final List<VideoBeen.DataBean.ListBean> dataList = new ArrayList<>();
    private JingpinVideoListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * The page to request; 1 means the first page, which also clears the list when its response
     * arrives.
     */
    private int page = 1;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, JingpinVideoActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jingpin_video;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ((TopBar) findViewById(R.id.topbar)).setTitle("精品讲堂");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JingpinVideoListAdapter(this, dataList);
        // Set once here; it appears whenever setNewData receives null.
        adapter.setEmptyView(getEmptyLayoutView("暂无视频"));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            String url = dataList.get(position).getVideo_url();
            // Rows without a video url do nothing when tapped.
            if (StringUtil.isEmpty(url)) return;
            adapter.updateList(position);
            // Redraws every row, not only the tapped one, after updateList changes the adapter's
            // state.
            adapter.notifyDataSetChanged();
            VideoActivity.invoke(this, url);
        });
        refreshLayout = findViewById(R.id.mSmartRefreshLayout);
        // Load-more stays off while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(r -> {
            page++;
            getData();
        });
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        Http.post("http://api.example:10000/api/public/get_jp_video_list", map, new BeanCallback<VideoBeen>(VideoBeen.class) {
            @Override
            public void onSuccess(VideoBeen bean, Call call, Response response) {
                if (refreshLayout != null) {
                    // getData does not know whether a refresh or a load-more started it, so both
                    // indicators are finished.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A result other than 1 leaves the list as it was; the indicators have already
                // been stopped above.
                if (bean.result != 1) return;
                // Example: a refresh sets page to 1, so the list is cleared then filled; a
                // load-more at page 3 appends to it.
                if (page == 1) dataList.clear();
                if (bean.getData() != null && bean.getData().getList() != null) dataList.addAll(bean.getData().getList());
                // An empty list is passed as null so the empty view shows.
                adapter.setNewData(dataList.isEmpty() ? null : dataList);
            }
        });
    }
}

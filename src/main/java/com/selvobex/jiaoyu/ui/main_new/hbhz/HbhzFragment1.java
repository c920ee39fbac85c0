/*
 * Shows a paged help-request list loaded from url(), with pull-to-refresh and load-more on a
 * SmartRefreshLayout. Subclasses override url(), createAdapter() and showEntries() to reuse the
 * same paging and event handling for other lists. getDataFromNet owns page and datas: a refresh
 * restarts at page 1 and replaces datas, while a load-more requests the next page and appends. An
 * EventBus event with status 32 forces a refresh.
 */
package com.selvobex.jiaoyu.ui.main_new.hbhz;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarix.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvobex.jiaoyu.R;
import com.selvobex.jiaoyu.helper.EventBean;
import com.selvobex.jiaoyu.ui.main_new.bbs.BbsAddActivity;
import com.selvobex.jiaoyu.utils.http.BeanCallback;
import com.selvobex.jiaoyu.utils.http.Http;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/** The public help-request list (tab of BbsActivity), with entries to post one and to my orders. */
public class HbhzFragment1 extends BaseFragment {
    /**
     * Shared by the adapter and the click handlers, which read the row id by position from it.
     */
    protected final ArrayList<HbhzBeen.DataBean> datas = new ArrayList<>();
    private BaseQuickAdapter<HbhzBeen.DataBean, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the last requested page; 0 until the first request.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bbs;
    }

    protected String url() {
        return "http://api.example:10000/api/public/get_hbhz_list";
    }

    protected BaseQuickAdapter<HbhzBeen.DataBean, BaseViewHolder> createAdapter(List<HbhzBeen.DataBean> data) {
        return new BbhzAdapter(data);
    }

    protected boolean showEntries() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The check avoids a second registration, which EventBus rejects with an exception, if
        // initView runs again on the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        RecyclerView recycler = layout.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter(datas);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> HbhzDetailActivity.invoke(getContext(), datas.get(position).getId()));
        // Child-view clicks open the same detail screen as row clicks.
        adapter.setOnItemChildClickListener((a, view, position) -> HbhzDetailActivity.invoke(getContext(), datas.get(position).getId()));

        refreshLayout = layout.findViewById(R.id.mSmartRefreshLayout);
        refreshLayout.setOnRefreshListener(r -> getDataFromNet(true));
        refreshLayout.setOnLoadMoreListener(r -> getDataFromNet(false));

        View submit = layout.findViewById(R.id.submit);
        View wdsj = layout.findViewById(R.id.wdsj);
        // When showEntries is false, both buttons are hidden; their click listeners are still
        // attached.
        submit.setVisibility(showEntries() ? View.VISIBLE : View.GONE);
        wdsj.setVisibility(showEntries() ? View.VISIBLE : View.GONE);
        submit.setOnClickListener(v -> BbsAddActivity.invoke1(getContext()));
        wdsj.setOnClickListener(v -> HbhzMyEventActivity.invoke(getContext()));
        getDataFromNet(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBean bean) {
        // Only status 32 triggers a reload; all other events are ignored.
        if (bean.getStatus() == 32) getDataFromNet(true);
    }

    private void getDataFromNet(final boolean isRefresh) {
        // Example: a refresh resets page to 0 and sends page 1; a load-more after that sends page
        // 2.
        if (isRefresh) page = 0;
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        Http.post(url(), map, new BeanCallback<HbhzBeen>(HbhzBeen.class) {
            @Override
            public void onSuccess(HbhzBeen been, Call call, Response response) {
                if (refreshLayout != null) {
                    // Ends whichever indicator started this request.
                    if (isRefresh) refreshLayout.finishRefresh();
                    else refreshLayout.finishLoadMore();
                }
                if (isRefresh) datas.clear();
                // A null data list appends nothing, so a load-more past the end leaves the list
                // unchanged.
                if (been.getData() != null) datas.addAll(been.getData());
                if (datas.isEmpty()) {
                    // Passing null and setting an empty view shows the placeholder text instead of
                    // rows.
                    adapter.setNewData(null);
                    adapter.setEmptyView(getEmptyLayoutView("暂无数据"));
                } else {
                    adapter.setNewData(datas);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
